/* Date and time of a calendar event. */
package common;

public class DateTimeData {
    public String rawValue;
}
