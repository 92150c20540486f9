/* A URL bookmark value. */
package barcode;

public final class BookmarkInfo {
    public final String title;
    public final String url;
    public final boolean flag;

    /**
     * Each argument is stored as given; nothing checks title or url for null.
     */
    public BookmarkInfo(String title, String url, boolean flag) {
        this.title = title;
        this.url = url;
        this.flag = flag;
    }
}
