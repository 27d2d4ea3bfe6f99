/*
 * Callback for a tap on an adapter item, given the adapter, the item's view and its position.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int pos);
}
