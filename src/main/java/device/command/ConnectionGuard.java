/*
 * Runs an action only while the account manager reports a connection, and returns that connected
 * flag.
 */
package device.command;

import account.AccountManager;

public abstract class ConnectionGuard {

    public static boolean runIfConnected(Action action) {
        boolean connected = AccountManager.getInstance().isConnected();
        if (connected) {
            action.call();
        }
        return connected;
    }
}
