/*
 * Derives a step length from height and keeps it on the stored user record in both centimeters and
 * inches. Picker lists start at 30 cm or 12 in, and the set and index methods convert between list
 * positions and lengths using those same offsets, so the list bounds and the offsets must change
 * together. Writers load the user through UserDao, set both unit fields so they stay in step, and
 * then update the record. Readers take whichever field matches the unit system.
 */
package app.prefs;

import app.dao.UserDao;
import app.util.UnitConverter;
import com.dravelio.ring.common.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class StepLength {

    /**
     * @return default step length calculated from the default height
     */
    public static int getDefaultStepLength() {
        int defaultHeight = HeightSettings.getDefaultHeight();
        return calculateStepLength(defaultHeight);
    }

    /**
     * Subtracts 8, 12 or 16 from the height depending on its band, halves the result, takes 85%
     * and rounds; e.g. 170 cm gives (170 − 12) / 2 × 0.85 = 67.15, so 67, and 180 cm gives 73.1,
     * so 73.
     */
    public static int calculateStepLength(int height) {
        int weight;
        if (175 <= height) {
            weight = height - 8;
        } else if (156 < height) {
            weight = height - 12;
        } else {
            weight = height - 16;
        }
        return Math.round(weight / 2f * 0.85f);
    }


    public static List getStepLengthOptions(int measurementSystem) {
        List list = new ArrayList();
        int min;
        int max;
        // 0 gives 30–155 cm; any other value gives 12–60 in.
        if (0 == measurementSystem) {
            min = 30;
            max = 155;
        } else {
            min = 12;
            max = 60;
        }

        for (int i = min; i <= max; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Converts the stored length to a list position by subtracting the list's first value; e.g. 67
     * cm is index 37.
     */
    public static int getStepLengthIndex(int measurementSystem) {
        int userHeight = getStepLengthByUnit(measurementSystem);
        if (0 == measurementSystem) {
            return userHeight - 30;
        }
        return userHeight - 12;
    }

    /**
     * The formula works in centimeters, so height must be given in cm; for imperial only the
     * result is converted to inches.
     */
    public static int getStepLengthForUnit(int measurementSystem, int height) {
        int userHeight = calculateStepLength(height);
        if (1 == measurementSystem) {
            return UnitConverter.cmToInch(userHeight);
        }
        return userHeight;
    }

    public static int getCurrentStepLength() {
        int measurementSystem = MeasureUnit.getMeasurementSystem();
        return getStepLengthByUnit(measurementSystem);
    }

    public static int getStepLengthByUnit(int measurementSystem) {
        UserDao userDao = new UserDao();
        UserEntity user = userDao.getUser();

        int userHeight;
        if (1 == measurementSystem) {
            userHeight = user.getStepLengthIn();
        } else {
            userHeight = user.getStepLengthCm();
        }
        return userHeight;
    }

    /**
     * Always returns centimeters. In imperial mode the stored inches are converted, and if none
     * are stored it falls back to the length derived from the default height. In metric mode it
     * returns the cm field.
     */
    public static int getStepLengthCmFromInches() {
        UserDao userDao = new UserDao();
        UserEntity user = userDao.getUser();
        if (MeasureUnit.isImperial()) {
            Integer stepLengthIn = user.getStepLengthIn();
            if (stepLengthIn == null) {
                return getDefaultStepLength();
            }

            return UnitConverter.inchToCm(stepLengthIn);
        }

        return user.getStepLengthCm();
    }

    public static void setStepLength(int measurementSystem, int yourHeight) {
        UserDao userDao = new UserDao();
        UserEntity user = userDao.getUser();

        if (1 == measurementSystem) {
            // yourHeight is a picker index, not a length: adding the list's first value, 12 in or
            // 30 cm, turns it back into a length; e.g. index 37 in metric stores 67 cm.
            int lengthIn = yourHeight + 12;

            user.setStepLengthIn(lengthIn);
            user.setStepLengthCm(UnitConverter.inchToCm(lengthIn));
        } else {
            int lengthCm = yourHeight + 30;
            user.setStepLengthCm(lengthCm);
            user.setStepLengthIn(UnitConverter.cmToInch(lengthCm));
        }

        userDao.update(user);
    }

    /**
     * Unlike setStepLength, takes a real height in cm and stores the calculated step length,
     * already converted for the chosen system.
     */
    public static void setStepLengthFromHeight(int measurementSystem, int height) {
        UserDao userDao = new UserDao();
        UserEntity user = userDao.getUser();

        int stepLength = getStepLengthForUnit(measurementSystem, height);

        if (1 == measurementSystem) {
            int lengthIn = stepLength;
            user.setStepLengthIn(lengthIn);
            user.setStepLengthCm(UnitConverter.inchToCm(lengthIn));
        } else {
            int lengthCm = stepLength;
            user.setStepLengthCm(lengthCm);
            user.setStepLengthIn(UnitConverter.cmToInch(lengthCm));
        }

        userDao.update(user);
    }
}
