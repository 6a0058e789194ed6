/*
 * Base for message-collection contexts that keep only the source of a change; the trace name is
 * the source's name() and the from-event flag is delegated to the source.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseMessageContext implements Traceable {
    private final CollectionEventSource collectionEventSource;

    public final CollectionEventSource getCollectionEventSource() {
        return this.collectionEventSource;
    }

    @Override
    public String getTraceName() {
        return this.collectionEventSource.name();
    }

    @Override
    public boolean isFromEvent() {
        return this.collectionEventSource.isFromEvent();
    }

    private BaseMessageContext(CollectionEventSource collectionEventSource) {
        this.collectionEventSource = collectionEventSource;
    }

    @Override
    public String toString() {
        return "BaseMessageContext(" + "collectionEventSource=" + this.collectionEventSource + ", traceName='" + getTraceName() + "', isFromEvent=" + isFromEvent() + ')';
    }

    /**
     * The marker is ignored and the source is stored unchecked, so null checks are left to
     * subclasses.
     */
    public BaseMessageContext(CollectionEventSource source, DefaultConstructorMarker constructorMarker) {
        this(source);
    }
}
