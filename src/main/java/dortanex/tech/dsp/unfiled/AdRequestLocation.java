/*
 * One location fix; setLocation sets latitude, longitude and accuracy together from an Android
 * Location.
 */
package dortanex.tech.dsp.unfiled;

public class AdRequestLocation {
    private double latitude;
    private double longitude;
    /**
     * Holds Location.getAccuracy, in meters.
     */
    private float precision;

    public void setLocation(double latitude, double longitude, float precision) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.precision = precision;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getPrecision() {
        return precision;
    }
}
