package app.ring.notify;

/**
 * One row of the message reminder list: the message type code the ring knows (0 phone, 1 SMS,
 * 2 WeChat, 3 QQ, ... 128 others), its icon and name, and whether the ring lights up for it.
 */
public class NotificationItem {

    private final int type;
    private final int iconRes;
    private final int titleRes;
    /**
     * The only field that changes; type and the icon and title resource ids stay as the row was
     * built.
     */
    private boolean enabled;

    public NotificationItem(int type, int iconRes, int titleRes, boolean enabled) {
        this.type = type;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
