/*
 * Typed alias of UnPeekLiveData; most shared event channels are declared with it.
 */
package com.dravelio.ring.common.event;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

public class EventLiveData<T> extends UnPeekLiveData<T> {
}
