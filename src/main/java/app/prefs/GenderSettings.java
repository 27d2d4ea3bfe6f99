/*
 * Translates between a picker position and the gender value stored on the database user entity.
 * GENDER_VALUES and GENDER_LABEL_IDS are parallel arrays: position 0 is value 1 with the male
 * label, and position 1 is value 0 with the female label.
 */
package app.prefs;

import android.content.Context;

import com.dravelio.ring.R;

import app.dao.UserDao;

import com.dravelio.ring.common.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class GenderSettings {

    public static final int[] GENDER_VALUES = {1, 0};
    private static final int[] GENDER_LABEL_IDS = {R.string.gender_male, R.string.gender_female};

    /**
     * Labels come out in GENDER_LABEL_IDS order, which matches the positions getGenderIndex
     * returns.
     */
    public static List getGenderLabels(Context context) {
        List list = new ArrayList();

        for (int id : GENDER_LABEL_IDS) {
            list.add(context.getString(id));
        }


        return list;
    }

    /**
     * A stored value that is not in GENDER_VALUES maps to position 0.
     */
    public static int getGenderIndex() {
        int currentGender = getGender2();

        for (int i = 0; i < GENDER_VALUES.length; i++) {
            if (GENDER_VALUES[i] == currentGender) {
                return i;
            }
        }

        return 0;
    }

    public static int getDefaultGender() {
        return GENDER_VALUES[0];
    }

    public static int getGender2() {
        UserDao userDao = new UserDao();
        UserEntity userEntity = userDao.getUser();

        Integer gender = userEntity.getGender();
        // A user without a gender is treated as having the default value 1.
        if (gender == null) {
            gender = getDefaultGender();
        }

        return gender;
    }

    /**
     * Takes a position, not a value, so setGender(1) stores 0.
     */
    public static void setGender(int genderIndex) {
        UserDao userDao = new UserDao();

        UserEntity userEntity = userDao.getUser();
        userEntity.setGender(GENDER_VALUES[genderIndex]);
        userDao.update(userEntity);
    }
}
