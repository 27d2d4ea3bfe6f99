package startup;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.UserEntity;

import app.dao.UserDao;
import app.prefs.GenderSettings;
import app.prefs.HeightSettings;
import app.prefs.StepLength;
import app.prefs.UserBirthdaySettings;
import app.prefs.UserWeight;
import app.util.AppContextHolder;
import app.util.UnitConverter;

/**
 * Start-up work the application runs once, after its context is set and the database is open:
 * hands that context to the ring SDK's context holder, which the SDK's preferences and OTA code
 * read, and stores the user profile row that the profile settings read and edit.
 */
public class StartupTask implements Runnable {

    @Override
    public void run() {
        // The context is set before anything else here, so the code below and the SDK find it in
        // the holder.
        AppContextHolder.setContext(RingApplication.getAppContext());
        createDefaultUser();
    }

    /**
     * On the first start there is no user yet: the row is made from the defaults (or the values
     * the earlier versions kept in the preferences), in both units, so that every profile field
     * has a value the first time the profile is shown.
     */
    private void createDefaultUser() {
        UserDao userDao = new UserDao();
        // An existing row is never overwritten, so profile edits survive restarts.
        if (userDao.getUser() != null) {
            return;
        }
        int heightCm = HeightSettings.getDefaultHeight();
        int weightKg = UserWeight.getWeightOrDefault();
        int stepLengthCm = StepLength.getDefaultStepLength();
        UserEntity user = new UserEntity();
        user.setGender(GenderSettings.getDefaultGender());
        user.setBirthYear(UserBirthdaySettings.getDefaultBirthYear());
        // Each measure is stored in both units from the same metric value, so the two never start
        // out of step.
        user.setHeightCm(heightCm);
        user.setHeightIn(UnitConverter.cmToInch(heightCm));
        user.setWeightKg(weightKg);
        user.setWeightLbs(UnitConverter.kgToLbs(weightKg));
        user.setStepLengthCm(stepLengthCm);
        user.setStepLengthIn(UnitConverter.cmToInch(stepLengthCm));
        userDao.update(user);
    }
}
