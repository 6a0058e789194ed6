/*
 * Listener with two handlers: plain notifications, and requests that come with a callback.
 */
package o;

public interface NotificationListener {
    void onNotification(Object notification);
    void onRequest(Object request, RequestCallback key);

}
