package com.caltenex.ble.conn.listener;

/**
 * Replies about the user id bound to the ring.
 */
public interface CRPUserIdBoundListener {
    /**
     * There is one callback for each kind of reply: bind, auth and delete.
     */
    void onBoundState(boolean isBound);

    void onAuthState(boolean isAuth);

    void onDeleteState(boolean isDeleted);
}
