/*
 * A kinded record: 5 a name, 4 a contact, 3 a calendar event (values in constructor order),
 * 14 the event of the scanner options.
 */
package data;

import common.ModelType;
import common.ScannerEvent;

public final class DataRecord {
    public final int kind;
    public final Object[] values;
    public ModelType modelType;
    public ScannerEvent options;

    public DataRecord(int kind) {
        this.kind = kind;
        // The plain-kind form gets an empty values array, never null, so readers can check its
        // length instead of checking for null.
        this.values = new Object[0];
    }

    /**
     * Shared by the three public forms; values keep the argument order, so for a name values[0] is
     * formattedName and values[6] is suffix.
     */
    private DataRecord(int kind, Object... values) {
        this.kind = kind;
        this.values = values;
    }

    public DataRecord(String formattedName, String pronunciation, String prefix, String first, String middle,
                      String last, String suffix, int kind) {
        this(kind, formattedName, pronunciation, prefix, first, middle, last, suffix);
    }

    public DataRecord(DataRecord name, String organization, String title, Object phones, Object emails,
                      Object urls, Object addresses, int kind) {
        this(kind, name, organization, title, phones, emails, urls, addresses);
    }

    /**
     * With seven String arguments and an int, Java picks the name form over this one because it is
     * more specific; start and end must be passed as non-String objects to reach the event form.
     */
    public DataRecord(String summary, String description, String location, String organizer, String status,
                      Object start, Object end, int kind) {
        this(kind, summary, description, location, organizer, status, start, end);
    }
}
