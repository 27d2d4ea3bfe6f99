/*
 * Stores workout records and finds them by id, raw time, time stamp, start-date windows and save
 * type. RawTime and TimeStamp are matched as long values, while StartDate is compared either
 * against Date values or against a millisecond count. The bulk update methods load every row that
 * matches a raw time or time stamp, change fields in memory, then write each row back one at a
 * time. insert and update do nothing for a null entity.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;
import app.db.DaoSessionHolder;
import logging.Logger;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkOutRecordsDao {
    private final WorkOutRecordsEntityDao dao;

    public WorkOutRecordsDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getWorkOutRecordsEntityDao();
    }

    public void delete(WorkOutRecordsEntity entity) {
        // Logs the entity before the delete is issued.
        Logger.info("WorkOutRecordsDapProxy delete:" + entity);
        dao.delete(entity);
    }

    /**
     * Filters on the Id property and returns null when no row matches.
     */
    public WorkOutRecordsEntity findById(long id) {
        Logger.info("query:" + id);
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.Id.eq(id))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public List<WorkOutRecordsEntity> findAll() {
        // Sorts by start date, newest first.
        return dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();
    }

    /**
     * Returns rows of one save type that start strictly after midnight at the start of yesterday,
     * oldest first; for example, run at 10:00 on a Wednesday, it returns rows starting after
     * Tuesday 00:00:00.000.
     */
    public List<WorkOutRecordsEntity> findSinceYesterdayByType(int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();
        // The start of yesterday is turned into epoch milliseconds because the StartDate bound is
        // given here as a long.
        long yesterdayMin = DateUtils.getStartOfDay(yesterday).getTime();

        return dao.queryBuilder()
                .orderAsc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(
                        WorkOutRecordsEntityDao.Properties.StartDate.gt(yesterdayMin),
                        WorkOutRecordsEntityDao.Properties.SaveType.eq(type)
                )
                .build()
                .list();
    }

    /**
     * Uses the same window as findSinceYesterdayByType, but covers all save types and sorts newest
     * first.
     */
    public List<WorkOutRecordsEntity> findSinceYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();
        long yesterdayMin = DateUtils.getStartOfDay(yesterday).getTime();

        return dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(WorkOutRecordsEntityDao.Properties.StartDate.gt(yesterdayMin))
                .build()
                .list();

    }

    /**
     * Matches RawTime exactly, not StartDate, and returns null when no row matches.
     */
    public WorkOutRecordsEntity findByStartTime(long startTime) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.RawTime.eq(startTime))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    //取一条最新的运动记录
    public WorkOutRecordsEntity findLatest() {
        // Considers only rows whose IsDetected is null, and returns the one with the latest start
        // date.
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .where(WorkOutRecordsEntityDao.Properties.IsDetected.isNull())
                .limit(1)
                .build()
                .list();

        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Searches raw times within 60,000 on either side, inclusive; for example, 1,000,000 covers
     * 940,000 to 1,060,000, and the match with the latest start date is returned.
     */
    public WorkOutRecordsEntity findNearRawTime(long rawTime) {
        //取当前运动记录前后一分钟的时间
        final long leftDate = rawTime - 1000 * 60;
        final long rightDate = rawTime + 1000 * 60;

        Logger.info("getWorkOutForRawTime leftDate: " + leftDate );
        Logger.info("getWorkOutForRawTime rightDate: " + rightDate );

        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(
                        WorkOutRecordsEntityDao.Properties.RawTime.ge(leftDate),
                        WorkOutRecordsEntityDao.Properties.RawTime.le(rightDate)
                )
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();

        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Applies the same one-minute window as findNearRawTime, but to StartDate, using Date values
     * built from the given millisecond time.
     */
    public WorkOutRecordsEntity findNearTime(long time) {
        //取当前运动记录前后一分钟的时间
        Date leftTime = Calendar.getInstance().getTime();
        Date rightTime = Calendar.getInstance().getTime();
        // The two Date objects start at the current time and are overwritten here with the window
        // bounds.
        leftTime.setTime(time - 1000 * 60);
        rightTime.setTime(time + 1000 * 60);

        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(
                        WorkOutRecordsEntityDao.Properties.StartDate.ge(leftTime),
                        WorkOutRecordsEntityDao.Properties.StartDate.le(rightTime)
                )
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();

        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Takes one date and returns every record that starts within that calendar day, inclusive at
     * both ends, newest first.
     */
    public List<WorkOutRecordsEntity> findBetween(Date date) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(
                        WorkOutRecordsEntityDao.Properties.StartDate.ge(DateUtils.getStartOfDay(date)),
                        WorkOutRecordsEntityDao.Properties.StartDate.le(DateUtils.getEndOfDay(date))
                )
                .orderDesc(WorkOutRecordsEntityDao.Properties.StartDate)
                .build()
                .list();
        return list;
    }

    /**
     * Runs the same query as findByStartTime, logging the requested raw time first.
     */
    public WorkOutRecordsEntity findByStartTimeLogged(long startTime) {
        Logger.info("query:" + startTime);
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.RawTime.eq(startTime))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void insert(WorkOutRecordsEntity entity) {
        if (entity == null) {
            return;
        }
        dao.insert(entity);
    }

    /**
     * Returns true when at least one record has this TimeStamp.
     */
    public boolean exists(long timeStamp) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(timeStamp))
                .build()
                .list();
        return list.size() != 0;
    }

    /**
     * The record with this TimeStamp, or null when none has it.
     */
    public WorkOutRecordsEntity findByTimeStamp(long timeStamp) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(timeStamp))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void update(WorkOutRecordsEntity entity) {
        if (entity == null) {
            return;
        }
        dao.update(entity);
    }

    /**
     * Sets the show flag on every record with this raw time; when nothing matches, nothing is
     * written.
     */
    public void updateShow(long rawTime, boolean showState) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.RawTime.eq(rawTime))
                .list();
        if (list == null) {
            return;
        }

        Logger.info("updateIsShow: " + list.toString());

        for (WorkOutRecordsEntity entity : list) {
            entity.setIsShow(showState);
            dao.update(entity);
        }
    }

    public void updateSaveType(long rawTime, final int saveType, final String intensity) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.RawTime.eq(rawTime))
                .list();
        if (list == null) {
            return;
        }

        Logger.info("updateSaveType: " + list.toString());

        for (WorkOutRecordsEntity entity : list) {
            // A training type of 3 becomes 17 before the new save type and intensity are applied;
            // other training types stay as they are.
            if (entity.getTrainingType() == 3) {
                entity.setTrainingType(17);
            }
            entity.setSaveType(saveType);
            entity.setIntensity(intensity);
            Logger.info("updateSaveType: " + entity.toString());
            dao.update(entity);
        }
    }

    /**
     * Overwrites start date, end date, training type, save type and intensity on every record with
     * this time stamp; when nothing matches, nothing is written.
     */
    public void updateRecord(long timeStamp, Date startDate, Date endDate, Integer trainingType, final int saveType, final String intensity) {
        List<WorkOutRecordsEntity> list = dao.queryBuilder()
                .where(WorkOutRecordsEntityDao.Properties.TimeStamp.eq(timeStamp))
                .list();
        if (list == null) {
            return;
        }

        Logger.info("updateSaveType: " + list.toString());

        for (WorkOutRecordsEntity entity : list) {
            entity.setStartDate(startDate);
            entity.setEndDate(endDate);
            entity.setTrainingType(trainingType);
            entity.setSaveType(saveType);
            entity.setIntensity(intensity);
            Logger.info("updateSaveType update: " + entity.toString());
            dao.update(entity);
        }
    }
}
