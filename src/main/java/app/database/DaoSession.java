/*
 * Builds one database session that holds a data-access object for each of 31 entity types, from
 * sleep and heart-rate records to alarms, users and workout records. The constructor takes a
 * shared map of per-DAO configurations and clones each one. It gives each clone its own identity
 * scope, builds a DAO on that clone, and registers the DAO under its entity class. The fields are
 * final and set only in the constructor, so the set of DAOs is fixed for the session's life, and
 * the getters hand out those same instances. Each DAO is built with this session, so all of them
 * work against the database passed to the constructor.
 */
package app.database;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.AlarmEntity;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.entity.DeviceDataQueryEntity;
import com.dravelio.ring.common.db.entity.DeviceScanRecordEntity;
import com.dravelio.ring.common.db.entity.GoalSettingEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.common.db.gen.AlarmEntityDao;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.BloodPressureEntityDao;
import com.dravelio.ring.common.db.gen.ClassesHistoryEntityDao;
import com.dravelio.ring.common.db.gen.ZenneVikEntityDao;
import com.dravelio.ring.common.db.gen.DeviceDataQueryEntityDao;
import com.dravelio.ring.common.db.gen.DeviceScanRecordEntityDao;
import com.dravelio.ring.common.db.gen.GoalSettingEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import com.dravelio.ring.common.db.gen.InsightEntityDao;
import com.dravelio.ring.common.db.gen.MessagePushEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalPeriodEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalRemindEntityDao;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;
import com.dravelio.ring.common.db.gen.SleepChronotypeEntityDao;
import com.dravelio.ring.common.db.gen.SleepEntityDao;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.common.db.gen.TemperatureEntityDao;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import com.dravelio.ring.common.db.gen.TimingStressEntityDao;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import com.dravelio.ring.common.db.gen.UserEntityDao;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Inherits the generic entity operations of greenDAO's AbstractDaoSession, such as insert, update,
 * delete and load by entity class. These only work for the entity classes registered at the end of
 * the constructor, because the base class looks up the DAO by the entity's class.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field below holds this session's own copy of the shared configuration for one
     * DAO, and the DAO field after it is built on that copy. The fields come in matching pairs and
     * are each assigned exactly once, in the constructor.
     */
    private final DaoConfig activityConfig;
    private final ActivityEntityDao activityEntityDao;

    /**
     * Alarm pair, wired like every other pair: a cloned config with its own identity scope and a
     * DAO bound to this session.
     */
    private final DaoConfig alarmConfig;
    private final AlarmEntityDao alarmEntityDao;

    private final DaoConfig bandConfigConfig;
    private final BandConfigEntityDao bandConfigEntityDao;

    private final DaoConfig bloodOxygenConfig;
    private final BloodOxygenEntityDao bloodOxygenEntityDao;

    private final DaoConfig bloodPressureConfig;
    private final BloodPressureEntityDao bloodPressureEntityDao;

    private final DaoConfig classesHistoryConfig;
    private final ClassesHistoryEntityDao classesHistoryEntityDao;

    /**
     * Pair for ZenneVikEntity; its DAO is returned by getZenneVikEntityDao and is registered under
     * ZenneVikEntity.class like the rest.
     */
    private final DaoConfig zenneVikConfig;
    private final ZenneVikEntityDao zenneVikEntityDao;

    private final DaoConfig deviceDataQueryConfig;
    private final DeviceDataQueryEntityDao deviceDataQueryEntityDao;

    private final DaoConfig deviceScanRecordConfig;
    private final DeviceScanRecordEntityDao deviceScanRecordEntityDao;

    /**
     * Goal-setting pair; its DAO is registered under GoalSettingEntity.class, so the session's
     * generic entity operations reach it by that class.
     */
    private final DaoConfig goalSettingConfig;
    private final GoalSettingEntityDao goalSettingEntityDao;

    private final DaoConfig heartRateAlertConfig;
    private final HeartRateAlertEntityDao heartRateAlertEntityDao;

    /**
     * Heart-rate pair. It is distinct from the heart-rate-alert pair above and the timing
     * heart-rate pair below, and each of these has its own identity scope.
     */
    private final DaoConfig heartRateConfig;
    private final HeartRateEntityDao heartRateEntityDao;

    private final DaoConfig hrvConfig;
    private final HrvEntityDao hrvEntityDao;

    private final DaoConfig insightConfig;
    private final InsightEntityDao insightEntityDao;

    private final DaoConfig messagePushConfig;
    private final MessagePushEntityDao messagePushEntityDao;

    private final DaoConfig physiologicalPeriodConfig;
    private final PhysiologicalPeriodEntityDao physiologicalPeriodEntityDao;

    private final DaoConfig physiologicalRemindConfig;
    private final PhysiologicalRemindEntityDao physiologicalRemindEntityDao;

    private final DaoConfig recoveryConfig;
    private final RecoveryEntityDao recoveryEntityDao;

    private final DaoConfig sleepActionConfig;
    private final SleepActionEntityDao sleepActionEntityDao;

    private final DaoConfig sleepChronotypeConfig;
    private final SleepChronotypeEntityDao sleepChronotypeEntityDao;

    private final DaoConfig sleepConfig;
    private final SleepEntityDao sleepEntityDao;

    private final DaoConfig stressConfig;
    private final StressEntityDao stressEntityDao;

    private final DaoConfig temperatureConfig;
    private final TemperatureEntityDao temperatureEntityDao;

    /**
     * The Timing-prefixed pairs each get their own DAO, separate from their untimed namesakes (for
     * example TimingHeartRate versus HeartRate). Each has its own cloned config and identity
     * scope, so an object cached by one DAO is never handed back by the other.
     */
    private final DaoConfig timingBloodOxygenConfig;
    private final TimingBloodOxygenEntityDao timingBloodOxygenEntityDao;

    private final DaoConfig timingHeartRateConfig;
    private final TimingHeartRateEntityDao timingHeartRateEntityDao;

    private final DaoConfig timingHrvConfig;
    private final TimingHrvEntityDao timingHrvEntityDao;

    private final DaoConfig timingStepsConfig;
    private final TimingStepsEntityDao timingStepsEntityDao;

    private final DaoConfig timingStressConfig;
    private final TimingStressEntityDao timingStressEntityDao;

    private final DaoConfig timingTemperatureConfig;
    private final TimingTemperatureEntityDao timingTemperatureEntityDao;

    /**
     * User pair; like every pair, its identity scope lives only as long as this session object.
     */
    private final DaoConfig userConfig;
    private final UserEntityDao userEntityDao;

    private final DaoConfig workOutRecordsConfig;
    private final WorkOutRecordsEntityDao workOutRecordsEntityDao;

    /**
     * db is the database the session works on, and type is the identity-scope kind applied to
     * every table alike. configMap must contain an entry keyed by each of the 31 DAO classes used
     * below. The raw Map type means each value is cast to DaoConfig when it is read.
     */
    public DaoSession(Database db, IdentityScopeType type, Map configMap) {
        // The superclass constructor must run first by Java's rules; it stores db in the base
        // session, which its shared operations use.
        super(db);

        // clone() gives this session its own DaoConfig, so setting up the identity scope on the
        // next line leaves the shared entry in configMap untouched. Without the clone, every
        // session built from the same map would share one config and one entity cache.
        activityConfig = ((DaoConfig) configMap.get(ActivityEntityDao.class)).clone();
        // With IdentityScopeType.Session, loading an ActivityEntity with key 5 twice through this
        // session's DAO returns the same object both times. With IdentityScopeType.None, each load
        // builds a new object.
        activityConfig.initIdentityScope(type);

        alarmConfig = ((DaoConfig) configMap.get(AlarmEntityDao.class)).clone();
        alarmConfig.initIdentityScope(type);

        bandConfigConfig = ((DaoConfig) configMap.get(BandConfigEntityDao.class)).clone();
        bandConfigConfig.initIdentityScope(type);

        bloodOxygenConfig = ((DaoConfig) configMap.get(BloodOxygenEntityDao.class)).clone();
        bloodOxygenConfig.initIdentityScope(type);

        bloodPressureConfig = ((DaoConfig) configMap.get(BloodPressureEntityDao.class)).clone();
        bloodPressureConfig.initIdentityScope(type);

        // If configMap has no entry for a DAO class, get returns null, the cast still succeeds,
        // and clone() throws NullPointerException. Construction then stops before any DAO is built
        // or registered.
        classesHistoryConfig = ((DaoConfig) configMap.get(ClassesHistoryEntityDao.class)).clone();
        classesHistoryConfig.initIdentityScope(type);

        // Same clone-then-scope step as above, for the ZenneVik config.
        zenneVikConfig = ((DaoConfig) configMap.get(ZenneVikEntityDao.class)).clone();
        zenneVikConfig.initIdentityScope(type);

        deviceDataQueryConfig = ((DaoConfig) configMap.get(DeviceDataQueryEntityDao.class)).clone();
        deviceDataQueryConfig.initIdentityScope(type);

        deviceScanRecordConfig = ((DaoConfig) configMap.get(DeviceScanRecordEntityDao.class)).clone();
        deviceScanRecordConfig.initIdentityScope(type);

        goalSettingConfig = ((DaoConfig) configMap.get(GoalSettingEntityDao.class)).clone();
        goalSettingConfig.initIdentityScope(type);

        heartRateAlertConfig = ((DaoConfig) configMap.get(HeartRateAlertEntityDao.class)).clone();
        heartRateAlertConfig.initIdentityScope(type);

        heartRateConfig = ((DaoConfig) configMap.get(HeartRateEntityDao.class)).clone();
        heartRateConfig.initIdentityScope(type);

        hrvConfig = ((DaoConfig) configMap.get(HrvEntityDao.class)).clone();
        hrvConfig.initIdentityScope(type);

        insightConfig = ((DaoConfig) configMap.get(InsightEntityDao.class)).clone();
        insightConfig.initIdentityScope(type);

        messagePushConfig = ((DaoConfig) configMap.get(MessagePushEntityDao.class)).clone();
        messagePushConfig.initIdentityScope(type);

        // The two physiological configs are set up one after the other, but they stay independent:
        // each clone has its own scope.
        physiologicalPeriodConfig = ((DaoConfig) configMap.get(PhysiologicalPeriodEntityDao.class)).clone();
        physiologicalPeriodConfig.initIdentityScope(type);

        physiologicalRemindConfig = ((DaoConfig) configMap.get(PhysiologicalRemindEntityDao.class)).clone();
        physiologicalRemindConfig.initIdentityScope(type);

        recoveryConfig = ((DaoConfig) configMap.get(RecoveryEntityDao.class)).clone();
        recoveryConfig.initIdentityScope(type);

        sleepActionConfig = ((DaoConfig) configMap.get(SleepActionEntityDao.class)).clone();
        sleepActionConfig.initIdentityScope(type);

        sleepChronotypeConfig = ((DaoConfig) configMap.get(SleepChronotypeEntityDao.class)).clone();
        sleepChronotypeConfig.initIdentityScope(type);

        sleepConfig = ((DaoConfig) configMap.get(SleepEntityDao.class)).clone();
        sleepConfig.initIdentityScope(type);

        stressConfig = ((DaoConfig) configMap.get(StressEntityDao.class)).clone();
        stressConfig.initIdentityScope(type);

        temperatureConfig = ((DaoConfig) configMap.get(TemperatureEntityDao.class)).clone();
        temperatureConfig.initIdentityScope(type);

        // The Timing configs are cloned from their own map entries, not from the untimed ones, so
        // a missing Timing entry fails here even when its untimed counterpart is present.
        timingBloodOxygenConfig = ((DaoConfig) configMap.get(TimingBloodOxygenEntityDao.class)).clone();
        timingBloodOxygenConfig.initIdentityScope(type);

        timingHeartRateConfig = ((DaoConfig) configMap.get(TimingHeartRateEntityDao.class)).clone();
        timingHeartRateConfig.initIdentityScope(type);

        timingHrvConfig = ((DaoConfig) configMap.get(TimingHrvEntityDao.class)).clone();
        timingHrvConfig.initIdentityScope(type);

        timingStepsConfig = ((DaoConfig) configMap.get(TimingStepsEntityDao.class)).clone();
        timingStepsConfig.initIdentityScope(type);

        timingStressConfig = ((DaoConfig) configMap.get(TimingStressEntityDao.class)).clone();
        timingStressConfig.initIdentityScope(type);

        timingTemperatureConfig = ((DaoConfig) configMap.get(TimingTemperatureEntityDao.class)).clone();
        timingTemperatureConfig.initIdentityScope(type);

        userConfig = ((DaoConfig) configMap.get(UserEntityDao.class)).clone();
        userConfig.initIdentityScope(type);

        // Last of the 31 configs; only after this point have all configs been cloned and scoped.
        workOutRecordsConfig = ((DaoConfig) configMap.get(WorkOutRecordsEntityDao.class)).clone();
        workOutRecordsConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready, each on its own clone and with this
        // session. If a DAO constructor throws partway through, the DAOs already built are never
        // registered, and the session object is not returned to the caller.
        activityEntityDao = new ActivityEntityDao(activityConfig, this);
        alarmEntityDao = new AlarmEntityDao(alarmConfig, this);
        bandConfigEntityDao = new BandConfigEntityDao(bandConfigConfig, this);
        bloodOxygenEntityDao = new BloodOxygenEntityDao(bloodOxygenConfig, this);
        bloodPressureEntityDao = new BloodPressureEntityDao(bloodPressureConfig, this);
        classesHistoryEntityDao = new ClassesHistoryEntityDao(classesHistoryConfig, this);
        // The ZenneVik DAO takes its cloned config and this session in the same way as its
        // neighbours.
        zenneVikEntityDao = new ZenneVikEntityDao(zenneVikConfig, this);
        deviceDataQueryEntityDao = new DeviceDataQueryEntityDao(deviceDataQueryConfig, this);
        deviceScanRecordEntityDao = new DeviceScanRecordEntityDao(deviceScanRecordConfig, this);
        goalSettingEntityDao = new GoalSettingEntityDao(goalSettingConfig, this);
        heartRateAlertEntityDao = new HeartRateAlertEntityDao(heartRateAlertConfig, this);
        heartRateEntityDao = new HeartRateEntityDao(heartRateConfig, this);
        hrvEntityDao = new HrvEntityDao(hrvConfig, this);
        insightEntityDao = new InsightEntityDao(insightConfig, this);
        messagePushEntityDao = new MessagePushEntityDao(messagePushConfig, this);
        // Both physiological DAOs get this session, so they use the same database passed to the
        // constructor.
        physiologicalPeriodEntityDao = new PhysiologicalPeriodEntityDao(physiologicalPeriodConfig, this);
        physiologicalRemindEntityDao = new PhysiologicalRemindEntityDao(physiologicalRemindConfig, this);
        recoveryEntityDao = new RecoveryEntityDao(recoveryConfig, this);
        sleepActionEntityDao = new SleepActionEntityDao(sleepActionConfig, this);
        sleepChronotypeEntityDao = new SleepChronotypeEntityDao(sleepChronotypeConfig, this);
        sleepEntityDao = new SleepEntityDao(sleepConfig, this);
        stressEntityDao = new StressEntityDao(stressConfig, this);
        temperatureEntityDao = new TemperatureEntityDao(temperatureConfig, this);
        // Timing DAOs are built on the timing configs, keeping their entity caches apart from
        // those of the untimed DAOs built above.
        timingBloodOxygenEntityDao = new TimingBloodOxygenEntityDao(timingBloodOxygenConfig, this);
        timingHeartRateEntityDao = new TimingHeartRateEntityDao(timingHeartRateConfig, this);
        timingHrvEntityDao = new TimingHrvEntityDao(timingHrvConfig, this);
        timingStepsEntityDao = new TimingStepsEntityDao(timingStepsConfig, this);
        timingStressEntityDao = new TimingStressEntityDao(timingStressConfig, this);
        timingTemperatureEntityDao = new TimingTemperatureEntityDao(timingTemperatureConfig, this);
        userEntityDao = new UserEntityDao(userConfig, this);
        workOutRecordsEntityDao = new WorkOutRecordsEntityDao(workOutRecordsConfig, this);

        // registerDao maps an entity class to its DAO in the base session. For example, a later
        // session-level insert of a new SleepEntity is routed by its class to sleepEntityDao. An
        // entity class with no registration cannot use those generic operations.
        registerDao(ActivityEntity.class, activityEntityDao);
        registerDao(AlarmEntity.class, alarmEntityDao);
        registerDao(BandConfigEntity.class, bandConfigEntityDao);
        registerDao(BloodOxygenEntity.class, bloodOxygenEntityDao);
        registerDao(BloodPressureEntity.class, bloodPressureEntityDao);
        registerDao(ClassesHistoryEntity.class, classesHistoryEntityDao);
        // ZenneVikEntity is registered with the DAO built from its own config, keeping class, DAO
        // and config aligned.
        registerDao(ZenneVikEntity.class, zenneVikEntityDao);
        registerDao(DeviceDataQueryEntity.class, deviceDataQueryEntityDao);
        registerDao(DeviceScanRecordEntity.class, deviceScanRecordEntityDao);
        // Registration uses the entity class, not the DAO class that keys configMap, so each
        // entity class must be paired with the DAO built for it.
        registerDao(GoalSettingEntity.class, goalSettingEntityDao);
        registerDao(HeartRateAlertEntity.class, heartRateAlertEntityDao);
        registerDao(HeartRateEntity.class, heartRateEntityDao);
        registerDao(HrvEntity.class, hrvEntityDao);
        registerDao(InsightEntity.class, insightEntityDao);
        registerDao(MessagePushEntity.class, messagePushEntityDao);
        registerDao(PhysiologicalPeriodEntity.class, physiologicalPeriodEntityDao);
        registerDao(PhysiologicalRemindEntity.class, physiologicalRemindEntityDao);
        registerDao(RecoveryEntity.class, recoveryEntityDao);
        registerDao(SleepActionEntity.class, sleepActionEntityDao);
        registerDao(SleepChronotypeEntity.class, sleepChronotypeEntityDao);
        registerDao(SleepEntity.class, sleepEntityDao);
        registerDao(StressEntity.class, stressEntityDao);
        registerDao(TemperatureEntity.class, temperatureEntityDao);
        registerDao(TimingBloodOxygenEntity.class, timingBloodOxygenEntityDao);
        // The timing heart-rate DAO is registered under its own entity class, so generic
        // operations on TimingHeartRateEntity objects never reach heartRateEntityDao.
        registerDao(TimingHeartRateEntity.class, timingHeartRateEntityDao);
        registerDao(TimingHrvEntity.class, timingHrvEntityDao);
        registerDao(TimingStepsEntity.class, timingStepsEntityDao);
        registerDao(TimingStressEntity.class, timingStressEntityDao);
        registerDao(TimingTemperatureEntity.class, timingTemperatureEntityDao);
        registerDao(UserEntity.class, userEntityDao);
        // After this final registration every DAO built above is reachable by its entity class,
        // and the session is fully set up.
        registerDao(WorkOutRecordsEntity.class, workOutRecordsEntityDao);
    }

    /**
     * Returns the same DAO instance on every call; it was built once in the constructor and is
     * tied to this session's identity scope.
     */
    public TimingStepsEntityDao getTimingStepsEntityDao() {
        return timingStepsEntityDao;
    }

    public TimingStressEntityDao getTimingStressEntityDao() {
        return timingStressEntityDao;
    }

    public TimingTemperatureEntityDao getTimingTemperatureEntityDao() {
        return timingTemperatureEntityDao;
    }

    /**
     * Users loaded through this DAO share this session's identity scope. Under the Session scope
     * type, repeated loads of one key give back the same object until that cache is cleared.
     */
    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    /**
     * Hands out the workout-records DAO built in the constructor; it never changes, because the
     * field is final.
     */
    public WorkOutRecordsEntityDao getWorkOutRecordsEntityDao() {
        return workOutRecordsEntityDao;
    }

    /**
     * Returns the activity DAO; data written through it goes to the database passed to the
     * constructor.
     */
    public ActivityEntityDao getActivityEntityDao() {
        return activityEntityDao;
    }

    public AlarmEntityDao getAlarmEntityDao() {
        return alarmEntityDao;
    }

    public BandConfigEntityDao getBandConfigEntityDao() {
        return bandConfigEntityDao;
    }

    public BloodOxygenEntityDao getBloodOxygenEntityDao() {
        return bloodOxygenEntityDao;
    }

    public BloodPressureEntityDao getBloodPressureEntityDao() {
        return bloodPressureEntityDao;
    }

    public ClassesHistoryEntityDao getClassesHistoryEntityDao() {
        return classesHistoryEntityDao;
    }

    /**
     * Returns the DAO built from the ZenneVik config; callers get the same object each time.
     */
    public ZenneVikEntityDao getZenneVikEntityDao() {
        return zenneVikEntityDao;
    }

    public DeviceDataQueryEntityDao getDeviceDataQueryEntityDao() {
        return deviceDataQueryEntityDao;
    }

    public DeviceScanRecordEntityDao getDeviceScanRecordEntityDao() {
        return deviceScanRecordEntityDao;
    }

    public HeartRateAlertEntityDao getHeartRateAlertEntityDao() {
        return heartRateAlertEntityDao;
    }

    /**
     * Returns the heart-rate DAO; objects it caches are separate from those of
     * getTimingHeartRateEntityDao, because the two DAOs have separate identity scopes.
     */
    public HeartRateEntityDao getHeartRateEntityDao() {
        return heartRateEntityDao;
    }

    public HrvEntityDao getHrvEntityDao() {
        return hrvEntityDao;
    }

    public InsightEntityDao getInsightEntityDao() {
        return insightEntityDao;
    }

    public MessagePushEntityDao getMessagePushEntityDao() {
        return messagePushEntityDao;
    }

    /**
     * Returns the DAO for PhysiologicalPeriodEntity, built from its own cloned config in the
     * constructor.
     */
    public PhysiologicalPeriodEntityDao getPhysiologicalPeriodEntityDao() {
        return physiologicalPeriodEntityDao;
    }

    public PhysiologicalRemindEntityDao getPhysiologicalRemindEntityDao() {
        return physiologicalRemindEntityDao;
    }

    public RecoveryEntityDao getRecoveryEntityDao() {
        return recoveryEntityDao;
    }

    public SleepActionEntityDao getSleepActionEntityDao() {
        return sleepActionEntityDao;
    }

    public SleepChronotypeEntityDao getSleepChronotypeEntityDao() {
        return sleepChronotypeEntityDao;
    }

    /**
     * Sleep records go through this DAO, whose identity scope was set from the type argument
     * passed to the constructor.
     */
    public SleepEntityDao getSleepEntityDao() {
        return sleepEntityDao;
    }

    public StressEntityDao getStressEntityDao() {
        return stressEntityDao;
    }

    public TemperatureEntityDao getTemperatureEntityDao() {
        return temperatureEntityDao;
    }

    public TimingBloodOxygenEntityDao getTimingBloodOxygenEntityDao() {
        return timingBloodOxygenEntityDao;
    }

    /**
     * Returns the timing heart-rate DAO, distinct from the heart-rate DAO returned by
     * getHeartRateEntityDao.
     */
    public TimingHeartRateEntityDao getTimingHeartRateEntityDao() {
        return timingHeartRateEntityDao;
    }

    /**
     * Returns the timing HRV DAO, which, like every DAO here, is registered under its entity class
     * as well as exposed through this getter.
     */
    public TimingHrvEntityDao getTimingHrvEntityDao() {
        return timingHrvEntityDao;
    }

}
