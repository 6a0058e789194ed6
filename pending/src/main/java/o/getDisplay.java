/*
 * Immutable wrapper around a MessagingClientEvent, created through the nested Builder; toByteArray
 * delegates serialization of the whole wrapper to isLaunchedFromBubble.$values.
 */
package o;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class getDisplay {
    private final MessagingClientEvent event;

    static {
        // Builds and discards a wrapper with a null event when the class loads.
        new Builder().build();
    }

    getDisplay(MessagingClientEvent messagingClientEvent) {
        this.event = messagingClientEvent;
    }

    public byte[] toByteArray() {
        return isLaunchedFromBubble.$values(this);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public MessagingClientEvent getEvent() {
        return this.event;
    }

    public static final class Builder {
        /**
         * Stays null unless setEvent is called, so build() alone yields a wrapper whose getEvent
         * returns null.
         */
        private MessagingClientEvent event = null;

        Builder() {
        }

        public getDisplay build() {
            return new getDisplay(this.event);
        }

        public Builder setEvent(MessagingClientEvent messagingClientEvent) {
            this.event = messagingClientEvent;
            // Returning the builder lets calls chain, e.g. newBuilder().setEvent(e).build().
            return this;
        }
    }
}
