/*
 * Derives the user's birth date and age from the database user entity, falling back to a year
 * stored in preferences. Also provides the list of years for the birth-year picker.
 */
package app.prefs;

import app.temperature.PreferenceStore;

import app.dao.UserDao;

import com.dravelio.ring.common.db.entity.UserEntity;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class UserBirthdaySettings {

    /**
     * Covers 101 years, from 100 years ago up to the current year.
     */
    public static List getBirthYearOptions() {
        List list = new ArrayList();

        int currentYear = DateUtils.getYear(new Date());
        for (int i = 0; i <= 100; i++) {
            list.add(currentYear - 100 + i);
        }

        return list;
    }

    /**
     * Gives the position of the birth year in getBirthYearOptions; for example, age 30 gives 70,
     * which is the current year minus 30.
     */
    public static int getBirthYearSpan() {
        return 100 - getAge();
    }

    /**
     * With no stored user_birthday, the default is 20 years before the current year.
     */
    public static int getDefaultBirthYear() {
        return PreferenceStore.getInstance().getInt("user_birthday", DateUtils.getYear(new Date()) - 20);
    }

    public static int getAge() {
        return DateUtils.getAge(getBirthday());
    }

    /**
     * A full stored birthday wins. Otherwise a birth year, or the default year when the user or
     * the birth year is missing, becomes 1 January of that year. The calendar starts at the
     * current time, so the time of day is kept.
     */
    public static Date getBirthday() {
        UserEntity userEntity = new UserDao().getUser();

        int year = 0;
        Calendar calendar = Calendar.getInstance();
        // A stored birthday is ignored when the birth year is null.
        if (userEntity == null || userEntity.getBirthYear() == null) {
            year = getDefaultBirthYear();
        } else {
            if (userEntity.getBirthday() != null) {
                calendar.setTime(userEntity.getBirthday());
            } else {
                year = userEntity.getBirthYear();
            }
        }

        if (year > 0) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        return calendar.getTime();
    }


    /**
     * Creates a user entity when none exists. Only the birthday field is set; the birth year is
     * left as it is.
     */
    public static void setBirthday(Date birthday) {
        UserDao userDao = new UserDao();
        UserEntity userEntity = userDao.getUser();

        if (userEntity == null) {
            userEntity = new UserEntity();
        }

        userEntity.setBirthday(birthday);
        userDao.update(userEntity);
    }

}
