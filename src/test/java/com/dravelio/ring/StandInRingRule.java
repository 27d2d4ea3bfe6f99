package com.dravelio.ring;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.caltenex.ble.scan.CRPScanRecordParser;
import com.caltenex.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.common.ble.config.BandConfigInitiator;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.dao.BandConfigDao;
import ble.ScanResultFactory;
import device.DeviceManager;
import device.DeviceSettings;
import standin.ring.StandInRing;
import store.BandStore;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone around the app in ring tests: Bluetooth LE on, location on, the stand-in ring
 * (standin.ring.StandInRing) advertising in range, and its model in phact's band configuration,
 * which the app loads as at its start. It plugs the ring into Robolectric's shadowed Bluetooth:
 * each running scan hears the rings in range; each GATT the app opens to a ring gets its
 * services, connects while the ring is in range (else waits, and gives up after 30 s as Android
 * does), and carries the app's writes, reads and subscriptions to the ring and the ring's
 * notifications back, each answer delivered later on the main looper as a radio would. Services
 * the app starts or stops are run as Android would (idle()). Each ring gets an address of its
 * own, so no connection state of an earlier test is met again; after the test the rings leave
 * range.
 */
public class StandInRingRule extends ExternalResource {

    /**
     * Android gives up a direct connect after 30 s. giveUp is posted this far ahead.
     */
    private static final long CONNECT_TIMEOUT_MS = 30000;
    private static final int GATT_ERROR = 133;

    /**
     * Static, so addresses stay distinct across every test in the process. The count's high and
     * low bytes become the last two octets: ring 258 ends in 01:02.
     */
    private static int ringCount;
    /**
     * Raised before each upload, so every load in the process carries a new version. The first one
     * is 1001.
     */
    private static int bandConfigVersion = 1000;

    /**
     * Each rule instance makes a fresh ring, so each test gets a new address.
     */
    public final StandInRing ring = newRing("R02");

    private final List<StandInRing> nearby = new ArrayList<>();
    /** GATTs opened to a ring that has not answered yet. */
    private final List<Relay> attempts = new ArrayList<>();
    private final Map<StandInRing, Relay> links = new HashMap<>();
    private final Map<ScanCallback, Set<StandInRing>> heard = new HashMap<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    /**
     * Every answer and scan result is posted here. It reaches the app only when the test idles the
     * main looper.
     */
    private final Handler radio = new Handler(Looper.getMainLooper());

    /**
     * A ring with an address no other ring of the run has.
     */
    public static StandInRing newRing(String name) {
        ringCount++;
        return new StandInRing(name, String.format("D0:A5:00:00:%02X:%02X", ringCount >> 8, ringCount & 0xff));
    }

    @Override
    protected void before() {
        // Bluetooth LE, the adapter and location are switched on before the ring comes into range
        // and the app is told its model.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        bringInRange(ring);
        loadBandConfig(ring);
    }

    @Override
    protected void after() {
        // Rings leave range first, so retries still queued cannot connect. Idling then delivers
        // the pending deliveries before the bound device is cleared.
        for (StandInRing each : nearby) {
            each.setInRange(false);
        }
        ShadowLooper.idleMainLooper();
        DeviceManager.getInstance().saveSettings(null);
    }

