/* Geo point in a barcode. */
package common;

public class GeoData {
    public double lat;
    public double lng;
}
