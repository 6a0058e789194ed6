/*
 * Ping-response packet with a single instance, INSTANCE. The private constructor keeps that one
 * object, so identity equality and a fixed hash code taken from the PINGRESP ordinal are
 * consistent.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public class PingResponse implements MqttPacket, PingResponseMessage {
    @Override
    public Mqtt5MessageType getType() {
        return MessageTypes.pingResponseType();
    }

    @Override
    public int hashCode() {
        return Mqtt5MessageType.PINGRESP.ordinal();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPingResp{}";
    }

    public static final PingResponse INSTANCE = new PingResponse();

    private PingResponse() {
    }
}