    /**
     * Puts phact's band configuration row for each ring's model and lets the app fetch it as at
     * its start.
     */
    public void loadBandConfig(StandInRing... rings) {
        StringBuilder bands = new StringBuilder("[");
        // bandId is the ring's index plus one. Every ring gets the same features list.
        for (int i = 0; i < rings.length; i++) {
            bands.append(i == 0 ? "" : ",").append("{\"bandId\":").append(i + 1)
                    .append(",\"broadcastName\":\"").append(rings[i].name())
                    .append("\",\"firmwareType\":\"").append(rings[i].firmwareType())
                    .append("\",\"logo\":\"\",\"features\":[5]}");
        }
        TestRingApplication.SERVER.phact().setBandConfig(++bandConfigVersion, bands.append("]").toString());
        // setup fetches off this thread. Only the last ring's row is waited for, every 20 ms and
        // for at most 5 s.
        new BandConfigInitiator().setup(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 5000;
        // At least one ring is needed. With none, rings[rings.length - 1] throws.
        while (new BandConfigDao().findFirstByKey(rings[rings.length - 1].firmwareType()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("band configuration not loaded");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The ring advertises where the phone's scanner hears it, and connects when the app opens a
     * GATT to it.
     */
    public void bringInRange(StandInRing ring) {
        // Calling this again for the same ring does not list it twice.
        if (!nearby.contains(ring)) {
            nearby.add(ring);
        }
        ring.setInRange(true);
        // Every GATT still waiting retries on the next idle, and each one checks its own ring. The
        // loop iterates over a copy because tryConnect removes from attempts.
        for (Relay attempt : new ArrayList<>(attempts)) {
            radio.post(attempt::tryConnect);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(ring.address());
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(ring.name());
        // Every connectGatt to this address is passed through attach.
        shadowDevice.setGattConnectionInterceptor(gatt -> attach(ring, gatt));
    }

    /**
     * The ring as the scan screen leaves it after a long press: bound, with the app's connection
     * service to be started by the next screen.
     */
    public void bind() {
        CRPScanRecordInfo info = CRPScanRecordParser.parseScanRecord(ring.advertisement());
        DeviceSettings settings = new ScanResultFactory().create(ring.name(), ring.address(),
                info.getFirmwareType(), info.getColor(), info.getType());
        settings.setSize(info.getSize());
        settings.setMcuPlatform(info.getPlatform());
        BandStore.save(settings);
    }

    /**
     * Runs what is due on the main looper and the services the app started or stopped, until
     * nothing is left.
     */
    public void idle() {
        // Capped at 20 rounds, so work that keeps posting itself cannot hang the test. After 20
        // rounds it returns without error.
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            boolean ran = runServices();
            // advertise posts results rather than delivering them, so a round that advertised
            // needs another round to deliver them.
            if (!advertise() && !ran && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /**
     * Each running scan hears each ring in range once.
     */
    private boolean advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        boolean heard = false;
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            for (StandInRing each : nearby) {
                // A ring is reported once per callback. A scan started later under a new callback
                // hears it again.
                if (each.isInRange() && this.heard.computeIfAbsent(callback, c -> new HashSet<>()).add(each)) {
                    ScanResult result = new ScanResult(adapter.getRemoteDevice(each.address()),
                            ScanRecord.parseFromBytes(each.advertisement()), -58, SystemClock.elapsedRealtimeNanos());
                    radio.post(() -> callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
                    heard = true;
                }
            }
        }
        return heard;
    }

    /**
     * Lets time pass on the main looper (e.g. a reconnect delay), then idles.
     */
    public void idleFor(long millis) {
        // Delayed messages due within millis run first, then the services and scans settle.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    private boolean runServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean ran = false;
        Intent intent;
        // The first start of a service creates it. Later starts reuse the controller and only call
        // onStartCommand again, as Android does for a running service.
        while ((intent = app.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<?> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(serviceClass(name), intent).create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 0);
            ran = true;
        }
        while ((intent = app.getNextStoppedService()) != null) {
            // Stopping a service that was never started is ignored but still counts as work done.
            ServiceController<?> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
            ran = true;
        }
        return ran;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Service> serviceClass(String name) {
        try {
            return (Class<? extends android.app.Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void attach(StandInRing ring, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        for (BluetoothGattService service : ring.newGatt()) {
            shadowGatt.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                // Only characteristics with the notify property are allowed, so subscribing to any
                // other one fails as it would on a device.
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
        }
        Relay relay = new Relay(ring, gatt, shadowGatt.getGattCallback());
        // The relay takes the app's place as the GATT callback and keeps the app's callback for
        // delivering answers.
        shadowGatt.setGattCallback(relay);
        attempts.add(relay);
        // The connect and the timeout are both posted. Whichever runs while the relay is still in
        // attempts decides the outcome.
        radio.post(relay::tryConnect);
        // Android gives up a direct connect after 30 s with status 133.
        radio.postDelayed(relay::giveUp, CONNECT_TIMEOUT_MS);
    }

    /**
     * Sits between a GATT and the app's callback: what the app does on the GATT reaches the ring
     * at once, and every answer reaches the app later on the main looper, unless the GATT was
     * closed by then.
     */
    private final class Relay extends BluetoothGattCallback implements StandInRing.Link {
        private final StandInRing ring;
        private final BluetoothGatt gatt;
        private final ShadowBluetoothGatt shadowGatt;
        private final BluetoothGattCallback app;

        Relay(StandInRing ring, BluetoothGatt gatt, BluetoothGattCallback app) {
            this.ring = ring;
            this.gatt = gatt;
            this.shadowGatt = Shadow.extract(gatt);
            this.app = app;
        }

        void tryConnect() {
            Relay current = links.get(ring);
            // A closed GATT that still holds the link frees the ring, so a newer GATT can take it.
            if (current != null && current.shadowGatt.isClosed()) {
                // Closing a GATT ends its link.
                links.remove(ring);
                ring.onDisconnected();
            }
            // The relay connects only if it is still pending, its GATT is open, the ring is in
            // range and no other GATT holds the ring. Otherwise it waits for bringInRange or
            // giveUp.
            if (attempts.contains(this) && !shadowGatt.isClosed() && ring.isInRange() && !ring.isConnected()) {
                attempts.remove(this);
                links.put(ring, this);
                ring.onConnected(this);
                shadowGatt.notifyConnection(ring.address());
            }
        }

        void giveUp() {
            // remove returns false once the relay has connected, so a connected GATT never gets
            // the timeout.
            if (attempts.remove(this) && !shadowGatt.isClosed()) {
                app.onConnectionStateChange(gatt, GATT_ERROR, BluetoothProfile.STATE_DISCONNECTED);
            }
        }

        /**
         * Whether the GATT is closed is checked at delivery, not when posting. A close before the
         * looper runs drops the answer.
         */
        private void later(Runnable delivery) {
            radio.post(() -> {
                if (!shadowGatt.isClosed()) {
                    delivery.run();
                }
            });
        }

        @Override
        public void notify(BluetoothGattCharacteristic characteristic, byte[] value) {
            // The app receives its own copy, so later changes to the ring's array do not reach it.
            byte[] copy = value.clone();
            later(() -> app.onCharacteristicChanged(gatt, characteristic, copy));
        }

        @Override
        public void drop() {
            // The shadow reports this through onConnectionStateChange below, which also frees the
            // link.
            shadowGatt.notifyDisconnection(ring.address());
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && !ring.isConnected()) {
                // A connect() with the ring away finds nothing.
                return;
            }
            // Only the GATT holding the link frees the ring. A disconnect on any other GATT leaves
            // the ring's connection alone.
            if (newState == BluetoothProfile.STATE_DISCONNECTED && links.get(ring) == this) {
                links.remove(ring);
                ring.onDisconnected();
            }
            later(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            later(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The ring sees the write at once. The app's acknowledgement comes later.
            ring.onDescriptorWrite(descriptor, descriptor.getValue());
            later(() -> app.onDescriptorWrite(gatt, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            ring.onWrite(characteristic, characteristic.getValue());
            later(() -> app.onCharacteristicWrite(gatt, characteristic, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            // The value returned is the ring's at read time, not the one the shadow passed in.
            byte[] current = ring.read(characteristic.getUuid());
            later(() -> app.onCharacteristicRead(gatt, characteristic, current, status));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            later(() -> app.onReadRemoteRssi(gatt, rssi, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            later(() -> app.onMtuChanged(gatt, mtu, status));
        }
    }
}
