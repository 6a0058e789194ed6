/*
 * Always reports disabled and supplies no interceptor: createInterceptor returns null.
 */
package o;

import okhttp3.Interceptor;

public class ErrorCodeHelper {
    public static Interceptor createInterceptor() {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }
}
