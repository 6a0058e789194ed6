package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

/**
 * Provides the type of an MQTT 5 message. See {@link Mqtt5MessageType}.
 */
public interface MessageTypeProvider {
    /**
     * @return the MQTT 5 message type
     */
    Mqtt5MessageType getMessageType();
}
