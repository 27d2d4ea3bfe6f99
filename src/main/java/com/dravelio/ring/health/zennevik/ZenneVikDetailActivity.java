/*
 * Shows one ZenneVikDetailFragment per day in a ViewPager2, running from the day of the earliest
 * stored record up to today. dateList is built while the object is constructed, so the database is
 * queried before initBinding runs. createFragments then makes one fragment per entry, so page
 * positions and dateList indexes line up. The title arrows move the pager with a fake drag. Each
 * scroll callback updates selectedDate, the title and the app-wide selected date. On back press,
 * the page for today is saved when today is the selected date.
 */
package com.dravelio.ring.health.zennevik;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.databinding.ActivityZenneVikDetailBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;

import app.dao.ZenneVikDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import util.ActivityUtils;
import app.util.DateUtils;

import logging.Logger;

public class ZenneVikDetailActivity extends BaseDbActivity<ActivityZenneVikDetailBinding> {
    private Date selectedDate = new Date();
    /**
     * fragment数组
     */
    private List fragments;
    /**
     * 日期数组（第一天记录时间-今）
     */
    private final List dateList = buildDateList();

    /**
     * Starts at 800 but is replaced in initBinding by the screen width minus 200 pixels, so one
     * fake drag covers most of a page.
     */
    private int dragDistance = 800;


    /**
     * The date is sent as a Serializable extra and read back in readDateExtra.
     */
    public static Intent createIntent(Context context, Date selectDate, int bandDataType, boolean dataFromHistory) {
        Intent intent = new Intent(context, ZenneVikDetailActivity.class);
        intent.putExtra("extra_date", selectDate);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", dataFromHistory);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_tag_detail;
    }

    @Override
    protected void initBinding() {
        ActivityUtils.setup(this);
        readDateExtra(getIntent());

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a 1080-pixel-wide screen this gives a drag of 880 pixels.
        dragDistance = dm.widthPixels - 200;

        //标题区
        binding.barTitle.ivRecord.setImageResource(R.drawable.ic_calendar);
        binding.barTitle.ivRecord.setOnClickListener(v -> startActivity(BaseCalendarHistoryActivity.createIntent(this, selectedDate, 18)));
        // A positive drag moves the pager back to the earlier day, and the negative drag below
        // moves it to the later day.
        binding.barTitle.ivDateBefore.setOnClickListener(v -> {
            binding.vpDailyTags.beginFakeDrag();
            binding.vpDailyTags.fakeDragBy(dragDistance);
            binding.vpDailyTags.endFakeDrag();
        });
        binding.barTitle.ivDateAfter.setOnClickListener(v -> {
            binding.vpDailyTags.beginFakeDrag();
            binding.vpDailyTags.fakeDragBy(-dragDistance);
            binding.vpDailyTags.endFakeDrag();
        });
        binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
        binding.barTitle.tvTitle.setText(R.string.daily_tag);
        updateTitle(selectedDate);

        ContentPagerAdapter adapter = new ContentPagerAdapter(this);
        fragments = createFragments();
        adapter.setFragments(fragments);
        //内容区
        binding.vpDailyTags.setUserInputEnabled(true);
        binding.vpDailyTags.setAdapter(adapter);
        // Jumps without animation to the page for the incoming date. A date outside the range
        // falls back to today's page.
        binding.vpDailyTags.setCurrentItem(indexOfDate(selectedDate), false);

        binding.vpDailyTags.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled fires many times while a page is moving, and each call updates
                // the selected date and title from the current position.
                selectPage(position);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
    }

    private void readDateExtra(Intent intent) {
        selectedDate = (Date) intent.getSerializableExtra("extra_date");
        // A missing extra defaults to now, which opens the pager on today.
        if (selectedDate == null) {
            selectedDate = new Date();
        }
        Logger.debug("ZenneVikLog:::getExtra " + selectedDate);
    }

    /**
     * super runs first, then today's fragment is looked up through indexOfDate and asked to save
     * if it is still editable.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Date today = new Date();
        if (DateUtils.isSameDay(selectedDate, today)) {
            ((ZenneVikDetailFragment) fragments.get(indexOfDate(today))).saveIfEditable();
        }
    }

    /**
     * Matches by calendar day, so any time of day finds its page; a date outside the list returns
     * -1 and maps to today's page.
     */
    private int indexOfDate(Date date) {
        int index = -1;
        for (int i = 0; i < dateList.size(); i++) {
            if (DateUtils.isSameDay((Date) dateList.get(i), date)) {
                index = i;
                break;
            }
        }
        Logger.debug("ZenneVikLog:::totalDateList.indexOf(date) " + index);
        // With 5 dates and no match, the result is 4, the last index.
        return index < 0 ? dateList.size() - 1 : index;
    }

