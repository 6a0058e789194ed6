/*
 * Builds a server-side JSSE SSLContext and passes it to the base class along with the cipher,
 * protocol and client-auth settings. Key material comes either from a private key with its
 * certificate chain or from a ready KeyManagerFactory, and one of the two is required. Trust comes
 * from explicit certificates, a factory, or the JSSE default. Positive session cache size and
 * timeout values are applied to the server session context. Any non-SSL failure during setup is
 * rethrown as an SSLException.
 */
package o;

import io.netty.handler.ssl.ApplicationProtocolConfig;
import io.netty.handler.ssl.ClientAuth;

import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.TrustManagerFactory;

@Deprecated
public final class LegacyServerSslContext extends BaseSslContext {
	LegacyServerSslContext(Provider provider, X509Certificate[] trustCertificates, TrustManagerFactory trustManagerFactory, X509Certificate[] keyCertificates, PrivateKey key, String keyPassword, KeyManagerFactory keyManagerFactory, Iterable<String> ciphers, CipherSuiteSelector cipherFilter, ApplicationProtocolConfig protocolConfig, long sessionCacheSize, long sessionTimeout, ClientAuth clientAuth, String[] protocols, boolean startTls, String keyStoreType) throws SSLException {
		// The context is built by a static helper inside the super call, so it exists before the
		// base constructor runs; the boolean true is passed to the negotiator built from the
		// protocol config.
		super(newSSLContext(provider, trustCertificates, trustManagerFactory, keyCertificates, key, keyPassword, keyManagerFactory, sessionCacheSize, sessionTimeout, keyStoreType), false, ciphers, cipherFilter, toNegotiator(protocolConfig, true), clientAuth, protocols, startTls);
	}

	private static SSLContext newSSLContext(Provider provider, X509Certificate[] trustCertificates, TrustManagerFactory trustManagerFactory, X509Certificate[] keyCertificates, PrivateKey key, String keyPassword, KeyManagerFactory keyManagerFactory, long sessionCacheSize, long sessionTimeout, String keyStoreType) throws SSLException {
		// At least one key source must be given; the message names both parameters because either
		// would do.
		if (key == null && keyManagerFactory == null) {
			throw new NullPointerException("key, keyManagerFactory");
		}
		try {
			// Explicit trust certificates take precedence: the factory built from them replaces
			// any factory the caller passed.
			if (trustCertificates != null) trustManagerFactory = buildTrustManagerFactory(trustCertificates, trustManagerFactory, keyStoreType);
			// Likewise a supplied private key wins over a supplied KeyManagerFactory, whose value
			// is replaced.
			if (key != null) keyManagerFactory = buildKeyManagerFactory(keyCertificates, key, keyPassword, keyManagerFactory, null);
			SSLContext context;
			if (provider == null) {
				context = SSLContext.getInstance("TLS");
			} else {
				context = SSLContext.getInstance("TLS", provider);
			}
			// A null trust manager array and a null SecureRandom make JSSE fall back to its
			// default trust managers and random source.
			context.init(keyManagerFactory.getKeyManagers(), trustManagerFactory == null ? null : trustManagerFactory.getTrustManagers(), null);
			SSLSessionContext sessionContext = context.getServerSessionContext();
			// Zero or negative sizes leave the JSSE default untouched; larger longs are clamped,
			// e.g. 5000000000 becomes 2147483647 before the int cast.
			if (sessionCacheSize > 0L) {
				sessionContext.setSessionCacheSize((int) Math.min(sessionCacheSize, 2147483647L));
			}

			if (sessionTimeout > 0L) {
				sessionContext.setSessionTimeout((int) Math.min(sessionTimeout, 2147483647L));
			}

			return context;
		} catch (Exception e) {
			// SSLExceptions from the helpers pass through unchanged, and other exceptions are
			// wrapped with this cause attached.
			if (e instanceof SSLException) throw ((SSLException) e);
			throw new SSLException("failed to initialize the server-side SSL context", e);
		}
	}
}
