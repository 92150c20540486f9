/* URL bookmark in a barcode. */
package common;

public class UrlData {
    public String title;
    public String url;
}
