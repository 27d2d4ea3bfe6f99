package app.convert;

import android.app.Notification;
import android.content.Context;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.MessagePushEntity;

import app.ring.notify.SmsObserver;
import device.command.BleCommandSender;
import logging.Logger;

/**
 * Holds the message reminder switches the phone works by, and lights the ring for each incoming
 * call, SMS or app notification whose switch is on: the ring is sent the message type code
 * (0 phone, 1 SMS, 2 WeChat, 3 QQ, 5 Twitter, 128 any other app). SMS are watched through
 * SmsObserver, which runs only while the SMS switch is on.
 */
public class MessagePushManager {

    private static final int TYPE_PHONE = 0;
    private static final int TYPE_SMS = 1;
    private static final int TYPE_WECHAT = 2;
    private static final int TYPE_QQ = 3;
    private static final int TYPE_TWITTER = 5;
    private static final int TYPE_OTHERS = 128;

    /**
     * Never null: sync replaces a null argument with a new entity.
     */
    private MessagePushEntity message = new MessagePushEntity();

    private MessagePushManager() {
    }

    /**
     * The instance is created on the first getInstance call; class initialisation makes that
     * thread-safe.
     */
    private static class Holder {
        private static final MessagePushManager INSTANCE = new MessagePushManager();
    }

    public static MessagePushManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Takes the switches just saved (or loaded when the monitor starts; null means none saved
     * yet, so all off), and starts or stops watching SMS to match.
     */
    public void sync(MessagePushEntity message) {
        this.message = message == null ? new MessagePushEntity() : message;
        Context context = RingApplication.getAppContext();
        if (isEnabled(TYPE_SMS)) {
            SmsObserver.register(context);
        } else {
            SmsObserver.unregister(context);
        }
    }

    /**
     * A notification posted on the phone. Calls (the dialer's call notifications) count as phone
     * calls; notifications of the default SMS app are left to SmsObserver, so no SMS lights the
     * ring twice; any app without a switch of its own counts as "others".
     */
    public void onNotificationPosted(String packageName, String category, String smsPackage) {
        int type;
        // The category is checked before the package, so a call notification from the SMS app
        // still counts as a phone call.
        if (Notification.CATEGORY_CALL.equals(category)) {
            type = TYPE_PHONE;
        } else if (packageName.equals(smsPackage)) {
            return;
        } else {
            type = typeOf(packageName);
        }
        if (!isEnabled(type)) {
            return;
        }
        Logger.info("push message type " + type + " from " + packageName);
        // The byte cast keeps the low 8 bits, so 128 goes out as the byte 0x80 (-128 as a signed
        // value).
        BleCommandSender.getInstance().setMessage((byte) type);
    }

    /**
     * Names must match exactly; any other package of the same vendor counts as "others".
     */
    private static int typeOf(String packageName) {
        switch (packageName) {
            case "com.tencent.mm":
                return TYPE_WECHAT;
            case "com.tencent.mobileqq":
                return TYPE_QQ;
            case "com.twitter.android":
                return TYPE_TWITTER;
            default:
                return TYPE_OTHERS;
        }
    }

    /**
     * The default branch covers TYPE_OTHERS and any type not listed.
     */
    private boolean isEnabled(int type) {
        Boolean enabled;
        switch (type) {
            case TYPE_PHONE:
                enabled = message.getPhoneEnable();
                break;
            case TYPE_SMS:
                enabled = message.getMessageEnable();
                break;
            case TYPE_WECHAT:
                enabled = message.getWechatEnable();
                break;
            case TYPE_QQ:
                enabled = message.getQqEnable();
                break;
            case TYPE_TWITTER:
                enabled = message.getTwitterEnable();
                break;
            default:
                enabled = message.getOthersEnable();
                break;
        }
        // A switch that was never set (null) counts as off instead of failing on unboxing.
        return enabled != null && enabled;
    }
}
