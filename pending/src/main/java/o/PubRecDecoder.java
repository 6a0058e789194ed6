/*
 * Decodes an MQTT 5 PUBREC packet body into a PubRecMessage. The body holds a packet identifier,
 * then an optional reason code, then optional properties; only reason strings and user properties
 * are accepted. The decoder has no fields, so each call depends only on its arguments.
 */
package o;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

@Singleton
public class PubRecDecoder implements MessageDecoder {
    @Override
    public DecodedMessage decode(int flags, ByteInput buffer, DecoderContext context) throws MqttDecoderException {
        return decodePubRec(flags, buffer, context);
    }

    @Inject
    PubRecDecoder() {
    }

    public PubRecMessage decodePubRec(int flags, ByteInput buffer, DecoderContext context) throws MqttDecoderException {
        DecoderChecks.checkFlags(0, flags);
        // The two-byte packet identifier is required, and a shorter body is rejected before
        // anything is read.
        if (buffer.readableBytes() < 2) {
            throw DecoderChecks.tooFewBytes();
        }
        int readUnsignedShort = buffer.readUnsignedShort();
        Mqtt5PubRecReasonCode reasonCode = PubRecMessage.DEFAULT_REASON_CODE;
        PropertyList.Builder<UserProperty> userProperties = null;
        ReasonText reasonText = null;
        // A body holding only the identifier, for example bytes 00 05, yields identifier 5 with
        // the default reason code and no properties.
        if (buffer.isReadable()) {
            reasonCode = Mqtt5PubRecReasonCode.fromCode(buffer.readUnsignedByte());
            if (reasonCode != null) {
                if (buffer.isReadable()) {
                    // The property length is read but not kept; the loop then treats every
                    // remaining byte as properties.
                    PropertyDecoding.readPropertyLength(buffer);
                    // 31: reason string, 38: user property
                    while (buffer.isReadable()) {
                        int propertyId = PropertyDecoding.readPropertyId(buffer);
                        if (propertyId == 31) {
                            reasonText = PropertyDecoding.readReasonText(reasonText, buffer, context);
                        } else if (propertyId != 38) {
                            throw PropertyDecoding.invalidPropertyId(propertyId);
                        } else {
                            userProperties = PropertyDecoding.readUserProperty(userProperties, buffer, context);
                        }
                    }
                }
            } else {
                // A reason-code byte that matches no known PUBREC code fails the decode.
                throw PropertyDecoding.wrongReasonCode();
            }
        }
        return new PubRecMessage(readUnsignedShort, reasonCode, reasonText, UserProperties.of(userProperties));
    }
}
