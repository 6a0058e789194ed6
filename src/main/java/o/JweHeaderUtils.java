package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;

public class JweHeaderUtils {
    /**
     * Gets and validates the algorithm "alg" header parameter from the specified
     * JWE header.
     *
     * @param header A valid JWE header. It must not be {@code null}.
     * @return The algorithm, from the JWE header.
     * @throws JOSEException If the JWE algorithm ("alg") header parameter couldn't
     *                       be obtained.
     */
    public static JWEAlgorithm requireAlgorithm(JWEHeader header)
            throws JOSEException {

        JWEAlgorithm alg = header.getAlgorithm();
        if (alg == null) {
            throw new JOSEException ("The algorithm \"alg\" header parameter must not be null");
        }
        return alg;
    }
}
