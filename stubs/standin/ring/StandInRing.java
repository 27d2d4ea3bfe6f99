/*
 * Stand-in for the ring device (no ring is built or reachable here). It plays the ring's side of
 * the Bluetooth LE link, written from the app's own protocol classes:
 * - it advertises the manufacturer data com.caltenex.ble.scan.CRPScanRecordParser reads;
 * - it offers the GATT layout services.DeviceServices looks up (ring service fdd0 with steps
 *   fdd1, command write fdd2, reply notify fdd3, recording fdd6; battery 180f/2a19; heart rate
 *   180d/2a37; device information 180a/2a29, 2a28), each notify characteristic with its CCC
 *   descriptor, and notifies only what the phone subscribed to;
 * - it takes the command frames app.ble.command writes (fd da 10, length, kind, command,
 *   payload, in packets of at most 20 bytes), keeps what they set (user info, goals, alarms,
 *   intervals, other settings) and answers with the frames app.ble.dispatch.BleDataDispatcher and
 *   app.ble.parse read (fd da, 9-bit length, kind, feature, data; in 20-byte packets), from the
 *   state it holds: steps, sleep, heart rate, HRV, SpO2, stress, temperature per day (RingDay),
 *   measured records, battery, firmware version, activation, the settings it was sent (display,
 *   smart touch, SOS, radio power, ...), what it can do (timed SpO2, message types, screen
 *   features) and, for a GoMore ring (goMore()), the algorithm's support and the ring's EUID;
 * - it takes a firmware image over the block transfer (kind 4, RingFirmwareTransfer);
 * - it lists the workouts it supports (2,12) and runs the workout the phone starts, pauses,
 *   resumes and ends (1,12), sending its heart rate (1,9) while the workout runs and its step
 *   totals (fdd1) as the wearer moves.
 * A test-side hook carries the GATT calls between this ring and Robolectric's shadowed Bluetooth
 * objects through Link and the on... methods. Tests seed its state before or while connected and
 * read what it was sent (frames(), setting(), alarms(), ...).
 */
package standin.ring;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

public class StandInRing {

    public static final UUID RING_SERVICE = uuid("fdd0");
    public static final UUID STEPS = uuid("fdd1");
    public static final UUID WRITE = uuid("fdd2");
    public static final UUID NOTIFY = uuid("fdd3");
    public static final UUID RECORDING = uuid("fdd6");
    public static final UUID BATTERY_SERVICE = uuid("180f");
    public static final UUID BATTERY_LEVEL = uuid("2a19");
    public static final UUID HEART_RATE_SERVICE = uuid("180d");
    public static final UUID HEART_RATE_MEASUREMENT = uuid("2a37");
    public static final UUID DEVICE_INFORMATION = uuid("180a");
    public static final UUID MANUFACTURER_NAME = uuid("2a29");
    public static final UUID SOFTWARE_REVISION = uuid("2a28");
    public static final UUID CCC_DESCRIPTOR = uuid("2902");

    /** The live measurements, by the command that starts them (kind 1). */
    public static final int HEART_RATE = 9;
    public static final int HRV = 10;
    public static final int BLOOD_OXYGEN = 11;
    public static final int STRESS = 14;
    public static final int BLOOD_PRESSURE = 25;
    public static final int TEMPERATURE = 32;

    /** The states of the workout the ring runs (trainingState()). */
    public static final int TRAINING_IDLE = 0;
    public static final int TRAINING_RUNNING = 1;
    public static final int TRAINING_PAUSED = 2;

    /**
     * The radio between this ring and the phone's GATT, given by the test-side hook while
     * connected.
     */
    public interface Link {
        /** Sends a notification of the characteristic (one of this connection's gatt()). */
        void notify(BluetoothGattCharacteristic characteristic, byte[] value);

        /** Ends the connection from the ring's side, as walking out of range does. */
        void drop();
    }

    private static final int MAX_PACKET = 20;
    private static final int HEADER_LENGTH = 6;
    /** Bluetooth SIG's company id for tests; CRPScanRecordParser skips it. */
    private static final int COMPANY_ID = 0xffff;

    private final String name;
    private final String address;
    private String firmwareType = "R02";
    private int platform = 1;
    private int color = 0;
    private int size = 9;
    private int ringType = 0;
    private String firmwareVersion = "MOY-R02-1.0.0";
    private String firmwareHash = "0f3c2a";
    private String manufacturer = "Dravelio";
    private String serialNumber = "SN0000001";

    private boolean inRange = true;
    private boolean bound = true;
    private boolean worn = true;
    private int battery = 80;
    private boolean charging;
    private int restartCount;
    private int activationState;
    private long activationSeconds;

    private Link link;
    private List<BluetoothGattService> gatt = new ArrayList<>();
    private final Set<UUID> subscribed = new HashSet<>();
    private ByteArrayOutputStream partial;
    private int partialLength;

