/*
 * Top-level recovery request: an Inputs object plus response mode and user Strings.
 */
package com.dravelio.ring.health.recovery.model;

import androidx.annotation.Keep;

@Keep
public class RecoveryRequestEntity {
    private Inputs inputs;
    /**
     * The field keeps its underscore name while its accessors are getResponseMode and
     * setResponseMode.
     */
    private String response_mode;
    private String user;

    public Inputs getInputs() {
        return inputs;
    }

    public String getResponseMode() {
        return response_mode;
    }

    public String getUser() {
        return user;
    }

    public void setInputs(Inputs inputs) {
        this.inputs = inputs;
    }

    public void setResponseMode(String response_mode) {
        this.response_mode = response_mode;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
