/*
 * Reads MQTT-style connection settings from a map, keyed by string, into fixed fields, using a
 * default for each key that is missing.
 */
package o;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectOptions {
    private final String username;
    private final byte[] passwordBytes;
    private final int keepAlive;
    private final boolean cleanSession;

    public ConnectOptions(HashMap<String, Serializable> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        // A value of the wrong type, such as an Integer stored under "username", throws
        // ClassCastException at this cast.
        String username = (String) options.get("username");
        if (username == null) {
            username = "";
        }
        this.username = username;
        String password = (String) options.get("password");
        if (password == null) {
            password = "";
        }
        // Encoded as UTF-8, so the byte count can be larger than the character count; for example,
        // "é" gives 2 bytes. A missing password gives a zero-length array.
        byte[] obj = password.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(obj, "this as java.lang.String).getBytes(charset)");
        this.passwordBytes = obj;
        Integer keepAlive = (Integer) options.get("keepAlive");
        // Uses 60 when keepAlive is absent. A stored value is used as given, with no check of its
        // range.
        this.keepAlive = keepAlive != null ? keepAlive.intValue() : 60;
        Boolean cleanSession = (Boolean) options.get("cleanSession");
        // A missing cleanSession flag counts as false.
        this.cleanSession = cleanSession != null ? cleanSession.booleanValue() : false;
        options.get("enableSslConfig");
    }

    public final String getUsername() {
        return this.username;
    }

    public final byte[] getPasswordBytes() {
        return this.passwordBytes;
    }

    public final int getKeepAlive() {
        return this.keepAlive;
    }

    public final boolean isCleanSession() {
        return this.cleanSession;
    }
}
