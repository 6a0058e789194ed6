/*
 * Sends an upload for an event transport: the transport's delivery context is given the requested
 * priority and handed to the shared runtime's uploader with the value 1.
 */
package o;

import com.google.android.datatransport.Priority;

public final class TransportDispatcher {
    public static void send(EventTransport<?> transport, Priority event) {
        DeliveryContext deliveryContext = asTransportImpl(transport).withPriority(event);
        DeliveryRuntime.getInstance().getUploader().upload(deliveryContext, 1);
    }

    private static DeliveryContext asTransportImpl(EventTransport<?> transport) {
        if (transport instanceof EventTransportImpl) {
            return ((EventTransportImpl) transport).getDeliveryContext();
        }
        // Only transports of the implementation type carry a delivery context; any other kind is
        // rejected.
        throw new IllegalArgumentException("Expected instance of TransportImpl.");
    }
}
