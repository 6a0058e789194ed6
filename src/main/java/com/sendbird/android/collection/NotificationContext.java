/*
 * Message-collection context for notifications, carrying only the source of the change; the source
 * is checked for null after the base constructor stores it.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationContext extends BaseMessageContext {
    @Override
    public String toString() {
        return "NotificationContext() " + super.toString();
    }

    public NotificationContext(CollectionEventSource collectionEventSource) {
        super(collectionEventSource, null);
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
    }
}
