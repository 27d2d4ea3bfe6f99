package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPActivityReminderInfo;

/**
 * Activity (sedentary) reminders: the reminder itself and the settings read back from the ring.
 */
public interface CRPActivityReminderListener {
    /**
     * The ring asks the wearer to move.
     */
    void onActivityReminder();

    /**
     * The reminder settings stored on the ring.
     */
    void onActivityReminderDetails(CRPActivityReminderInfo activityReminderInfo);
}
