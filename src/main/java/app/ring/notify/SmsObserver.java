package app.ring.notify;

import android.Manifest;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import app.dao.MessagePushDao;

import background.IoScheduler;

import com.dravelio.ring.common.db.entity.MessagePushEntity;

import device.command.BleCommandSender;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import callback.ResultConsumer;

import logging.Logger;
import permission.PermissionChecker;

public class SmsObserver extends ContentObserver {

    private Context appContext;
    /**
     * Static so every instance shares it. It starts at class load time, so messages dated earlier
     * are never forwarded.
     */
    private static long lastSmsTime = System.currentTimeMillis();
    /**
     * Shared registration state: at most one observer is registered at a time, across all
     * instances.
     */
    private static boolean registered = false;
    private static SmsObserver registeredObserver;
    private Disposable subscription;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns null without READ_SMS, and both register and unregister then give up.
     */
    private static SmsObserver createObserver(Context context) {
        SmsObserver smsObserver;
        if (PermissionChecker.hasSelfPermissions(context, Manifest.permission.READ_SMS)) {
            smsObserver = new SmsObserver(context, new Handler());
        } else {
            smsObserver = null;
        }
        return smsObserver;
    }

    private boolean isMessageEnabled() {
        MessagePushEntity message = new MessagePushDao().getMessage();
        if (message != null && message.getMessageEnable() != null) {
            return message.getMessageEnable();
        }
        return false;
    }

    /**
     * Returns the newest inbox row only when it is unread and newer than lastSmsTime, which also
     * moves forward; repeated change callbacks for the same SMS therefore forward it once.
     */
    private synchronized Cursor querySms() {
        final String SMS_CONTENT = "content://sms/inbox";
        Cursor cursor = appContext.getContentResolver().query(Uri.parse(SMS_CONTENT), null, null, null, "date desc");
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int isRead = cursor.getInt(cursor.getColumnIndex("read"));
                Logger.log("read: " + isRead);
                // 如果没有读取消息，则处理
                if (isRead == 0) {
                    long currentSmsTime = cursor.getLong(cursor.getColumnIndex("date"));
                    Logger.log("date: " + currentSmsTime);
                    Logger.log("previousSmsTime: " + lastSmsTime);
                    if (currentSmsTime > lastSmsTime) {
                        lastSmsTime = currentSmsTime;
                        return cursor;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    private synchronized void subscribeSms() {
        // While an earlier query is still running, new change callbacks are dropped.
        if (subscription != null && !subscription.isDisposed()) {
            Logger.log("subscribe is disposed!");
            return;
        }
        // Nothing is sent when the message push flag is off or not stored.
        if (!isMessageEnabled()) {
            return;
        }
        // The query runs on the thread that subscribes, and only delivery to sendSmsMessage moves
        // to the IO scheduler.
        subscription = Observable.create(new ObservableOnSubscribe<Cursor>() {
            @Override
            public void subscribe(ObservableEmitter<Cursor> e) {
                Cursor cursor = querySms();
                if (cursor != null) {
                    e.onNext(cursor);
                    cursor.close();
                }
                e.onComplete();
            }
        })
                .observeOn(IoScheduler.io())
                .subscribe(new ResultConsumer<Cursor>() {
                               @Override
                               public void accept(Cursor cursor) {
                                   if (cursor == null) return;
                                   sendSmsMessage();
                               }
                           },
                        error -> error.printStackTrace());
    }

    public static boolean register(Context context) {
        SmsObserver smsObserver = createObserver(context);
        if (smsObserver == null) {
            Logger.log("SmsObserver is null!");
            return false;
        }

        Logger.log("SmsObserver register: " + registered);
        // A second call while registered does not register again; it just reports true.
        if (!registered) {
            registered = true;
            // 注册内容观察者
            Logger.log("SmsObserver registerContentObserver");
            try {
                context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true,
                        smsObserver);
                registeredObserver = smsObserver;
            } catch (Exception e) {
                e.printStackTrace();
                registered = false;
            }
        }
        return registered;
    }

    private void sendSmsMessage() {
        Logger.log("xq sendSmsMessage");
        // Sends the fixed byte 0x01 through setMessage; no content of the SMS goes to the device.
        BleCommandSender.getInstance().setMessage((byte) 0x01);
    }

    public static boolean unregister(Context context) {
        SmsObserver smsObserver = createObserver(context);
        if (smsObserver == null) {
            Logger.log("SmsObserver is null!");
            return false;
        }
        Logger.log("SmsObserver unregister");
        // 注销已注册的观察者实例
        context.getContentResolver().unregisterContentObserver(registeredObserver != null ? registeredObserver : smsObserver);
        registeredObserver = null;
        registered = false;
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Logger.log("SmsObserver onChange: " + selfChange);
        Logger.log("thread name: " + Thread.currentThread().getName());
        subscribeSms();
    }
}
