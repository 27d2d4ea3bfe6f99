/*
 * Lists the stored alarms and lets the user add, edit and swipe-delete them. The list comes from
 * the shared RingApplication.eventViewModel.alarmList, which initBinding observes and then fills
 * through viewModel.postAlarmList. onAlarmsChanged then chooses between the empty state and
 * updateList. Adding and editing open AlarmSetActivity with REQUEST_SET_ALARM, and a RESULT_OK
 * return reposts the list. A swipe delete removes the row from the adapter first, then has the
 * view model remove the alarm from the device and the store.
 */
package com.dravelio.ring.user.alarm;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.ActionBarHelper;
import com.dravelio.ring.common.db.entity.AlarmEntity;
import com.dravelio.ring.databinding.ActivityAlarmAddBinding;
import com.dravelio.ring.user.alarm.adapter.BandAlarmAdapter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

import app.chart2.JsonUtils;

import logging.Logger;

public class AlarmMainActivity extends BaseGrayStatusBarVbActivity<ActivityAlarmAddBinding> {
    /**
     * Shared by the new-alarm and edit launches. onActivityResult refreshes only for this code
     * combined with RESULT_OK.
     */
    private static final int REQUEST_SET_ALARM = 1;

    private AlarmAddViewModel viewModel;
    private final BandAlarmAdapter adapter = new BandAlarmAdapter();
    /**
     * Kept as fields so updateList can attach these same instances once, before the adapter is
     * set.
     */
    private final SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> createMenu(leftMenu, rightMenu, viewType);
    private final OnItemMenuClickListener menuClickListener = (menu, position) -> onMenuClicked(menu, position);

    @Override
    protected void setActionBar() {
        ActionBarHelper helper = new ActionBarHelper(binding.bar.appbar);
        helper.bindTitleViews(binding.bar.tvTitle, binding.bar.tvExpandedTitle);
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(AlarmAddViewModel.class);
    }

    @Override
    protected void initBinding() {
        setTitle();
        setupList();
        bindAddButton();
        // Observing before posting means the list loaded at startup reaches onAlarmsChanged.
        RingApplication.eventViewModel.alarmList.observe(this, this::onAlarmsChanged);
        viewModel.postAlarmList();
    }

    @Override
    protected void loadData() { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_SET_ALARM == requestCode && RESULT_OK == resultCode) {
            viewModel.refreshAlarms();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onBackClicked(View v) { onBackPressed(); }

    private void onAddClicked(View v) { openNewAlarm(); }

    /**
     * setTitle gives the toolbar's ivHistory the add icon, so it opens a new alarm just like the
     * main button does.
     */
    private void onHistoryClicked(View v) { openNewAlarm(); }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AlarmEntity> list = adapter.getData();
        // The editor is opened by the alarm's alarm_id, not by its list position.
        int alarmId = list.get(position).getAlarm_id();
        openEditor(alarmId);
    }

    private void onMenuClicked(SwipeMenuBridge menu, int position) {
        // The swipe menu is closed before the row is removed.
        menu.closeMenu();
        deleteItem(position);
    }

    private void onAlarmsChanged(List<AlarmEntity> list) {
        // For a null or empty list, the list is hidden, the empty container is shown and the
        // toolbar add icon is hidden. The adapter is still reset so that no earlier rows remain in
        // it.
        if (list == null || list.isEmpty()) {
            updateEmptyState(false);
            adapter.setNewData(list);
            binding.rcvAlarm.setVisibility(View.GONE);
            return;
        }
        Logger.log("alarmListChangeEvent: " + JsonUtils.toJson(list));
        updateEmptyState(true);
        updateList(list);
    }

