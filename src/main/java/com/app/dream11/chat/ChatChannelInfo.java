/*
 * Holds one chat channel's identity and display data as an immutable, serializable value: id,
 * name, custom type and cover image URL. All four strings are checked for null on construction and
 * are only read back through getters.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatChannelInfo implements Serializable {

    /**
     * Pinned so serialized instances stay readable across builds for as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 68745371989123L;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String name;
    private final String customType;
    private final String coverUrl;

    /**
     * Each argument must be non-null, because the Kotlin intrinsics check throws on a null one
     * before any field is set.
     */
    public ChatChannelInfo(String id, String name, String customType, String coverUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(customType, "customType");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");

        this.id = id;
        this.name = name;
        this.customType = customType;
        this.coverUrl = coverUrl;

    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCustomType() {
        return this.customType;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
