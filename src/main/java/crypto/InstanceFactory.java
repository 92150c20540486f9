/* Makes an instance over a provider; the host hands it in. */
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface InstanceFactory {
    Object getInstance(String name, Provider provider) throws GeneralSecurityException;
}
