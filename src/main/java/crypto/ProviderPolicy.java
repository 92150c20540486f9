/* Makes an instance over the first security provider that can. */
package crypto;

import java.security.GeneralSecurityException;

public interface ProviderPolicy {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
