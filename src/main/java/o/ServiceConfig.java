package o;

/**
 * What the application hands the service graph at start; the services show their UI over its
 * current activity.
 */
public interface ServiceConfig extends UiListener {
}
