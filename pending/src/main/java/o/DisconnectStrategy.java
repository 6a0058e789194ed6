/*
 * Encodes the DISCONNECT packet by filling the hooks of a shared reason-code-and-properties
 * encoder. It supplies the fixed header and the default reason code. It also sizes and writes the
 * two extra properties for this packet type. The base encoder calls additionalPropertyLength and
 * encodeAdditionalProperties on the same message, so both must cover the same properties in step.
 */
package o;

import javax.inject.Singleton;
import javax.inject.Inject;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

@Singleton
public class DisconnectStrategy extends MessageEncoder.WithProperties.WithReason {
    /**
     * Shifting the type code left by four puts it in the upper nibble of the MQTT fixed-header
     * byte and leaves the low four flag bits zero.
     */
    private static final int DISCONNECT_HEADER = Mqtt5MessageType.DISCONNECT.getCode() << 4;

    @Inject
    DisconnectStrategy() {
    }

    @Override // o.MessageEncoder.WithProperties.WithReason
    int getFixedHeader() {
        return DISCONNECT_HEADER;
    }

    @Override // o.MessageEncoder.WithProperties.WithReason
    ReasonCode getDefaultReasonCode() {
        return reasonCode();
    }

    Mqtt5DisconnectReasonCode reasonCode() {
        return DisconnectMessage.DEFAULT_REASON_CODE;
    }

    @Override // o.MessageEncoder.WithProperties.WithReason
    int additionalPropertyLength(Message.WithProperties.WithReason action) {
        // The cast means any message that is not a DisconnectMessage fails here with a
        // ClassCastException.
        return lengthOf((DisconnectMessage) action);
    }

    int lengthOf(DisconnectMessage message) {
        // Both helpers get the same arguments and default, -1L, that writeDisconnect uses, so the
        // length counted here matches the bytes written there.
        return PropertyEncoding.valuePropertyLength(message.getSessionExpiry(), -1L) + PropertyEncoding.nullablePropertyLength(message.getServerReference());
    }

    @Override // o.MessageEncoder.WithProperties.WithReason
    void encodeAdditionalProperties(Message.WithProperties.WithReason action, EncodeBuffer buffer) {
        writeDisconnect((DisconnectMessage) action, buffer);
    }

    // property ids: 17 = session expiry interval, 28 = server reference
    void writeDisconnect(DisconnectMessage message, EncodeBuffer buffer) {
        // The write order and defaults must match lengthOf, or the announced property length would
        // disagree with the bytes actually written.
        PropertyEncoding.encodeValueProperty(17, message.getSessionExpiry(), -1L, buffer);
        PropertyEncoding.encodeNullableProperty(28, message.getServerReference(), buffer);
    }
}
