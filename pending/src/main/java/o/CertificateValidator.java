/*
 * Contract that checks an X.509 certificate against a map of network configurations.
 */
package o;

import java.security.cert.X509Certificate;
import java.util.Map;

public interface CertificateValidator {
	CertificateCheckResult check(X509Certificate cert, Map<String, ? extends NetworkConfig> networkConfigMap);
}
