/*
 * Acts as a TrustManagerFactory engine that finds the default-algorithm factory registered after
 * the named provider, forwards initialization to it, and wraps each X509TrustManager it returns
 * with the init block. The delegate and the wrapped array are both built lazily and cached, so
 * engineInit must run before the first engineGetTrustManagers call.
 */
package o

import java.security.KeyStore
import java.security.Security
import javax.net.ssl.ManagerFactoryParameters
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.TrustManagerFactorySpi
import javax.net.ssl.X509TrustManager

class DelegatingTrustManagerFactory(
  private val providerName: String,
  private val init: TrustManagerConfig.() -> Unit,
) : TrustManagerFactorySpi() {
  private val delegateFactory = lazy {
    val algorithm = TrustManagerFactory.getDefaultAlgorithm()
    val allProviders = Security.getProviders("TrustManagerFactory.$algorithm").asList()
    val index = allProviders.indexOfFirst { it.name == providerName }

    // Delegate to the provider registered right after this one (or the first one if this one is missing)
    TrustManagerFactory.getInstance(algorithm, allProviders[index + 1].name)
  }

  private val wrappedTrustManagers = lazy {
    // Managers that are not X509TrustManager pass through unchanged, and if the delegate returns a
    // null array, the result stays null.
    delegateTrustManagerFactory.trustManagers?.map { manager ->
      if (manager is X509TrustManager) {
        TrustManagerWrapper.wrap(manager, init)
      } else {
        manager
      }
    }?.toTypedArray()
  }

  private val delegateTrustManagerFactory: TrustManagerFactory get() = delegateFactory.value
  private val trustManagers: Array<TrustManager>? get() = wrappedTrustManagers.value

  override fun engineInit(ks: KeyStore?) {
    delegateTrustManagerFactory.init(ks)
  }

  override fun engineInit(spec: ManagerFactoryParameters?) {
    delegateTrustManagerFactory.init(spec)
  }

  /**
   * A null array is returned as an empty array.
   */
  override fun engineGetTrustManagers(): Array<TrustManager> = trustManagers ?: emptyArray()
}
