/* A geo point value. */
package barcode;

public final class GeoInfo {
    /**
     * Latitude and longitude are stored as given, with no range check.
     */
    public final double lat;
    public final double lng;

    public GeoInfo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
