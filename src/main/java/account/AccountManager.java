package account;

import ble.BleManager;

/**
 * The state of the link to the bound ring as the screens and commands check it: 0 disconnected,
 * 1 connecting, 2 connected, set by the connection service. It also says whether the service
 * reconnects a dropped link, and whether a firmware upgrade has started, during which the ring
 * restarts.
 */
public class AccountManager {

    /**
     * Volatile so a write from any thread is seen by readers on every other thread. There is no
     * lock, so a check followed by a set is not atomic.
     */
    private volatile int connectState = 0;
    private volatile boolean autoReconnect = true;
    private volatile boolean startUpgrade = false;

    private AccountManager() {
    }

    /**
     * The holder class, and with it the instance, is initialized on the first call only. Class
     * initialization runs once even under concurrent calls.
     */
    public static AccountManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AccountManager INSTANCE = new AccountManager();
    }

    /**
     * Only state 2 counts, so connecting (1) reads as not connected.
     */
    public boolean isConnected() {
        return connectState == 2;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    /**
     * Drops the link to the ring; whether it comes back depends on auto reconnect.
     */
    public void disconnect() {
        BleManager.getInstance().disconnect();
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public boolean isStartUpgrade() {
        return startUpgrade;
    }

    public void setStartUpgrade(boolean startUpgrade) {
        this.startUpgrade = startUpgrade;
    }
}
