/*
 * Exposes a listener getter, with a shared default instance that IntentSourceFactory builds.
 */
package shared;

@ServiceInterface
public interface IntentSource {
    public static final IntentSource DEFAULT = IntentSourceFactory.create();

    IntentListeners.Listener getListener();
}