    private void createMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // Adds one red delete item on the right of each row, at full row height, with its width
        // taken from a dimension resource.
        int width = getResources().getDimensionPixelSize(R.dimen.item_alarm_delete_width);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed))
                .setText(getString(R.string.pub_delete))
                .setTextSize(16)
                .setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.lnar);
        binding.bar.tvExpandedTitle.setText(R.string.lnar);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back);
        binding.bar.ivHistory.setImageResource(R.drawable.ic_add);
        binding.bar.ivHistory.setOnClickListener(this::onHistoryClicked);
    }

    private void setupList() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        binding.rcvAlarm.setLayoutManager(lm);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void bindAddButton() {
        binding.btnAddAlarm.setOnClickListener(this::onAddClicked);
    }

    private void openEditor(int id) {
        Intent intent = AlarmSetActivity.editAlarmIntent(this, id, viewModel.isMaxReached());
        startActivityForResult(intent, REQUEST_SET_ALARM);
    }

    private void deleteItem(int position) {
        // The item is read before adapter.remove because afterwards the position no longer points
        // at it. The view model then deletes it on the device and in the store.
        AlarmEntity item = adapter.getItem(position);
        adapter.remove(position);
        viewModel.deleteAlarm(item, position);
        // The emptiness check runs on the adapter's data after the removal, so deleting the last
        // row switches to the empty state.
        if (adapter.getData().size() == 0) {
            binding.rcvAlarm.setVisibility(View.GONE);
            updateEmptyState(false);
        } else {
            updateEmptyState(true);
        }
    }

    public void openNewAlarm() {
        // Passes the view model's alarm cap to the editor.
        Intent intent = AlarmSetActivity.newAlarmIntent(this, viewModel.getMaxCount());
        startActivityForResult(intent, REQUEST_SET_ALARM);
    }

    /**
     * false shows the empty container and hides the toolbar add icon; true does the reverse.
     */
    public void updateEmptyState(boolean hasData) {
        if (hasData) {
            binding.clContainerNoData.setVisibility(View.GONE);
            binding.bar.ivHistory.setVisibility(View.VISIBLE);
        } else {
            binding.clContainerNoData.setVisibility(View.VISIBLE);
            binding.bar.ivHistory.setVisibility(View.GONE);
        }
    }

    public void updateList(List<AlarmEntity> list) {
        // The first call attaches the swipe creator, the menu listener and then the adapter. Later
        // calls skip this block because the adapter is then set.
        if (binding.rcvAlarm.getAdapter() == null) {
            binding.rcvAlarm.setSwipeMenuCreator(swipeMenuCreator);
            binding.rcvAlarm.setOnItemMenuClickListener(menuClickListener);
            binding.rcvAlarm.setAdapter(adapter);
        }
        if (list != null && !list.isEmpty()) {
            binding.clContainerNoData.setVisibility(View.GONE);
            binding.rcvAlarm.setVisibility(View.VISIBLE);
            // Exactly 8 alarms shows the max hint and hides the toolbar add icon. Any other
            // non-empty count hides the hint and shows the icon.
            if (list.size() == 8) {
                binding.tvMaxHint.setVisibility(View.VISIBLE);
                binding.bar.ivHistory.setVisibility(View.GONE);
            } else {
                binding.tvMaxHint.setVisibility(View.GONE);
                binding.bar.ivHistory.setVisibility(View.VISIBLE);
            }
        } else {
            binding.clContainerNoData.setVisibility(View.VISIBLE);
            binding.rcvAlarm.setVisibility(View.GONE);
        }

        List<AlarmEntity> old = adapter.getData();
        // If the adapter already holds items and the new list has the same size, items are
        // compared with equals and only the differing positions are replaced, e.g. three alarms
        // with only index 1 edited refresh just index 1. A different size, or an empty adapter,
        // replaces the data in full. In this class, this line is only reached with a non-empty
        // list.
        if (!old.isEmpty() && list.size() == old.size()) {
            for (int i = 0; i < list.size(); i++) {
                AlarmEntity newItem = list.get(i);
                AlarmEntity oldItem = old.get(i);
                if (!newItem.equals(oldItem)) {
                    // Writes into the adapter's own data list, so notifyItemChanged redraws the
                    // row from the new item.
                    old.set(i, newItem);
                    adapter.notifyItemChanged(i);
                }
            }
        } else {
            adapter.setNewData(list);
        }
    }
}
