/*
 * Stand-in for AMap's location SDK (com.amap.api.location); see AMapLocationListener.
 */
package com.amap.api.location;

/** How often the client reports. The stand-in always reads GPS and never looks up addresses. */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
