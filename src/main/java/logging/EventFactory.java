/* Makes the view info of the scanner options. */
package logging;

import barcode.Entry;

public interface EventFactory {
    Entry createViewInfo();
}
