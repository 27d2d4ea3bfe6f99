package app.ring.heartrate;

/**
 * Sleep time per stage: deep, light and awake.
 */
public class MinMaxAverage {

    private float deepSleep;
    private float lightSleep;
    private float awakeSleep;

    public float getDeepSleep() {
        return deepSleep;
    }

    public float getLightSleep() {
        return lightSleep;
    }

    public float getAwakeSleep() {
        return awakeSleep;
    }

    public void setDeepSleep(float deepSleep) {
        this.deepSleep = deepSleep;
    }

    public void setLightSleep(float lightSleep) {
        this.lightSleep = lightSleep;
    }

    public void setAwakeSleep(float awakeSleep) {
        this.awakeSleep = awakeSleep;
    }
}
