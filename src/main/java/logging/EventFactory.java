/* Makes the logged event of the scanner options. */
package logging;

import barcode.Entry;

public interface EventFactory {
    Entry createEvent();
}
