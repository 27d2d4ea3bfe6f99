/*
 * Holds a status code and key, hash and remaining-amount strings; only status and key are readable
 * from outside, and @Keep stops code shrinking from renaming or removing the fields.
 */
package com.dravelio.ring.common.network.entity;

import androidx.annotation.Keep;

@Keep
public class GomoreAuthCodeEntity {
    private int status;
    private String key;
    private String hash;
    private String remaining_amount;

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "Saitama:::GomoreAuthCodeEntity{" +
                "status=" + status +
                ", key='" + key + '\'' +
                ", hash='" + hash + '\'' +
                ", remaining_amount='" + remaining_amount + '\'' +
                '}';
    }
}
