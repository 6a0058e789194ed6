package o;

/**
 * Platform features (pictures, camera) the services offer the screens.
 */
public interface PlatformService {
}
