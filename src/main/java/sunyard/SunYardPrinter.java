/* The SunYard printer interface. */
package sunyard;

import android.os.IInterface;

public interface SunYardPrinter extends IInterface {
}
