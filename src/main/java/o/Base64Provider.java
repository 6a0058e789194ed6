/*
 * Extends JoseProvider with one operation that yields a Base64URL value and may throw
 * JOSEException.
 */
package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.util.Base64URL;

public interface Base64Provider extends JoseProvider {
    Base64URL getBase64() throws JOSEException;
}
