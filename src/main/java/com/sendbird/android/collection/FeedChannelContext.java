/*
 * Channel-collection context for feed channels, where the event detail is optional and defaults to
 * EventDetail.None.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedChannelContext extends BaseChannelContext {
    @Override
    public String toString() {
        return "FeedChannelContext() " + super.toString();
    }

    public FeedChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask marks eventDetail as omitted, so the single-argument constructor,
        // which passes mask 2, gets EventDetail.None.INSTANCE rather than null.
        this(collectionEventSource, (i & 2) != 0 ? EventDetail.None.INSTANCE : eventDetail);
    }

    public FeedChannelContext(CollectionEventSource collectionEventSource) {
        this(collectionEventSource, null, 2, null);
    }

    public FeedChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail) {
        super(collectionEventSource, eventDetail, null);
        // These checks run after the base constructor has already stored both values.
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        Intrinsics.checkNotNullParameter(eventDetail, "eventDetail");
    }
}
