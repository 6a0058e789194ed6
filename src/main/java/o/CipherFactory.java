package o;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherFactory {
    /**
     * Returns a configured {@code Cipher} instance for the specified
     * JCA algorithm by name.
     * <p>
     * If no provider is explicitly specified (i.e. if null is passed) we will use the
     * JCA default provider for the current platform for {@code Cipher.getInstance()}.
     * <p>
     * If a provider is specified we return the result of the {@code Cipher.getInstance()}
     * method from the specified provider.
     *
     * @param alg the JCA/JCE name of the cipher i.e. {@code AES/CBC/PKCS5Padding}, etc.
     * @param p   the provider to use when instantiating the cipher, maybe {@code null}.
     * @return the {@code Cipher}
     * @throws NoSuchAlgorithmException thrown by {@code Cipher.getInstance()}
     * @throws NoSuchPaddingException   thrown by {@code Cipher.getInstance()}
     * @see Cipher#getInstance(String)
     * @see Cipher#getInstance(String, Provider)
     */
    public static Cipher getCipher(String alg, Provider p)
            throws NoSuchAlgorithmException, NoSuchPaddingException {

        return p == null ? Cipher.getInstance(alg) : Cipher.getInstance(alg, p);
    }
}
