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

/**
 * Owns one generated DAO per entity table and registers each under its entity class, so the
 * session's generic calls find the right DAO for an entity. The fields are paired: each DAO is
 * built from the config field declared beside it.
 */
public class DaoSession extends AbstractDaoSession {

    private final v8.a_2 activityConfig;
    private final ActivityEntityDao activityEntityDao;

    private final v8.a_2 alarmConfig;
    private final AlarmEntityDao alarmEntityDao;

    private final v8.a_2 bandConfigConfig;
    private final BandConfigEntityDao bandConfigEntityDao;

    private final v8.a_2 bloodOxygenConfig;
    private final BloodOxygenEntityDao bloodOxygenEntityDao;

    private final v8.a_2 bloodPressureConfig;
    private final BloodPressureEntityDao bloodPressureEntityDao;

    private final v8.a_2 classesHistoryConfig;
    private final ClassesHistoryEntityDao classesHistoryEntityDao;

    private final v8.a_2 zenneVikConfig;
    private final ZenneVikEntityDao zenneVikEntityDao;

    private final v8.a_2 deviceDataQueryConfig;
    private final DeviceDataQueryEntityDao deviceDataQueryEntityDao;

    private final v8.a_2 deviceScanRecordConfig;
    private final DeviceScanRecordEntityDao deviceScanRecordEntityDao;

    private final v8.a_2 goalSettingConfig;
    private final GoalSettingEntityDao goalSettingEntityDao;

    private final v8.a_2 heartRateAlertConfig;
    private final HeartRateAlertEntityDao heartRateAlertEntityDao;

    private final v8.a_2 heartRateConfig;
    private final HeartRateEntityDao heartRateEntityDao;

    private final v8.a_2 hrvConfig;
    private final HrvEntityDao hrvEntityDao;

    private final v8.a_2 insightConfig;
    private final InsightEntityDao insightEntityDao;

    private final v8.a_2 messagePushConfig;
    private final MessagePushEntityDao messagePushEntityDao;

    private final v8.a_2 physiologicalPeriodConfig;
    private final PhysiologicalPeriodEntityDao physiologicalPeriodEntityDao;

    private final v8.a_2 physiologicalRemindConfig;
    private final PhysiologicalRemindEntityDao physiologicalRemindEntityDao;

    private final v8.a_2 recoveryConfig;
    private final RecoveryEntityDao recoveryEntityDao;

    private final v8.a_2 sleepActionConfig;
    private final SleepActionEntityDao sleepActionEntityDao;

    private final v8.a_2 sleepChronotypeConfig;
    private final SleepChronotypeEntityDao sleepChronotypeEntityDao;

    private final v8.a_2 sleepConfig;
    private final SleepEntityDao sleepEntityDao;

    private final v8.a_2 stressConfig;
    private final StressEntityDao stressEntityDao;

    private final v8.a_2 temperatureConfig;
    private final TemperatureEntityDao temperatureEntityDao;

    private final v8.a_2 timingBloodOxygenConfig;
    private final TimingBloodOxygenEntityDao timingBloodOxygenEntityDao;

    private final v8.a_2 timingHeartRateConfig;
    private final TimingHeartRateEntityDao timingHeartRateEntityDao;

    private final v8.a_2 timingHrvConfig;
    private final TimingHrvEntityDao timingHrvEntityDao;

    private final v8.a_2 timingStepsConfig;
    private final TimingStepsEntityDao timingStepsEntityDao;

    private final v8.a_2 timingStressConfig;
    private final TimingStressEntityDao timingStressEntityDao;

    private final v8.a_2 timingTemperatureConfig;
    private final TimingTemperatureEntityDao timingTemperatureEntityDao;

    private final v8.a_2 userConfig;
    private final UserEntityDao userEntityDao;

    private final v8.a_2 workOutRecordsConfig;
    private final WorkOutRecordsEntityDao workOutRecordsEntityDao;