    private final List<RingFrame> frames = new ArrayList<>();
    private final Map<Integer, RingFrame> settings = new HashMap<>();
    private final Map<Integer, byte[]> alarms = new TreeMap<>();
    private final Map<Integer, RingDay> days = new HashMap<>();
    private final Map<Integer, int[]> measureResults = new HashMap<>();
    /** Measured records for the history queries: value and epoch millis, by measurement. */
    private final Map<Integer, List<long[]>> records = new HashMap<>();
    private long clockOffsetMillis;
    private boolean clockSet;
    private boolean finding;
    /** The workout types the ring offers, as WorkOutTrainingType numbers them. */
    private final List<Integer> trainingTypes = Arrays.asList(0, 1, 2, 12, 13, 18);
    /** The workout on the ring: its type and state (TRAINING_IDLE, _RUNNING or _PAUSED). */
    private int trainingType;
    private int trainingState;
    /** The blood oxygen it measures (2,37): 0 none, 1 during sleep, 2 timed through the day. */
    private final int bloodOxygenType = 2;
    /** The message types it lights for (2,29): calls, SMS, WeChat. */
    private final byte[] messageTypes = {0, 1, 2};
    /** The screen features it can show (2,43): time, steps, calories, heart rate. */
    private final byte[] displayFeatures = {0, 1, 2, 3};
    /** Smart touch (remote control): on or off (1,27) and its type (1,26), 3 the music player. */
    private boolean smartTouchOn;
    private int smartTouchType = 3;
    /** The GoMore algorithm: whether the ring has it, its version and the ring's EUID. */
    private boolean goMore;
    private final int goMoreVersion = 1;
    private final byte[] euid;

