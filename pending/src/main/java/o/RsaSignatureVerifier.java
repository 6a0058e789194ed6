package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.util.Base64URL;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.Set;

/**
 * Verifies RSA signatures of JSON Web Signatures (JWS).
 */
public class RsaSignatureVerifier extends JcaContextBase
	implements SignatureVerifier {


	/**
	 * The public RSA key.
	 */
	private final RSAPublicKey publicKey;


	private final AlgorithmFilter algorithmFilter = new AlgorithmFilter();


	/**
	 * Creates a new RSA verifier.
	 *
	 * @param publicKey The public RSA key to use for verification. Must not be
	 *                  {@code null}.
	 */
	public RsaSignatureVerifier(final RSAPublicKey publicKey) {

		this(publicKey, null);
	}


	/**
	 * Creates a new RSA verifier.
	 *
	 * @param publicKey           The public RSA key to use for verification.
	 *                            Must not be {@code null}.
	 * @param defJWSAlgs          The set handed to the algorithm filter; may be
	 *                            {@code null}.
	 */
	public RsaSignatureVerifier(final RSAPublicKey publicKey, final Set<String> defJWSAlgs) {

		if (publicKey == null) {
			throw new IllegalArgumentException("The public RSA key must not be null");
		}

		this.publicKey = publicKey;
		// A null set is passed through unchanged; what the filter then allows is decided by the
		// filter, not here.
		algorithmFilter.setAlgorithms(defJWSAlgs);
	}


	@Override
	public boolean verify(final JWSHeader header, final byte[] signedInput, final Base64URL signature)
		throws JOSEException {

		// Reject the header if the filter does not allow it
		if (! algorithmFilter.isAllowed(header)) {
			return false;
		}

		// The provider comes from the JCA context, so verification uses whatever provider was
		// configured on this instance.
		Signature verifier = RsaSignatures.getInstance(header.getAlgorithm(), jcaContext().getProvider());

		try {
			verifier.initVerify(publicKey);

		} catch (InvalidKeyException e) {

			throw new JOSEException("Invalid public RSA key: " + e.getMessage(), e);
		}

		try {
			verifier.update(signedInput);

			return verifier.verify(signature.decode());

		} catch (SignatureException e) {

			// Signature is malformed or verification failed, report as
			// invalid signature.
			return false;
		}
	}
}
