/* The MoreFun printer interface. */
package morefun;

import android.os.IInterface;

public interface MfPrinter extends IInterface {
}