    public StandInRing(String name, String address) {
        this.name = name;
        this.address = address;
        // The chip's unique id: here its Bluetooth address with two bytes of 0xe0 before it.
        String hex = "e0e0" + address.replace(":", "");
        euid = new byte[hex.length() / 2];
        for (int i = 0; i < euid.length; i++) {
            euid[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        measureResults.put(HEART_RATE, new int[]{72});
        measureResults.put(HRV, new int[]{48});
        measureResults.put(BLOOD_OXYGEN, new int[]{98});
        measureResults.put(STRESS, new int[]{30});
        measureResults.put(BLOOD_PRESSURE, new int[]{118, 76});
        measureResults.put(TEMPERATURE, new int[]{365});
    }

    private static UUID uuid(String shortUuid) {
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    // ---- identity and advertisement ----

    public String name() {
        return name;
    }

    public String address() {
        return address;
    }

    public String firmwareType() {
        return firmwareType;
    }

    /**
     * The model the ring advertises, which the app matches against its band configuration.
     */
    public StandInRing firmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
        return this;
    }

    public StandInRing looks(int color, int size, int ringType) {
        this.color = color;
        this.size = size;
        this.ringType = ringType;
        return this;
    }

    public StandInRing firmwareVersion(String version) {
        firmwareVersion = version;
        return this;
    }

    /**
     * The scan record: flags, the complete local name, and the manufacturer data (company id,
     * platform, colour, size, type, flags with bit 0 charging, then the firmware type in ASCII).
     */
    public synchronized byte[] advertisement() {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(2);
        record.write(0x01);
        record.write(0x06);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.write(nameBytes, 0, nameBytes.length);
        byte[] typeBytes = firmwareType == null ? new byte[0] : firmwareType.getBytes(StandardCharsets.US_ASCII);
        record.write(1 + 2 + 5 + typeBytes.length);
        record.write(0xff);
        record.write(COMPANY_ID & 0xff);
        record.write(COMPANY_ID >> 8);
        record.write(platform);
        record.write(color);
        record.write(size);
        record.write(ringType);
        record.write(charging ? 1 : 0);
        record.write(typeBytes, 0, typeBytes.length);
        byte[] bytes = record.toByteArray();
        // The record is padded to 31 bytes but never cut: a longer name or firmware type gives a
        // longer scan record here, though a legacy advertisement carries at most 31 bytes.
        byte[] padded = new byte[Math.max(31, bytes.length)];
        System.arraycopy(bytes, 0, padded, 0, bytes.length);
        return padded;
    }

    // ---- the link, as the hook drives it ----

    public synchronized boolean isInRange() {
        return inRange;
    }

    /**
     * Out of range the ring drops its link and no connect reaches it; back in range it can be
     * connected again.
     */
    public void setInRange(boolean inRange) {
        synchronized (this) {
            this.inRange = inRange;
        }
        if (!inRange) {
            dropLink();
        }
    }

    public synchronized boolean isConnected() {
        return link != null;
    }

    /**
     * Ends the link from the ring's side; the phone sees the connection drop.
     */
    public void dropLink() {
        Link current;
        synchronized (this) {
            current = link;
        }
        if (current != null) {
            current.drop();
        }
    }

    /**
     * The ring's GATT services for a new connection.
     */
    public synchronized List<BluetoothGattService> newGatt() {
        BluetoothGattService ring = new BluetoothGattService(RING_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ring.addCharacteristic(notifying(STEPS, BluetoothGattCharacteristic.PROPERTY_READ));
        ring.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        ring.addCharacteristic(notifying(NOTIFY, 0));
        ring.addCharacteristic(notifying(RECORDING, 0));
        BluetoothGattService batteryService = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        batteryService.addCharacteristic(notifying(BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ));
        BluetoothGattService heartRate = new BluetoothGattService(HEART_RATE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        heartRate.addCharacteristic(notifying(HEART_RATE_MEASUREMENT, 0));
        BluetoothGattService deviceInformation = new BluetoothGattService(DEVICE_INFORMATION, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        deviceInformation.addCharacteristic(readable(MANUFACTURER_NAME));
        deviceInformation.addCharacteristic(readable(SOFTWARE_REVISION));
        gatt = new ArrayList<>();
        gatt.add(ring);
        gatt.add(batteryService);
        gatt.add(heartRate);
        gatt.add(deviceInformation);
        return new ArrayList<>(gatt);
    }

    private BluetoothGattCharacteristic notifying(UUID uuid, int extraProperties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | extraProperties, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCC_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        characteristic.setValue(read(uuid));
        return characteristic;
    }

    private BluetoothGattCharacteristic readable(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(read(uuid));
        return characteristic;
    }

    /**
     * The phone connected; notifications start off until the phone subscribes.
     */
    public synchronized void onConnected(Link link) {
        this.link = link;
        subscribed.clear();
        partial = null;
    }

    public synchronized void onDisconnected() {
        link = null;
        subscribed.clear();
        partial = null;
    }

    /**
     * A CCC descriptor write: bit 0 of the value turns the characteristic's notifications on.
     */
    public synchronized void onDescriptorWrite(BluetoothGattDescriptor descriptor, byte[] value) {
        if (!CCC_DESCRIPTOR.equals(descriptor.getUuid())) {
            return;
        }
        UUID characteristic = descriptor.getCharacteristic().getUuid();
        // Only bit 0, notifications, counts here; bit 1, which the CCC descriptor defines for
        // indications, is ignored, and the value's length is not checked.
        if (value != null && value.length > 0 && (value[0] & 0x01) != 0) {
            subscribed.add(characteristic);
        } else {
            subscribed.remove(characteristic);
        }
    }

    public synchronized boolean isSubscribed(UUID characteristic) {
        return subscribed.contains(characteristic);
    }

    /**
     * The value a read of the characteristic gets now.
     */
    public synchronized byte[] read(UUID characteristic) {
        if (BATTERY_LEVEL.equals(characteristic)) {
            return new byte[]{(byte) battery};
        }
        if (STEPS.equals(characteristic)) {
            RingDay today = day(0);
            byte[] value = new byte[12];
            put3(value, 0, today.steps);
            put3(value, 3, today.distance);
            put3(value, 6, today.calories);
            put3(value, 9, today.activeMinutes);
            return value;
        }
        if (MANUFACTURER_NAME.equals(characteristic)) {
            return manufacturer.getBytes(StandardCharsets.UTF_8);
        }
        if (SOFTWARE_REVISION.equals(characteristic)) {
            return firmwareVersion.getBytes(StandardCharsets.UTF_8);
        }
        return new byte[0];
    }

    /**
     * A write of the phone: packets of the command characteristic are joined into frames, and
     * each whole frame is handled.
     */
    public void onWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (!WRITE.equals(characteristic.getUuid()) || value == null || value.length == 0) {
            return;
        }
        RingFrame frame = null;
        synchronized (this) {
            if (partial == null) {
                if (value.length < 4 || (value[0] & 0xff) != 0xfd || (value[1] & 0xff) != 0xda) {
                    return;
                }
                partialLength = ((value[2] & 0x01) << 8) | (value[3] & 0xff);
                partial = new ByteArrayOutputStream();
            }
            partial.write(value, 0, value.length);
            if (partial.size() >= partialLength) {
                byte[] bytes = partial.toByteArray();
                partial = null;
                if (bytes.length >= HEADER_LENGTH) {
                    byte[] payload = new byte[partialLength - HEADER_LENGTH];
                    System.arraycopy(bytes, HEADER_LENGTH, payload, 0, payload.length);
                    frame = new RingFrame(bytes[4] & 0xff, bytes[5] & 0xff, payload);
                    frames.add(frame);
                }
            }
        }
        if (frame != null) {
            handle(frame);
        }
    }

    // ---- what the ring was sent ----

    /**
     * Every whole command frame received, in order.
     */
    public synchronized List<RingFrame> frames() {
        return new ArrayList<>(frames);
    }

    /**
     * The frames received of one kind and command, in order.
     */
    public synchronized List<RingFrame> frames(int kind, int command) {
        List<RingFrame> list = new ArrayList<>();
        for (RingFrame frame : frames) {
            if (frame.is(kind, command)) {
                list.add(frame);
            }
        }
        return list;
    }

    /**
     * The last setting frame of kind and command the ring keeps (user info 1,0; daily goals 1,2;
     * intervals 1,6 to 1,8; vibration 9,0; ...), or null when never set.
     */
    public synchronized RingFrame setting(int kind, int command) {
        return settings.get(key(kind, command));
    }

    /**
     * The alarms the ring holds, by id, each as its 8-byte record: id, enable, type, hour,
     * minute, date (2 bytes, big-endian), weekday mask.
     */
    public synchronized Map<Integer, byte[]> alarms() {
        Map<Integer, byte[]> copy = new TreeMap<>();
        for (Map.Entry<Integer, byte[]> entry : alarms.entrySet()) {
            copy.put(entry.getKey(), entry.getValue().clone());
        }
        return copy;
    }

    /**
     * False once the phone told the ring to forget it (unbind).
     */
    public synchronized boolean isBound() {
        return bound;
    }

    public synchronized boolean isClockSet() {
        return clockSet;
    }

    /**
     * The ring's clock as epoch millis, once the phone set it.
     */
    public synchronized long clock() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    public synchronized boolean isFinding() {
        return finding;
    }

    public synchronized int activationState() {
        return activationState;
    }

    /**
     * The state of the workout on the ring: TRAINING_IDLE, TRAINING_RUNNING or TRAINING_PAUSED.
     */
    public synchronized int trainingState() {
        return trainingState;
    }

    /**
     * The type of the workout the phone last started.
     */
    public synchronized int trainingType() {
        return trainingType;
    }

    // ---- state a test seeds ----

    /**
     * The data of a day, 0 today to 14 days ago, created empty on first use.
     */
    public synchronized RingDay day(int daysAgo) {
        return days.computeIfAbsent(daysAgo, d -> new RingDay());
    }

    public synchronized int battery() {
        return battery;
    }

    /**
     * A new level is notified on 2a19 while the phone listens.
     */
    public void setBattery(int level) {
        synchronized (this) {
            battery = level;
        }
        // The level is sent as its low byte with no check against the 0..100 range that 2a19
        // defines.
        notifyValue(BATTERY_LEVEL, new byte[]{(byte) level});
    }

    public synchronized boolean isWorn() {
        return worn;
    }

    public synchronized void setCharging(boolean charging) {
        this.charging = charging;
    }

    /**
     * Taking the ring off or putting it on is reported at once (3,7).
     */
    public void setWorn(boolean worn) {
        synchronized (this) {
            this.worn = worn;
        }
        send(3, 7, new byte[]{(byte) (worn ? 1 : 0)});
    }

    /**
     * What a live measurement started by the app reads: one value, or systolic and diastolic for
     * BLOOD_PRESSURE, tenths of a degree for TEMPERATURE.
     */
    public synchronized StandInRing measureResult(int measure, int... values) {
        measureResults.put(measure, values.clone());
        return this;
    }

    /**
     * A measured record the history queries of HEART_RATE, HRV, BLOOD_OXYGEN and STRESS return.
     */
    public synchronized StandInRing record(int measure, int value, long epochMillis) {
        records.computeIfAbsent(measure, m -> new ArrayList<>()).add(new long[]{value, epochMillis});
        return this;
    }

    /**
     * A ring with the GoMore sleep algorithm (7,0 says so, 7,2 gives its EUID); it holds no
     * licence key for it.
     */
    public synchronized StandInRing goMore(boolean goMore) {
        this.goMore = goMore;
        return this;
    }

    /**
     * The EUID the ring gives to the GoMore EUID query, as the app writes it (hex).
     */
    public synchronized String euid() {
        StringBuilder hex = new StringBuilder();
        for (byte b : euid) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Smart touch as the ring keeps it: on or off, and its type (CRPRemoteControlType: 0 camera,
     * 1 reader, 2 PPT, 3 music player, 4 short video); the phone changes both with 1,27 and 1,26.
     */
    public synchronized StandInRing smartTouch(boolean on, int type) {
        smartTouchOn = on;
        smartTouchType = type;
        return this;
    }

    public synchronized StandInRing activation(int state, long epochSeconds) {
        activationState = state;
        activationSeconds = epochSeconds;
        return this;
    }

    /**
     * A live heart rate on the heart rate measurement characteristic (flags byte, then bpm).
     */
    public void sendRealtimeHeartRate(int bpm) {
        // Flags 0 declares an 8-bit bpm, so a rate above 255 is cut to its low byte here, where
        // the Heart Rate Service would set flag bit 0 and send 16 bits.
        notifyValue(HEART_RATE_MEASUREMENT, new byte[]{0, (byte) bpm});
    }

    /**
     * The wearer moves: today's totals grow by the steps, metres and kilocalories, and the ring
     * notifies the new totals on fdd1 (as read() gives them).
     */
    public void walk(int steps, int distance, int calories) {
        synchronized (this) {
            RingDay today = day(0);
            today.steps(today.steps + steps, today.distance + distance, today.calories + calories);
        }
        notifyValue(STEPS, read(STEPS));
    }

    /**
     * A heart rate the ring measured during a running workout, sent as a measurement result
     * (1,9); with no workout running (or one paused) the ring does not measure and sends nothing.
     */
    public void sendTrainingHeartRate(int bpm) {
        if (trainingState() == TRAINING_RUNNING) {
            send(1, HEART_RATE, new byte[]{(byte) bpm});
        }
    }

    /**
     * A frame the ring sends of its own accord on the reply characteristic: an event (the
     * reminder to move 3,10, the shutter press 3,23, a goal reached 3,9, ...).
     */
    public void sendFrame(int kind, int command, byte... data) {
        send(kind, command, data);
    }

    // ---- frames ----

    private static int key(int kind, int command) {
        return (kind << 8) | command;
    }

    private void handle(RingFrame frame) {
        switch (frame.kind) {
            case 1:
                handleSetting(frame);
                break;
            case 2:
                handleQuery(frame);
                break;
            case 3:
                handleSystem(frame);
                break;
            case 5:
                handleDevice(frame);
                break;
            case 7:
                handleSleepAndGoMore(frame);
                break;
            case 9:
                handleAlarmAndVibration(frame);
                break;
            case 4:
                handleFirmwareTransfer(frame);
                break;
            default:
                break;
        }
    }

    /**
     * Kind 1 sets something on the ring; the live measurements and find-device are actions.
     */
    private void handleSetting(RingFrame frame) {
        synchronized (this) {
            settings.put(key(1, frame.command), frame);
        }
        switch (frame.command) {
            case 1:
                if (frame.length() >= 4) {
                    long localSeconds = le(frame, 0, 4);
                    long now = System.currentTimeMillis();
                    synchronized (this) {
                        clockOffsetMillis = localSeconds * 1000L - TimeZone.getDefault().getOffset(now) - now;
                        clockSet = true;
                    }
                }
                break;
            case HEART_RATE:
            case HRV:
            case BLOOD_OXYGEN:
            case STRESS:
            case BLOOD_PRESSURE:
            case TEMPERATURE:
                if (frame.length() > 0 && frame.at(0) == 1) {
                    measure(frame.command);
                }
                break;
            case 15:
                synchronized (this) {
                    finding = frame.length() > 0 && frame.at(0) == 1;
                }
                break;
            case 26:
                if (frame.length() > 0) {
                    synchronized (this) {
                        smartTouchType = frame.at(0);
                    }
                }
                break;
            case 27:
                synchronized (this) {
                    smartTouchOn = frame.length() > 0 && frame.at(0) == 1;
                }
                break;
            case 12:
                if (frame.length() > 0) {
                    train(frame.at(0));
                }
                break;
            case 20:
                // The phone is unbinding: the ring forgets it.
                synchronized (this) {
                    bound = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The workout command of 1,12 (then goal type and goal): 0xff ends, 0xfe pauses, 0xfd
     * resumes, any other byte starts a workout of that type.
     */
    private synchronized void train(int command) {
        switch (command) {
            case 0xff:
                trainingState = TRAINING_IDLE;
                break;
            case 0xfe:
                if (trainingState == TRAINING_RUNNING) {
                    trainingState = TRAINING_PAUSED;
                }
                break;
            case 0xfd:
                if (trainingState == TRAINING_PAUSED) {
                    trainingState = TRAINING_RUNNING;
                }
                break;
            default:
                trainingType = command;
                trainingState = TRAINING_RUNNING;
                break;
        }
    }

    private void measure(int measure) {
        int[] result;
        synchronized (this) {
            result = measureResults.get(measure);
        }
        byte[] data;
        if (measure == TEMPERATURE) {
            data = new byte[]{(byte) result[0], (byte) (result[0] >> 8)};
        } else {
            data = new byte[result.length];
            for (int i = 0; i < result.length; i++) {
                data[i] = (byte) result[i];
            }
            if (measure != BLOOD_PRESSURE) {
                record(measure, result[0], System.currentTimeMillis());
            }
        }
        send(1, measure, data);
    }

    /**
     * Kind 2 reads back settings and the history; the reply has the same kind and command.
     */
    private void handleQuery(RingFrame frame) {
        int daysAgo = frame.length() > 0 ? frame.at(0) : 0;
        int index = frame.length() > 1 ? frame.at(1) : 0;
        switch (frame.command) {
            case 2:
                send(2, 2, storedOr(1, 2, dailyGoals(8000, 300, 60, 5000)));
                break;
            case 3:
                send(2, 3, storedOr(1, 3, new byte[14]));
                break;
            case 4:
                send(2, 4, storedOr(1, 4, new byte[]{0, 9, 18, 60, 100}));
                break;
            case 5:
                send(2, 5, storedOr(1, 5, new byte[]{0, (byte) 150}));
                break;
            case 6:
                send(2, 6, storedOr(1, 6, new byte[]{0}));
                break;
            case 7:
                send(2, 7, storedOr(1, 7, new byte[]{0}));
                break;
            case 8:
                send(2, 8, storedOr(1, 8, new byte[]{0}));
                break;
            case 45:
                send(2, 45, storedOr(1, 39, new byte[]{0}));
                break;
            case 9:
                send(2, 9, records(HEART_RATE, 1));
                break;
            case 10:
                send(2, 10, records(HRV, 2));
                break;
            case 11:
                send(2, 11, records(BLOOD_OXYGEN, 1));
                break;
            case 25:
                send(2, 25, records(STRESS, 1));
                break;
            case 13:
                send(2, 13, daySteps(daysAgo));
                break;
            case 18:
                send(2, 18, dayStepsDetails(daysAgo));
                break;
            case 14:
                send(2, 14, daySleep(daysAgo));
                break;
            case 15:
                send(2, 15, page(daysAgo, index, day(daysAgo).heartRates, 4, 1));
                break;
            case 16:
                send(2, 16, page(daysAgo, index, day(daysAgo).hrv, 4, 2));
                break;
            case 17:
                send(2, 17, page(daysAgo, index, day(daysAgo).bloodOxygen, 2, 1));
                break;
            case 47:
                send(2, 47, page(daysAgo, index, day(daysAgo).stress, 2, 1));
                break;
            case 22:
                send(2, 22, page(daysAgo, index, day(daysAgo).temperatures, 4, 2));
                break;
            case 21:
                send(2, 21, new byte[]{(byte) (timingTempOn() ? 1 : 0), 2});
                break;
            case 24:
                send(2, 24, new byte[]{0});
                break;
            case 12:
                send(2, 12, supportedTrainings());
                break;
            case 19:
                send(2, 19, movementPage(daysAgo, index));
                break;
            case 20:
                // The workouts the ring stored (0: the list, 1 then 5-byte records; 2: one
                // workout, 3 then its summary): it stores none, so the list is empty and a
                // workout asked for by index is an empty slot.
                if (frame.length() > 0 && frame.at(0) == 0) {
                    send(2, 20, new byte[]{1});
                } else if (frame.length() > 1 && frame.at(0) == 2) {
                    send(2, 20, new byte[]{3, (byte) frame.at(1)});
                }
                break;
            case 23:
                send(2, 23, new byte[]{(byte) trainingType(), (byte) trainingState()});
                break;
            case 37:
                send(2, 37, new byte[]{(byte) bloodOxygenType});
                break;
            case 26:
            case 40:
                send(2, frame.command, smartTouchDetails());
                break;
            case 29:
                send(2, 29, messageTypes.clone());
                break;
            case 32:
                send(2, 32, storedOr(1, 33, new byte[]{0}));
                break;
            case 34:
            case 38:
                // The reading mode and the camera shutter are both set with 1,23.
                send(2, frame.command, storedOr(1, 23, new byte[]{0}));
                break;
            case 39:
                send(2, 39, storedOr(1, 34, new byte[]{0}));
                break;
            case 41:
                send(2, 41, storedOr(1, 36, new byte[]{0}));
                break;
            case 42:
                send(2, 42, storedOr(1, 37, new byte[]{30}));
                break;
            case 43: {
                byte[] data = new byte[1 + displayFeatures.length];
                data[0] = (byte) displayFeatures.length;
                System.arraycopy(displayFeatures, 0, data, 1, displayFeatures.length);
                send(2, 43, data);
                break;
            }
            case 44:
                send(2, 44, storedOr(1, 38, new byte[]{2, 0, 3}));
                break;
            default:
                break;
        }
    }

    private synchronized byte[] smartTouchDetails() {
        return new byte[]{(byte) (smartTouchOn ? 1 : 0), (byte) smartTouchType};
    }

    private synchronized boolean timingTempOn() {
        RingFrame set = settings.get(key(1, 13));
        return set != null && set.length() > 0 && set.at(0) == 1;
    }

    /**
     * Kind 3: the firmware, battery and system commands.
     */
    private void handleSystem(RingFrame frame) {
        switch (frame.command) {
            case 3:
                send(3, 3, firmwareVersion.getBytes(StandardCharsets.UTF_8));
                break;
            case 4:
                send(3, 4, firmwareHash.getBytes(StandardCharsets.UTF_8));
                break;
            case 6: {
                int level;
                synchronized (this) {
                    level = battery;
                }
                int millivolts = 3300 + level * 9;
                send(3, 6, new byte[]{(byte) level, (byte) millivolts, (byte) (millivolts >> 8)});
                break;
            }
            case 7:
                send(3, 7, new byte[]{(byte) (isWorn() ? 1 : 0)});
                break;
            case 13:
                send(3, 13, new byte[]{(byte) restartCount, (byte) (restartCount >> 8)});
                break;
            case 14:
                // Restart: the link drops and the ring can be connected again.
                synchronized (this) {
                    restartCount++;
                }
                dropLink();
                break;
            case 0:
                // Factory reset: everything set and measured is gone.
                synchronized (this) {
                    settings.clear();
                    alarms.clear();
                    days.clear();
                    records.clear();
                    bound = false;
                    activationState = 0;
                }
                dropLink();
                break;
            case 1:
                // Shut down: off until switched on (back in range).
                setInRange(false);
                break;
            default:
                synchronized (this) {
                    settings.put(key(3, frame.command), frame);
                }
                break;
        }
    }

    /**
     * Kind 5: device information and activation.
     */
    private void handleDevice(RingFrame frame) {
        switch (frame.command) {
            case 2: {
                byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
                byte[] version = firmwareVersion.getBytes(StandardCharsets.UTF_8);
                byte[] data = new byte[2 + nameBytes.length + version.length];
                data[0] = (byte) nameBytes.length;
                System.arraycopy(nameBytes, 0, data, 1, nameBytes.length);
                data[1 + nameBytes.length] = (byte) version.length;
                System.arraycopy(version, 0, data, 2 + nameBytes.length, version.length);
                send(5, 2, data);
                break;
            }
            case 6:
                if (frame.length() >= 5) {
                    activation(frame.at(0), le(frame, 1, 4));
                }
                break;
            case 7: {
                byte[] data = new byte[5];
                synchronized (this) {
                    data[0] = (byte) activationState;
                    putLe(data, 1, activationSeconds, 4);
                }
                send(5, 7, data);
                break;
            }
            case 8:
                activation(0, 0);
                break;
            case 13:
                send(5, 13, serialNumber.getBytes(StandardCharsets.UTF_8));
                break;
            default:
                synchronized (this) {
                    settings.put(key(5, frame.command), frame);
                }
                break;
        }
    }

    /**
     * Kind 7: the GoMore sleep algorithm (7,0 support and version, 7,1 whether it holds a
     * licence key, 7,2 its EUID, 7,4 its sleep records) and the daily trainings it detected (7,8).
     * A ring without GoMore has no EUID and leaves 7,2 unanswered. Without a licence key the
     * algorithm does not run, so the ring has no GoMore sleep records, and it detects no
     * trainings of its own.
     */
    private void handleSleepAndGoMore(RingFrame frame) {
        boolean hasGoMore;
        synchronized (this) {
            hasGoMore = goMore;
        }
        switch (frame.command) {
            case 0:
                send(7, 0, hasGoMore ? new byte[]{1, (byte) goMoreVersion} : new byte[]{0, 0});
                break;
            case 1:
                // No key: the key server issues none, and the app writes none (7,3) without one.
                send(7, 1, new byte[]{0});
                break;
            case 2:
                if (hasGoMore) {
                    send(7, 2, euid.clone());
                }
                break;
            case 4:
                send(7, 4, new byte[0]);
                break;
            case 8:
                send(7, 8, new byte[0]);
                break;
            default:
                break;
        }
    }

    /**
     * Kind 9: vibration level (9,0) and alarms (9,1: operation 0 query, 1 set, 2 delete one,
     * 3 delete all).
     */
    private void handleAlarmAndVibration(RingFrame frame) {
        if (frame.command == 0) {
            if (frame.length() >= 2) {
                synchronized (this) {
                    settings.put(key(9, 0), frame);
                }
            }
            RingFrame set = setting(9, 0);
            send(9, 0, set == null ? new byte[]{1, 2} : new byte[]{(byte) set.at(0), (byte) set.at(1)});
            return;
        }
        if (frame.command != 1 || frame.length() == 0) {
            return;
        }
        switch (frame.at(0)) {
            case 0: {
                byte[] data;
                synchronized (this) {
                    data = new byte[2 + alarms.size() * 8];
                    data[1] = (byte) alarms.size();
                    int offset = 2;
                    for (byte[] record : alarms.values()) {
                        System.arraycopy(record, 0, data, offset, 8);
                        offset += 8;
                    }
                }
                send(9, 1, data);
                break;
            }
            case 1:
                if (frame.length() >= 9) {
                    byte[] record = new byte[8];
                    System.arraycopy(frame.payload(), 1, record, 0, 8);
                    synchronized (this) {
                        alarms.put(frame.at(1), record);
                    }
                }
                break;
            case 2:
                if (frame.length() >= 2) {
                    synchronized (this) {
                        alarms.remove(frame.at(1));
                    }
                }
                break;
            case 3:
                synchronized (this) {
                    alarms.clear();
                }
                break;
            default:
                break;
        }
    }

    // ---- firmware upgrade (kind 4) ----

    private final RingFirmwareTransfer firmwareTransfer = new RingFirmwareTransfer();

    /**
     * The chip platform the ring advertises (0: upgraded over the ring's own block transfer,
     * 1: Goodix, 2: Nordic), which picks the app's upgrade procedure.
     */
    public synchronized StandInRing platform(int platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The last firmware image the ring received whole, or null.
     */
    public byte[] firmwareImage() {
        return firmwareTransfer.image();
    }

    /**
     * The blocks of firmware images the ring has taken so far.
     */
    public int firmwareBlocksReceived() {
        return firmwareTransfer.blocksReceived();
    }

    private void handleFirmwareTransfer(RingFrame frame) {
        byte[] answer = firmwareTransfer.handle(frame);
        if (answer != null) {
            // The block length goes back as 4/3, every block index as 4/1.
            send(4, frame.command == 3 ? 3 : 1, answer);
        }
    }

    // ---- replies ----

    private synchronized byte[] storedOr(int kind, int command, byte[] fallback) {
        RingFrame set = settings.get(key(kind, command));
        return set == null ? fallback : set.payload();
    }

    /**
     * The count, then one byte per workout type the ring offers.
     */
    private synchronized byte[] supportedTrainings() {
        byte[] data = new byte[1 + trainingTypes.size()];
        data[0] = (byte) trainingTypes.size();
        for (int i = 0; i < trainingTypes.size(); i++) {
            data[1 + i] = (byte) (int) trainingTypes.get(i);
        }
        return data;
    }

    private static byte[] dailyGoals(int steps, int calories, int minutes, int distance) {
        byte[] data = new byte[12];
        putLe(data, 0, steps, 4);
        putLe(data, 4, calories, 2);
        putLe(data, 6, minutes, 2);
        putLe(data, 8, distance, 4);
        return data;
    }

    /**
     * Count, then per record the value (width bytes) and the ring's time in seconds.
     */
    private synchronized byte[] records(int measure, int width) {
        List<long[]> list = records.getOrDefault(measure, new ArrayList<>());
        int count = Math.min(list.size(), 50);
        byte[] data = new byte[1 + count * (width + 4)];
        data[0] = (byte) count;
        int offset = 1;
        for (long[] record : list.subList(list.size() - count, list.size())) {
            putLe(data, offset, record[0], width);
            putLe(data, offset + width, ringSeconds(record[1]), 4);
            offset += width + 4;
        }
        return data;
    }

    private synchronized byte[] daySteps(int daysAgo) {
        RingDay day = day(daysAgo);
        byte[] data = new byte[17];
        data[0] = (byte) daysAgo;
        putLe(data, 1, day.activeMinutes, 4);
        // The history gives centimetres and ten-thousandths of a kilocalorie.
        putLe(data, 5, day.distance * 100, 4);
        putLe(data, 9, day.calories * 10000, 4);
        putLe(data, 13, day.steps, 4);
        return data;
    }

    private synchronized byte[] dayStepsDetails(int daysAgo) {
        int[] steps = day(daysAgo).stepsPerHalfHour;
        byte[] data = new byte[1 + steps.length * 2];
        data[0] = (byte) daysAgo;
        for (int i = 0; i < steps.length; i++) {
            putLe(data, 1 + i * 2, steps[i], 2);
        }
        return data;
    }

    private synchronized byte[] daySleep(int daysAgo) {
        List<int[]> stages = day(daysAgo).sleep;
        byte[] data = new byte[1 + stages.size() * 3];
        data[0] = (byte) daysAgo;
        for (int i = 0; i < stages.size(); i++) {
            data[1 + i * 3] = (byte) stages.get(i)[0];
            data[2 + i * 3] = (byte) stages.get(i)[1];
            data[3 + i * 3] = (byte) stages.get(i)[2];
        }
        return data;
    }

    /**
     * Page index (0 to 7) of a day's movement, one byte a minute (180 a page): the ring keeps no
     * movement readings, so every minute reads 0.
     */
    private static byte[] movementPage(int daysAgo, int index) {
        byte[] data = new byte[2 + 180];
        data[0] = (byte) daysAgo;
        data[1] = (byte) index;
        return data;
    }

    /**
     * Page index of pages of a day's five-minute series: day, index, then the page's values of
     * width bytes each, little-endian.
     */
    private synchronized byte[] page(int daysAgo, int index, int[] series, int pages, int width) {
        int perPage = series.length / pages;
        byte[] data = new byte[2 + perPage * width];
        data[0] = (byte) daysAgo;
        data[1] = (byte) index;
        for (int i = 0; i < perPage && index < pages; i++) {
            putLe(data, 2 + i * width, series[index * perPage + i], width);
        }
        return data;
    }

    /**
     * Sends a frame on the reply characteristic in packets of at most 20 bytes.
     */
    private void send(int kind, int command, byte[] data) {
        int length = HEADER_LENGTH + data.length;
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xfd;
        frame[1] = (byte) 0xda;
        frame[2] = (byte) (0x10 | ((length >> 8) & 0x01));
        frame[3] = (byte) length;
        frame[4] = (byte) kind;
        frame[5] = (byte) command;
        System.arraycopy(data, 0, frame, HEADER_LENGTH, data.length);
        // Packets are cut at 20 bytes, the payload of the default 23-byte ATT MTU, whatever MTU
        // the phone asks for.
        for (int offset = 0; offset < length; offset += MAX_PACKET) {
            byte[] packet = new byte[Math.min(MAX_PACKET, length - offset)];
            System.arraycopy(frame, offset, packet, 0, packet.length);
            notifyValue(NOTIFY, packet);
        }
    }

    private void notifyValue(UUID uuid, byte[] value) {
        Link current;
        BluetoothGattCharacteristic characteristic = null;
        synchronized (this) {
            current = link;
            if (current == null || !subscribed.contains(uuid)) {
                return;
            }
            for (BluetoothGattService service : gatt) {
                if (service.getCharacteristic(uuid) != null) {
                    characteristic = service.getCharacteristic(uuid);
                }
            }
        }
        if (characteristic != null) {
            current.notify(characteristic, value);
        }
    }

    /**
     * Epoch millis as the ring counts time: local wall-clock seconds.
     */
    private static long ringSeconds(long epochMillis) {
        return (epochMillis + TimeZone.getDefault().getOffset(epochMillis)) / 1000L;
    }

    private static long le(RingFrame frame, int offset, int width) {
        long value = 0;
        for (int i = width - 1; i >= 0; i--) {
            value = (value << 8) | frame.at(offset + i);
        }
        return value;
    }

    private static void putLe(byte[] data, int offset, long value, int width) {
        for (int i = 0; i < width; i++) {
            data[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private static void put3(byte[] data, int offset, int value) {
        putLe(data, offset, value, 3);
    }
}
