/*
 * Reads and writes the user's height on the database user entity, either in centimetres (system 0)
 * or inches (system 1). Converts between stored heights and picker positions. Picker ranges are
 * 100 to 220 cm and 39 to 86 in, and heightToIndex and saveHeight use the same lower bounds, so a
 * saved index reads back as the same position. Saving in either unit writes both fields through
 * UnitConverter.
 */
package app.prefs;

import app.temperature.PreferenceStore;

import app.dao.UserDao;

import com.dravelio.ring.common.db.entity.UserEntity;

import app.util.UnitConverter;

import java.util.ArrayList;
import java.util.List;

public abstract class HeightSettings {

    /**
     * Any system other than 0 gets the inch range of 48 entries; the metric range has 121.
     */
    public static List getHeightOptions(int measurementSystem) {
        List list = new ArrayList();

        int minHeight = 39;
        int maxHeight = 86;
        if (measurementSystem == 0) {
            minHeight = 100;
            maxHeight = 220;
        }

        for (int i = minHeight; i <= maxHeight; i++) {
            list.add(i);
        }

        return list;
    }

    public static int getStoredHeight() {
        int measurementSystem = MeasureUnit.getMeasurementSystem();
        return getStoredHeightForUnit(measurementSystem);
    }

    /**
     * Reads user_height from PreferenceStore, not from the user entity. Because getDefaultGender
     * returns GENDER_VALUES[0], which is 1, the fallback resolves to 170.
     */
    public static int getDefaultHeight() {
        int defaultHeight = PreferenceStore.getInstance().getInt("user_height", -1);

        // Without a stored height the default depends on the gender
        if (defaultHeight == -1) {
            if (GenderSettings.getDefaultGender() == 1) {
                defaultHeight = 170;
            } else {
                defaultHeight = 160;
            }
        }

        return defaultHeight;
    }

    /**
     * Always answers in centimetres: an inch height is converted, and a missing inch height uses
     * getDefaultHeight.
     */
    public static int getHeightCm() {
        int measurementSystem = MeasureUnit.getMeasurementSystem();

        UserDao userDao = new UserDao();
        UserEntity userEntity = userDao.getUser();
        if (measurementSystem == 1) {
            Integer height = userEntity.getHeightIn();
            return height == null ? getDefaultHeight() : UnitConverter.inchToCm(height);
        } else {
            return userEntity.getHeightCm();
        }
    }

    public static int getStoredHeightForUnit(int measurementSystem) {
        UserDao userDao = new UserDao();
        UserEntity userEntity = userDao.getUser();


        if (measurementSystem == 1) {
            return userEntity.getHeightIn();
        } else {
            return userEntity.getHeightCm();
        }
    }

    /**
     * For example, metric 170 cm gives index 70, and imperial 68 in gives 29.
     */
    public static int heightToIndex(int measurementSystem) {
        int height = getStoredHeightForUnit(measurementSystem);

        if (measurementSystem == 0) {
            height = height - 100;
        } else {
            height = height - 39;
        }

        return height;
    }

    /**
     * For example, metric index 70 stores 170 cm together with its inch equivalent.
     */
    public static void saveHeight(int measurementSystem, int index) {
        UserDao userDao = new UserDao();
        UserEntity userEntity = userDao.getUser();

        if (measurementSystem == 1) {
            int heightIn = index + 39;
            userEntity.setHeightIn(heightIn);
            userEntity.setHeightCm(UnitConverter.inchToCm(heightIn));
        } else {
            int heightCm = index + 100;
            userEntity.setHeightCm(heightCm);
            userEntity.setHeightIn(UnitConverter.cmToInch(heightCm));
        }

        userDao.update(userEntity);
    }
}
