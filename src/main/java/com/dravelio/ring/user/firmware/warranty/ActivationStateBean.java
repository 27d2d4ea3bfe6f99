package com.dravelio.ring.user.firmware.warranty;

import com.caltenex.ble.conn.type.CRPActivationState;

import java.util.Date;

/**
 * The warranty record kept on the phone (as JSON, by WarrantyInfo): the ring's activation state,
 * the activation code sent to the ring, and when that state was reached.
 */
public class ActivationStateBean {

    private CRPActivationState activationState;
    /**
     * Only the state and the time have setters; the code is fixed once the record is built.
     */
    private long code;
    /**
     * May be null, and the warranty screen then shows both dates as unknown.
     */
    private Date time;

    /**
     * Taken as given; a null state or time is stored as it is.
     */
    public ActivationStateBean(CRPActivationState activationState, long code, Date time) {
        this.activationState = activationState;
        this.code = code;
        this.time = time;
    }

    public CRPActivationState getActivationState() {
        return activationState;
    }

    public void setActivationState(CRPActivationState activationState) {
        this.activationState = activationState;
    }

    public long getCode() {
        return code;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
