/*
 * Represents the MQTT 3 UNSUBACK message as one shared instance, while create builds the
 * underlying packet for a given identifier with an empty reason-code list and no user properties.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAckReasonCode;

public class Mqtt3UnsubAckImpl implements Mqtt3UnsubAckMessage {

    public static final ReadOnlyList<Mqtt5UnsubAckReasonCode> REASON_CODE =
            ReadOnlyLists.empty();

    public static final Mqtt3UnsubAckImpl INSTANCE = new Mqtt3UnsubAckImpl();

    public static UnsubAckPacket create(final int packetIdentifier) {
        return new UnsubAckPacket(packetIdentifier, REASON_CODE, null,
                PacketUserProperties.NONE);
    }

    private Mqtt3UnsubAckImpl() { }

    @Override
    public int hashCode() {
        // A constant hash fits identity equality, because the private constructor leaves INSTANCE
        // as the only object.
        return Mqtt3MessageType.UNSUBACK.ordinal();
    }

    @Override
    public boolean equals(final Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttUnsubAck{}";
    }
}
