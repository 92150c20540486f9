/* Picks a security provider. */
package crypto;

import java.security.GeneralSecurityException;

public interface ProviderPolicy {
    Object getSecurityProvider(String name) throws GeneralSecurityException;
}
