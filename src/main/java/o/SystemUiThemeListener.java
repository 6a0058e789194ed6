/*
 * Contract for registering a SplashScreenListener; how it is stored or called is left to
 * implementers.
 */
package o;

public interface SystemUiThemeListener {
    public void register(SplashScreenListener listener);
}
