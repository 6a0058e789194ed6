/*
 * Base for channel-collection contexts that record which source caused a change plus extra event
 * detail. The Traceable trace name and from-event flag are both derived from the stored source, so
 * subclasses only supply the source and detail through the marker constructor.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseChannelContext implements Traceable {
    private final CollectionEventSource collectionEventSource;
    private final EventDetail eventDetail;

    public final CollectionEventSource getCollectionEventSource() {
        return this.collectionEventSource;
    }

    public final EventDetail getEventDetail() {
        return this.eventDetail;
    }

    @Override
    public String getTraceName() {
        return this.collectionEventSource.name();
    }

    @Override
    public boolean isFromEvent() {
        return this.collectionEventSource.isFromEvent();
    }

    private BaseChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail) {
        this.collectionEventSource = collectionEventSource;
        this.eventDetail = eventDetail;
    }

    @Override
    public String toString() {
        return "BaseChannelContext(" + "collectionEventSource=" + this.collectionEventSource + ", traceName='" + getTraceName() + "', isFromEvent=" + isFromEvent() + ')';
    }

    /**
     * Entry point for subclasses; the marker argument is ignored and only routes the call to the
     * private constructor.
     */
    public BaseChannelContext(CollectionEventSource source, EventDetail detail, DefaultConstructorMarker constructorMarker) {
        this(source, detail);
    }
}
