/* A wifi value, or an event holding a record. */
package barcode;

import data.DataRecord;

public final class Entry {
    public final String ssid;
    public final int type;
    public final String password;
    public final DataRecord record;

    /**
     * In the wifi form record stays null, so a reader can tell the two forms apart by whether
     * record is set.
     */
    public Entry(String ssid, int type, String password) {
        this.ssid = ssid;
        this.type = type;
        this.password = password;
        this.record = null;
    }

    /**
     * In the event form ssid and password are null, and type is kept beside the record.
     */
    public Entry(DataRecord record, int type) {
        this.ssid = this.password = null;
        this.type = type;
        this.record = record;
    }
}
