/*
 * Holds a message sender's id, team name and profile picture URL as an immutable, serializable
 * value, and requires all three to be non-null.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSenderInfo implements Serializable {

    private static final long serialVersionUID = 78645371981611L;
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String profilePic;
    private final String teamName;

    /**
     * The argument order is id, teamName, profilePic, unlike the field order, and the notification
     * mappers pass the name second.
     */
    public ChatSenderInfo(String id, String teamName, String profilePic) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");

        this.id = id;
        this.teamName = teamName;
        this.profilePic = profilePic;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
