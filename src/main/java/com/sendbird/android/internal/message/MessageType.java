/*
 * Maps message kinds to four-letter codes and back. Each constant carries one code, read through
 * getValue. The companion's from parses that code and several extra codes, folding more than one
 * code onto each kind.
 */
package com.sendbird.android.internal.message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MessageType {
    ADMIN_MESSAGE("ADMM"),
    USER_MESSAGE("MESG"),
    FILE_MESSAGE("FILE");
    
    public static final Companion Companion = new Companion(null);
    /**
     * This is the code getValue returns, and from accepts it back, so each constant round-trips
     * through its own value.
     */
    private final String value;

    private MessageType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null for any unknown code rather than throwing, so callers must handle null.
         * ADMM, AEDI and BRDM give ADMIN_MESSAGE; MESG and MEDI give USER_MESSAGE; FILE and FEDI
         * give FILE_MESSAGE.
         */
        public final MessageType from(String messageType) {
            Intrinsics.checkNotNullParameter(messageType, "messageType");
            // Branching on hashCode first and then confirming with equals keeps exact-match
            // semantics. A different string that shares a hash lands in a case but fails equals
            // and returns null.
            switch (messageType.hashCode()) {
                case 2004227:
                    if (messageType.equals("ADMM")) {
                        return MessageType.ADMIN_MESSAGE;
                    }
                    return null;
                case 2004905:
                    if (messageType.equals("AEDI")) {
                        return MessageType.ADMIN_MESSAGE;
                    }
                    return null;
                case 2047193:
                    if (messageType.equals("BRDM")) {
                        return MessageType.ADMIN_MESSAGE;
                    }
                    return null;
                case 2153860:
                    if (messageType.equals("FEDI")) {
                        return MessageType.FILE_MESSAGE;
                    }
                    return null;
                case 2157948:
                    if (messageType.equals("FILE")) {
                        return MessageType.FILE_MESSAGE;
                    }
                    return null;
                case 2362397:
                    if (messageType.equals("MEDI")) {
                        return MessageType.USER_MESSAGE;
                    }
                    return null;
                case 2362860:
                    if (messageType.equals("MESG")) {
                        return MessageType.USER_MESSAGE;
                    }
                    return null;
                default:
                    return null;
            }
        }

        /**
         * The marker argument is ignored. This constructor delegates to the private one and is the
         * one the static Companion field uses.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
