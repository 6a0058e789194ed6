/*
 * Holds an immutable set of connection settings, namely username, password, protocol and port, and
 * compares and hashes them by all four values.
 */
package o;

public class MqttConfig {

    static {
        new MqttConfig(
                "",
                "",
                "mqtt",
                10000);
    }

    private final String username;
    private final String password;
    private final int port;

    private final String protocol;

    /**
     * Arguments come in the order username, password, protocol, port, which differs from the field
     * order. The constructor is package-private.
     */
    MqttConfig(String username, String password, String protocol, int port) {
        this.username = username;
        this.password = password;
        this.protocol = protocol;
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getPort() {
        return port;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MqttConfig)) {
            return false;
        }
        MqttConfig that = (MqttConfig) other;
        // Equal only when the three strings match by equals and the ports are equal. Because
        // instanceof is used, a subclass instance can equal a base instance.
        return this.username.equals(that.username) &&
                this.password.equals(that.password) &&
                this.protocol.equals(that.protocol) &&
                this.port == that.port;
    }

    @Override
    public int hashCode()
    {
        // A 31-multiplier fold over the same four values that equals compares, so equal configs
        // hash alike.
        int result = username.hashCode();
        result = 31 * result + password.hashCode();
        result = 31 * result + protocol.hashCode();
        result = 31 * result + port;
        return result;
    }

}
