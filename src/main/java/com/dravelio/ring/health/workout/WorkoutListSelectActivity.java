/*
 * Shows the workouts the band supports and starts the one the user picks. initBinding sets up the
 * toolbar, the list and the bar colours, and subscribes to workoutSupportLiveData. loadData then
 * either calls querySupportTraining on the band, when no training-type list is stored and a device
 * is connected, or builds the list at once. Each emission of that live data rebuilds the list
 * through loadWorkOutList, which also ends the loading indicator.
 */
package com.dravelio.ring.health.workout;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityWorkoutListSelectBinding;
import com.dravelio.ring.health.WearReminderActivity;
import com.dravelio.ring.health.workout.gps.GpsWorkOutReminderActivity;
import com.dravelio.ring.health.workout.popular.PopularWorkOutPrepareActivity;

import java.util.ArrayList;
import java.util.List;

import app.prefs.MeasureState;
import app.prefs.TrainingTypes;
import app.workout.WorkoutItem;

import device.command.BandCommander;

import account.AccountManager;

import statusbar.StatusBarHelper;

public class WorkoutListSelectActivity extends BaseVbActivity<ActivityWorkoutListSelectBinding> implements OnItemClickListener {

    /**
     * Created with the activity and attached in initRecyclerView; loadWorkOutList replaces all of
     * its items.
     */
    WorkoutListSelectAdapter adapter = new WorkoutListSelectAdapter();

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WorkoutListSelectActivity.class);
    }

    private void initRecyclerView() {
        binding.rcvWorkout.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvWorkout.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * The emitted flag is ignored; any emission, true or false, triggers a rebuild.
     */
    private void onDataReady(Boolean isReadyData) {
        loadWorkOutList();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void loadWorkOutList() {

        ArrayList<WorkoutItem> itemsWithoutGps = new ArrayList<>();
        ArrayList<WorkoutItem> itemsGps = new ArrayList<>();

        TypedArray workOutResources = getResources().obtainTypedArray(R.array.work_out_resource);
        String[] stringArray = getResources().getStringArray(R.array.work_out_type);
        WorkOutTrainingType[] workOutTrainingTypes = WorkOutTrainingType.values();

        // Each stored index is used as the row into the name array, the icon array and
        // WorkOutTrainingType.values(). These line up only because each constant's value equals
        // its ordinal, and an index past the end of the string array throws.
        for (int index : (List<Integer>) TrainingTypes.getTrainingTypeList()) {
            // A missing icon entry falls back to img_workout.
            WorkoutItem workoutItem = new WorkoutItem(stringArray[index], workOutResources.getResourceId(index, R.mipmap.img_workout));
            workoutItem.setTrainingType(workOutTrainingTypes[index]);

            // category 1 marks a GPS workout, 2 any other
            if (WorkOutTrainingType.isGpsWorkOut(workOutTrainingTypes[index].getValue())) {
                workoutItem.setCategory(1);
            } else {
                workoutItem.setCategory(2);
            }

            if (WorkOutTrainingType.isGpsWorkOut(workoutItem.getTrainingType().getValue())) {
                itemsGps.add(workoutItem);
            } else {
                itemsWithoutGps.add(workoutItem);
            }
        }
        // GPS workouts come first and each group keeps the stored order, e.g. stored [0, 30, 1]
        // becomes GPS_WALKING, WALKING, RUNNING.
        ArrayList<WorkoutItem> items = new ArrayList<>();
        items.addAll(itemsGps);
        items.addAll(itemsWithoutGps);

        // Released once all the icon ids are read, as a TypedArray must be.
        workOutResources.recycle();
        hideLoading();
        adapter.setNewInstance(items);
    }

    private void setTitle() {
        binding.bar.toolbar.setNavigationIcon(R.mipmap.ic_arrow_back);
        binding.bar.tvToolbarTitle.setText(R.string.workout);
        binding.bar.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkoutItem item = (WorkoutItem) adapter.getItem(position);
        Intent intent;
        // While the first-wear reminder flag is set, every tap goes to WearReminderActivity with
        // the category and the type. Otherwise category 1 opens the GPS reminder and any other
        // category opens the preparation screen.
        if (MeasureState.isFirstWearReminder()) {
            intent = WearReminderActivity.createIntent(WorkoutListSelectActivity.this, item.getCategory(), item.getTrainingType().getValue());
        } else {
            if (item.getCategory() == 1) {
                intent = GpsWorkOutReminderActivity.createIntent(WorkoutListSelectActivity.this, item.getTrainingType().getValue());
            } else {
                intent = PopularWorkOutPrepareActivity.createIntent(WorkoutListSelectActivity.this, item.getTrainingType().getValue());
            }
        }
        startActivity(intent);
    }

    @Override
    protected void initBinding() {
        setTitle();
        initRecyclerView();
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black_bg));
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.black_bg));
        RingApplication.eventViewModel.workoutSupportLiveData.observe(this, this::onDataReady);
    }

    @Override
    protected void loadData() {
        showLoading();
        // With no stored list and no connection, the list is still built from whatever
        // TrainingTypes holds.
        if (!TrainingTypes.hasTrainingTypeList() && AccountManager.getInstance().isConnected()) {
            BandCommander.getInstance().querySupportTraining();
        } else {
            loadWorkOutList();
        }
    }
}
