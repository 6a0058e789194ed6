/*
 * Keeps one process-wide Region that starts as AUTO and that setRegion can replace, with reads and
 * writes locking the class object so a new region is seen by later getRegion calls. getStage
 * always answers PROD and isEnabled always true.
 */
package o;

import com.amazon.identity.auth.device.api.authorization.Region;

import unnamed.Stage;

public abstract class AuthRegionHolder
{
    private static final String TAG;
    /**
     * Shared by all callers and guarded by the AuthRegionHolder.class lock.
     */
    private static Region appRegion;
    
    static {
        TAG = "cd";
        AuthRegionHolder.appRegion = Region.AUTO;
    }
    
    // Intentionally does nothing
    public static void initialize() {
    }
    
    public static Region getRegion() {
        synchronized (AuthRegionHolder.class) {
            return AuthRegionHolder.appRegion;
        }
    }
    
    public static Stage getStage() {
        return Stage.PROD;
    }
    
    public static boolean isEnabled() {
        return true;
    }
    
    /**
     * Assigns and logs under the lock, so the logged value is the one just stored.
     */
    public static void setRegion(final Region appRegion) {
        synchronized (AuthRegionHolder.class) {
            AuthRegionHolder.appRegion = appRegion;
            AuthLog.log(AuthRegionHolder.TAG, "App Region overwritten : " + AuthRegionHolder.appRegion.toString());
        }
    }
}
