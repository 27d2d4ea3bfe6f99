package com.dravelio.ring.health.Insights.model;

import androidx.annotation.Keep;

/**
 * Body of the insight workflow run: the inputs, the response mode and the user the run is made
 * for. The field names are the serialized keys, so response_mode keeps its underscore.
 */
@Keep
public class InsightRequestEntity {
    private InputEntity inputs;
    private String response_mode;
    private String user;

    public void setInputs(InputEntity inputs) {
        this.inputs = inputs;
    }

    /**
     * The setter name is camelCase, but the field keeps the underscore because its name is the
     * serialized key.
     */
    public void setResponseMode(String response_mode) {
        this.response_mode = response_mode;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
