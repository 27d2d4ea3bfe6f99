/*
 * Callback for a long press on an adapter item, given the adapter, the item's view and its
 * position.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int pos);
}
