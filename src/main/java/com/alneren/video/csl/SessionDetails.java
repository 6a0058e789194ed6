/*
 * Immutable Parcelable value holding a base URL, a session id and a ttl, with equality and hashing
 * over all three fields. writeToParcel writes the two strings and then the int, and the nested
 * creator reads them back in that same order, so the two methods must change together.
 */
package com.alneren.video.csl;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails implements Parcelable {

    /**
     * Android finds this creator through the static field named CREATOR when it rebuilds an
     * instance from a Parcel.
     */
    public static final Creator<SessionDetails> CREATOR = new SessionDetailsCreator();

    private final String baseUrl;
    private final String sessionId;
    private final int ttl;

    /**
     * Both strings must be non-null, because checkParameterIsNotNull throws otherwise. ttl is
     * stored as given, with no range check.
     */
    public SessionDetails(String baseUrl, String sessionId, int ttl) {
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.ttl = ttl;
    }

    public final int getTtl() {
        return ttl;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    /** Identifies the concurrent-stream session: its session id. */
    public final String getIdentifier() {
        return sessionId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionDetails)) return false;
        SessionDetails sessionDetails = (SessionDetails) other;
        if (!Intrinsics.areEqual(baseUrl, sessionDetails.baseUrl)) return false;
        if (!Intrinsics.areEqual(sessionId, sessionDetails.sessionId)) return false;
        if (ttl != sessionDetails.ttl) return false;
        return true;
    }

    public int hashCode() {
        // Combines the same three fields that equals compares, using multiplier 31, so equal
        // instances always hash equally.
        int result = baseUrl.hashCode();
        result = result * 31 + sessionId.hashCode();
        result = result * 31 + ttl;
        return result;
    }

    public String toString() {
        return "SessionDetails(baseUrl=" + baseUrl + ", sessionId=" + sessionId + ", ttl=" + ttl + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkParameterIsNotNull(out, "out");
        out.writeString(baseUrl);
        out.writeString(sessionId);
        out.writeInt(ttl);
    }

    public static final class SessionDetailsCreator implements Creator<SessionDetails> {
        public SessionDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // The reads must mirror writeToParcel exactly (baseUrl, sessionId, then ttl). Java
            // evaluates the arguments left to right, which keeps that order.
            return new SessionDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            );
        }

        public SessionDetails[] newArray(int size) {
            return new SessionDetails[size];
        }
    }
}
