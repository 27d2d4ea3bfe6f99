package location;

/**
 * One location fix handed by a map screen to the GPS workout recorder, whichever map SDK
 * delivered it. converted is true for fixes from Google's fused provider; the recorder passes it
 * on as the isGoogleMap flag of the distance computation.
 */
public class LocationInfo {
    /**
     * Set once in the constructor, since the SDK that produced a fix does not change.
     */
    private final boolean converted;
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * Metres per second.
     */
    private float speed;
    /**
     * Metres.
     */
    private float accuracy;
    /**
     * Milliseconds since the epoch.
     */
    private long time;

    /**
     * Coordinates and readings stay 0 until their setters are called.
     */
    public LocationInfo(boolean converted) {
        this.converted = converted;
    }

    public boolean isConverted() {
        return converted;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
