package o;

/** Told when the splash screen's system-UI theme is applied. */
public interface SplashScreenListener {
}
