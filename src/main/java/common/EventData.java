/* Calendar event in a barcode. */
package common;

public class EventData {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    /**
     * Start and end carry only raw date text; every field starts null until it is filled.
     */
    public DateTimeData start;
    public DateTimeData end;
}
