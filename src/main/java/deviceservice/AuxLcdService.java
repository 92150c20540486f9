/* The MoreFun device service interface. */
package deviceservice;

import android.os.IInterface;

public interface AuxLcdService extends IInterface {
}