    /**
     * Fragments are created in dateList order, so position i shows the date at dateList index i.
     */
    private List createFragments() {
        List fragments = new ArrayList();
        for (int index = 0; index < dateList.size(); index++) {
            ZenneVikDetailFragment fragment = new ZenneVikDetailFragment();
            fragment.setDateArgument((Date) dateList.get(index));
            fragments.add(fragment);
        }

        Logger.debug("ZenneVikLog:::getFragments " + dateList.size());
        return fragments;
    }

    protected Date getEarliestRecordDate() {
        List<ZenneVikEntity> list = ZenneVikDao.getInstance().findAll();
        // With no records, the range starts today and the pager has a single page.
        if (list.isEmpty()) {
            return new Date();
        } else {
            return list.get(0).getDate();
        }
    }

    /**
     * Adds the start of each day from the earliest record's day up to yesterday, then adds the
     * current moment for today. An earliest record three days ago gives four entries: three
     * midnights and now.
     */
    private List buildDateList() {
        Date startDate = getEarliestRecordDate();
        Date firstDate = DateUtils.getDayStartCalendar(startDate).getTime();
        List totalDateList = new ArrayList();
        Date iterate = firstDate;

        while (!DateUtils.isSameDay(iterate, new Date())) {
            totalDateList.add(iterate);
            iterate = DateUtils.addDays(iterate, 1);
        }
        totalDateList.add(new Date());
        return totalDateList;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Also publishes the date through RingApplication.eventViewModel, so other observers of
     * selectedDate follow the pager.
     */
    private void selectPage(int position) {
        selectedDate = (Date) dateList.get(position);
        updateTitle(selectedDate);

        RingApplication.eventViewModel.selectedDate.setValue(selectedDate);
        ZenneVikViewModel viewModel = ((ZenneVikDetailFragment) fragments.get(position)).viewModel;
    }

    private void updateTitle(Date date) {
        binding.barTitle.tvDateNow.setText(DateUtils.formatDate(date, getString(R.string.date_pattern_yyyy_m_d)));
    }

    /**
     * Splits progress into bands of 20, with each upper bound inclusive. For example, 45 falls in
     * the "<= 60" band and returns the lv3 array. Anything at or below 20, including negatives,
     * gives lv1, and anything above 80 gives lv5.
     */
    public static List getMoodTags(Context context, int progress) {
        if (progress <= 20) {
            return Arrays.asList(context.getResources().getStringArray(R.array.record_reason_lv1));
        } else if (progress <= 40) {
            return Arrays.asList(context.getResources().getStringArray(R.array.record_reason_lv2));
        } else if (progress <= 60) {
            return Arrays.asList(context.getResources().getStringArray(R.array.record_reason_lv3));
        } else if (progress <= 80) {
            return Arrays.asList(context.getResources().getStringArray(R.array.record_reason_lv4));
        } else {
            return Arrays.asList(context.getResources().getStringArray(R.array.record_reason_lv5));
        }
    }

    ;

    /**
     * Only FEELINGS uses progress, through getMoodTags. The other listed types each return a fixed
     * resource array, and any type not listed returns an empty list.
     */
    public static List getTagsForType(Context context, ZenneVikType tagType, int progress) {
        List Values;
        switch (tagType) {
            case EXERCISE:
                Values = Arrays.asList(context.getResources().getStringArray(R.array.record_reason_act));
                break;
            case EAT:
                Values = Arrays.asList(context.getResources().getStringArray(R.array.record_reason_drink));
                break;
            case ENTERTAINMENT:
                Values = Arrays.asList(context.getResources().getStringArray(R.array.record_reason_ent));
                break;
            case SYMPTOMS:
                Values = Arrays.asList(context.getResources().getStringArray(R.array.record_reason_ill));
                break;
            case FEELINGS:
                Values = getMoodTags(context, progress);

                break;
            default:
                Values = Collections.emptyList();
                break;
        }
        return Values;
    }

}
