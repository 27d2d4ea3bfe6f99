package com.caltenex.ble.conn.queue;

import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.proxy.StepsProxy;
import com.caltenex.ble.log.BleLog;

import java.util.LinkedList;

import message.CommandMessage;

/**
 * The single queue of GATT operations: only one write or read is in flight at a time, because
 * the GATT accepts one request until its callback. Whoever gets that callback calls
 * messageHandleComplete, which writes the next packet of the current frame or starts the next
 * message; a missing call stalls every later message.
 */
public class BleMessageQueueManage {

    private final LinkedList<CommandMessage> queue = new LinkedList<>();
    private CommandMessage current;
    private StepsProxy characteristicRead;

    private BleMessageQueueManage() {
    }

    public static BleMessageQueueManage getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final BleMessageQueueManage INSTANCE = new BleMessageQueueManage();
    }

    /**
     * The proxy that performs TYPE_READ messages.
     */
    public synchronized void setCharacteristicRead(StepsProxy characteristicRead) {
        this.characteristicRead = characteristicRead;
    }

    /**
     * TYPE_BLE and TYPE_READ go to the end. TYPE_NOTIFICATION and TYPE_SHUTTER go after the
     * notification and shutter messages already waiting but before every other one, keeping
     * their own order; a new shutter message replaces one still waiting.
     */
    public synchronized void insert(CommandMessage message) {
        // Example: with [N1, S1, B1] waiting, a new N2 gives [N1, S1, N2, B1]. A new S2 then gives
        // [N1, N2, S2, B1].
        int type = message.getType();
        if (type == CommandMessage.TYPE_NOTIFICATION || type == CommandMessage.TYPE_SHUTTER) {
            if (type == CommandMessage.TYPE_SHUTTER) {
                // Only waiting messages are replaced. A shutter message already in flight is not
                // in the queue.
                queue.removeIf(waiting -> waiting.getType() == CommandMessage.TYPE_SHUTTER);
            }
            int index = 0;
            while (index < queue.size() && isUrgent(queue.get(index))) {
                index++;
            }
            queue.add(index, message);
        } else {
            queue.add(message);
        }

        // Only an idle queue starts work here. Otherwise the message waits for the completion of
        // the one in flight.
        if (current == null) {
            handleNext();
        }
    }

    /**
     * Called when the GATT finished the operation in flight.
     */
    public synchronized void messageHandleComplete() {
        // A write message stays current until writeNextPacket reports its frame done. A read ends
        // with its one completion.
        if (current != null && current.getType() != CommandMessage.TYPE_READ
                && BleWriteCharacteristicProxy.getInstance().writeNextPacket()) {
            return;
        }
        // A completion with nothing in flight just starts the next waiting message.
        current = null;
        handleNext();
    }

    private boolean isUrgent(CommandMessage message) {
        return message.getType() == CommandMessage.TYPE_NOTIFICATION
                || message.getType() == CommandMessage.TYPE_SHUTTER;
    }

    /**
     * Starts the first waiting message. The read and write proxies complete the message
     * themselves when they cannot start it, which moves on to the next.
     */
    private void handleNext() {
        current = queue.poll();
        if (current == null) {
            return;
        }

        BleLog.d("handle message type: " + current.getType());
        if (current.getType() == CommandMessage.TYPE_READ) {
            if (characteristicRead == null) {
                messageHandleComplete();
                return;
            }
            // Only the first data byte is passed to the read.
            characteristicRead.readCharacteristic2(current.getData()[0]);
        } else {
            BleWriteCharacteristicProxy.getInstance().writeMessage(current);
        }
    }
}
