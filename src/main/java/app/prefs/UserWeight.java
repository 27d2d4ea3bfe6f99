/*
 * Keeps the user's weight on the stored user record in both kilograms and pounds, plus a fallback
 * based on preferences. Picker lists run 10–150 kg or 22–330 lb, and setWeight and getWeightIndex
 * convert between list positions and weights using those same first values, so the bounds and
 * offsets must change together. Writers set both unit fields and then update the record through
 * UserDao.
 */
package app.prefs;

import app.dao.UserDao;
import com.dravelio.ring.common.db.entity.UserEntity;
import app.temperature.PreferenceStore;
import app.util.UnitConverter;

import java.util.ArrayList;
import java.util.List;

public abstract class UserWeight {

    public static int getWeightOrDefault() {
        // Reads a separate user_weight preference, not the user record; when it is unset (-1), the
        // default depends on GenderSettings.getDefaultGender: 65 for gender 1, otherwise 50.
        int weight = PreferenceStore.getInstance().getInt("user_weight", -1);
        if (weight == -1) {
            int gender = GenderSettings.getDefaultGender();
            weight = gender == 1 ? 65 : 50;
        }

        return weight;
    }

    /**
     * get weight by default unit
     */
    public static int getWeight() {
        int measurementSystem = MeasureUnit.getMeasurementSystem();
        return getWeightByUnit(measurementSystem);
    }

    public static int getWeightByUnit(int measurementSystem) {
        UserDao userDao = new UserDao();
        UserEntity user = userDao.getUser();

        int yourWeight;
        if (1 == measurementSystem) {
            yourWeight = user.getWeightLbs();
        } else {
            yourWeight = user.getWeightKg();
        }
        return yourWeight;
    }

    /**
     * Returns kilograms in both branches: in imperial mode the stored pounds are converted, and
     * missing pounds fall back to getWeightOrDefault.
     */
    public static int getWeightCurrentUnit() {
        int measurementSystem = MeasureUnit.getMeasurementSystem();
        UserDao userDao = new UserDao();
        UserEntity user = userDao.getUser();

        if (1 == measurementSystem) {
            Integer weightLbs = user.getWeightLbs();
            if (weightLbs == null) {
                return getWeightOrDefault();
            }
            return UnitConverter.lbsToKg(weightLbs);
        } else {
            return user.getWeightKg();
        }
    }

    public static List getWeightOptions(int measurementSystem) {
        List list = new ArrayList();
        int min;
        int max;
        // 0 gives 10–150 kg; any other value gives 22–330 lb.
        if (0 == measurementSystem) {
            min = 10;
            max = 150;
        } else {
            min = 22;
            max = 330;
        }

        for (int i = min; i <= max; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Subtracts the list's first value; e.g. 70 kg is index 60 and 150 lb is index 128.
     */
    public static int getWeightIndex(int measurementSystem) {
        int userWeight = getWeightByUnit(measurementSystem);
        if (0 == measurementSystem) {
            return userWeight - 10;
        }
        return userWeight - 22;
    }

    public static void setWeight(int measurementSystem, int yourWeight) {
        UserDao userDao = new UserDao();
        UserEntity user = userDao.getUser();

        if (1 == measurementSystem) {
            // yourWeight is a picker index; adding 22 or 10 gives the weight, e.g. index 60 in
            // metric stores 70 kg along with its pound equivalent.
            int weightLbs = yourWeight + 22;
            user.setWeightLbs(weightLbs);
            user.setWeightKg(UnitConverter.lbsToKg(weightLbs));
        } else {
            int weightKg = yourWeight + 10;
            user.setWeightKg(weightKg);
            user.setWeightLbs(UnitConverter.kgToLbs(weightKg));
        }

        userDao.update(user);
    }

}
