/*
 * Base for RSA JWS providers that hands BaseJwsProvider a fixed set of six algorithms: RS256,
 * RS384 and RS512 (RSASSA-PKCS1-v1_5) and PS256, PS384 and PS512 (RSASSA-PSS).
 */
package o;

import com.nimbusds.jose.JWSAlgorithm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class RsaJwsAlgorithms
        extends BaseJwsProvider {

    /**
     * The JWS algorithms supported by this provider.
     */
    public static final Set<JWSAlgorithm> SUPPORTED_ALGORITHMS;

    static {
        Set<JWSAlgorithm> algs = new LinkedHashSet<JWSAlgorithm>();
        algs.add(JWSAlgorithm.RS256);
        algs.add(JWSAlgorithm.RS384);
        algs.add(JWSAlgorithm.RS512);
        algs.add(JWSAlgorithm.PS256);
        algs.add(JWSAlgorithm.PS384);
        algs.add(JWSAlgorithm.PS512);
        // LinkedHashSet keeps the listed order; the unmodifiable view stops callers changing the
        // shared set.
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }

    protected RsaJwsAlgorithms() {
        super(SUPPORTED_ALGORITHMS);
    }
}