    /**
     * Every DAO class below must have an entry in configMap. A missing key makes get return null,
     * and the clone call then throws NullPointerException. An entry of another type fails the cast
     * with ClassCastException. Either way the session is never built.
     */
    public DaoSession(t8.a_2 db, IdentityScopeType type, Map configMap) {
        // The superclass must get the database before any DAO is created, since each DAO receives
        // this session.
        super(db);

        // Each map entry is cloned, and only the clone is passed the scope type. The map's own
        // entry is not the object handed to c here. Every config is read from the map the same
        // way, so a new entity needs the same clone-then-c pair.
        activityConfig = ((v8.a_2) configMap.get(ActivityEntityDao.class)).clone();
        // This call must stay ahead of the matching DAO constructor below, which takes this
        // config. Moving it after the constructor would leave the DAO built from a config that has
        // not yet received the scope type.
        activityConfig.c(type);

        alarmConfig = ((v8.a_2) configMap.get(AlarmEntityDao.class)).clone();
        alarmConfig.c(type);

        bandConfigConfig = ((v8.a_2) configMap.get(BandConfigEntityDao.class)).clone();
        bandConfigConfig.c(type);

        bloodOxygenConfig = ((v8.a_2) configMap.get(BloodOxygenEntityDao.class)).clone();
        bloodOxygenConfig.c(type);

        bloodPressureConfig = ((v8.a_2) configMap.get(BloodPressureEntityDao.class)).clone();
        bloodPressureConfig.c(type);

        classesHistoryConfig = ((v8.a_2) configMap.get(ClassesHistoryEntityDao.class)).clone();
        classesHistoryConfig.c(type);

        zenneVikConfig = ((v8.a_2) configMap.get(ZenneVikEntityDao.class)).clone();
        zenneVikConfig.c(type);

        deviceDataQueryConfig = ((v8.a_2) configMap.get(DeviceDataQueryEntityDao.class)).clone();
        deviceDataQueryConfig.c(type);

        deviceScanRecordConfig = ((v8.a_2) configMap.get(DeviceScanRecordEntityDao.class)).clone();
        deviceScanRecordConfig.c(type);

        goalSettingConfig = ((v8.a_2) configMap.get(GoalSettingEntityDao.class)).clone();
        goalSettingConfig.c(type);

        heartRateAlertConfig = ((v8.a_2) configMap.get(HeartRateAlertEntityDao.class)).clone();
        heartRateAlertConfig.c(type);

        heartRateConfig = ((v8.a_2) configMap.get(HeartRateEntityDao.class)).clone();
        heartRateConfig.c(type);

        hrvConfig = ((v8.a_2) configMap.get(HrvEntityDao.class)).clone();
        hrvConfig.c(type);

        insightConfig = ((v8.a_2) configMap.get(InsightEntityDao.class)).clone();
        insightConfig.c(type);

        messagePushConfig = ((v8.a_2) configMap.get(MessagePushEntityDao.class)).clone();
        messagePushConfig.c(type);

        physiologicalPeriodConfig = ((v8.a_2) configMap.get(PhysiologicalPeriodEntityDao.class)).clone();
        physiologicalPeriodConfig.c(type);

        physiologicalRemindConfig = ((v8.a_2) configMap.get(PhysiologicalRemindEntityDao.class)).clone();
        physiologicalRemindConfig.c(type);

        recoveryConfig = ((v8.a_2) configMap.get(RecoveryEntityDao.class)).clone();
        recoveryConfig.c(type);

        sleepActionConfig = ((v8.a_2) configMap.get(SleepActionEntityDao.class)).clone();
        sleepActionConfig.c(type);

        sleepChronotypeConfig = ((v8.a_2) configMap.get(SleepChronotypeEntityDao.class)).clone();
        sleepChronotypeConfig.c(type);

        sleepConfig = ((v8.a_2) configMap.get(SleepEntityDao.class)).clone();
        sleepConfig.c(type);

        stressConfig = ((v8.a_2) configMap.get(StressEntityDao.class)).clone();
        stressConfig.c(type);

        temperatureConfig = ((v8.a_2) configMap.get(TemperatureEntityDao.class)).clone();
        temperatureConfig.c(type);

        timingBloodOxygenConfig = ((v8.a_2) configMap.get(TimingBloodOxygenEntityDao.class)).clone();
        timingBloodOxygenConfig.c(type);

        timingHeartRateConfig = ((v8.a_2) configMap.get(TimingHeartRateEntityDao.class)).clone();
        timingHeartRateConfig.c(type);

        timingHrvConfig = ((v8.a_2) configMap.get(TimingHrvEntityDao.class)).clone();
        timingHrvConfig.c(type);

        timingStepsConfig = ((v8.a_2) configMap.get(TimingStepsEntityDao.class)).clone();
        timingStepsConfig.c(type);

        timingStressConfig = ((v8.a_2) configMap.get(TimingStressEntityDao.class)).clone();
        timingStressConfig.c(type);

        timingTemperatureConfig = ((v8.a_2) configMap.get(TimingTemperatureEntityDao.class)).clone();
        timingTemperatureConfig.c(type);

        userConfig = ((v8.a_2) configMap.get(UserEntityDao.class)).clone();
        userConfig.c(type);

        workOutRecordsConfig = ((v8.a_2) configMap.get(WorkOutRecordsEntityDao.class)).clone();
        workOutRecordsConfig.c(type);

        // All configs are prepared before any DAO is built. Each DAO takes its own config and this
        // session, and no DAO depends on another being built first. Because the fields are final,
        // each must be assigned exactly once in this constructor.
        activityEntityDao = new ActivityEntityDao(activityConfig, this);
        alarmEntityDao = new AlarmEntityDao(alarmConfig, this);
        bandConfigEntityDao = new BandConfigEntityDao(bandConfigConfig, this);
        bloodOxygenEntityDao = new BloodOxygenEntityDao(bloodOxygenConfig, this);
        bloodPressureEntityDao = new BloodPressureEntityDao(bloodPressureConfig, this);
        classesHistoryEntityDao = new ClassesHistoryEntityDao(classesHistoryConfig, this);
        zenneVikEntityDao = new ZenneVikEntityDao(zenneVikConfig, this);
        deviceDataQueryEntityDao = new DeviceDataQueryEntityDao(deviceDataQueryConfig, this);
        deviceScanRecordEntityDao = new DeviceScanRecordEntityDao(deviceScanRecordConfig, this);
        goalSettingEntityDao = new GoalSettingEntityDao(goalSettingConfig, this);
        heartRateAlertEntityDao = new HeartRateAlertEntityDao(heartRateAlertConfig, this);
        heartRateEntityDao = new HeartRateEntityDao(heartRateConfig, this);
        hrvEntityDao = new HrvEntityDao(hrvConfig, this);
        insightEntityDao = new InsightEntityDao(insightConfig, this);
        messagePushEntityDao = new MessagePushEntityDao(messagePushConfig, this);
        physiologicalPeriodEntityDao = new PhysiologicalPeriodEntityDao(physiologicalPeriodConfig, this);
        physiologicalRemindEntityDao = new PhysiologicalRemindEntityDao(physiologicalRemindConfig, this);
        recoveryEntityDao = new RecoveryEntityDao(recoveryConfig, this);
        sleepActionEntityDao = new SleepActionEntityDao(sleepActionConfig, this);
        sleepChronotypeEntityDao = new SleepChronotypeEntityDao(sleepChronotypeConfig, this);
        sleepEntityDao = new SleepEntityDao(sleepConfig, this);
        stressEntityDao = new StressEntityDao(stressConfig, this);
        temperatureEntityDao = new TemperatureEntityDao(temperatureConfig, this);
        timingBloodOxygenEntityDao = new TimingBloodOxygenEntityDao(timingBloodOxygenConfig, this);
        timingHeartRateEntityDao = new TimingHeartRateEntityDao(timingHeartRateConfig, this);
        timingHrvEntityDao = new TimingHrvEntityDao(timingHrvConfig, this);
        timingStepsEntityDao = new TimingStepsEntityDao(timingStepsConfig, this);
        timingStressEntityDao = new TimingStressEntityDao(timingStressConfig, this);
        timingTemperatureEntityDao = new TimingTemperatureEntityDao(timingTemperatureConfig, this);
        userEntityDao = new UserEntityDao(userConfig, this);
        workOutRecordsEntityDao = new WorkOutRecordsEntityDao(workOutRecordsConfig, this);

        // Registration comes last because registerDao needs a built DAO. It maps an entity class
        // to its DAO, so the session's entity-typed operations, such as insert, load or delete,
        // work only for classes registered here. Each entity class appears once, so no
        // registration is replaced by a later one.
        registerDao(ActivityEntity.class, activityEntityDao);
        registerDao(AlarmEntity.class, alarmEntityDao);
        registerDao(BandConfigEntity.class, bandConfigEntityDao);
        registerDao(BloodOxygenEntity.class, bloodOxygenEntityDao);
        registerDao(BloodPressureEntity.class, bloodPressureEntityDao);
        registerDao(ClassesHistoryEntity.class, classesHistoryEntityDao);
        registerDao(ZenneVikEntity.class, zenneVikEntityDao);
        registerDao(DeviceDataQueryEntity.class, deviceDataQueryEntityDao);
        registerDao(DeviceScanRecordEntity.class, deviceScanRecordEntityDao);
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
        registerDao(TimingHeartRateEntity.class, timingHeartRateEntityDao);
        registerDao(TimingHrvEntity.class, timingHrvEntityDao);
        registerDao(TimingStepsEntity.class, timingStepsEntityDao);
        registerDao(TimingStressEntity.class, timingStressEntityDao);
        registerDao(TimingTemperatureEntity.class, timingTemperatureEntityDao);
        registerDao(UserEntity.class, userEntityDao);
        // When adding an entity, it needs a config field, a DAO field, a map lookup with clone and
        // c, a constructor call and a registration. Leaving out the registration keeps the getter
        // working but breaks entity-typed session calls for that class.
        registerDao(WorkOutRecordsEntity.class, workOutRecordsEntityDao);
    }

    /**
     * The getters return the DAO built in the constructor. They never return null, and every call
     * returns the same instance for the life of the session.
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

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    public WorkOutRecordsEntityDao getWorkOutRecordsEntityDao() {
        return workOutRecordsEntityDao;
    }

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

    public TimingHeartRateEntityDao getTimingHeartRateEntityDao() {
        return timingHeartRateEntityDao;
    }

    public TimingHrvEntityDao getTimingHrvEntityDao() {
        return timingHrvEntityDao;
    }

}
