/*
 * Decodes the body of an MQTT 5 DISCONNECT packet from an input buffer into a DisconnectMessage.
 * decodeMessage is the interface entry point and forwards to decode. decode checks the
 * fixed-header flags, then reads an optional reason code, then an optional property block holding
 * session expiry, reason string, server reference and user properties. Any field that is absent
 * from the buffer keeps its default value.
 */
package o;

import javax.inject.Singleton;
import javax.inject.Inject;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

@Singleton
public class DisconnectDecoder implements MessageDecoder {

    @Override
    public DecodedMessage decodeMessage(final int first, final InputBuffer in, final DecoderContext decoderContext)
            throws MqttDecoderException {

        return decode(first, in);
    }

    @Inject
    DisconnectDecoder() {
    }

    public DisconnectMessage decode(final int first, final InputBuffer in)
            throws MqttDecoderException {

        // The flags in the first byte are checked against 0 before any payload byte is read.
        FixedHeaderCheck.checkFlags(0, first);

        Mqtt5DisconnectReasonCode reasonCode = DisconnectMessage.DEFAULT_REASON_CODE;
        // -1 stays as the result when no session expiry property appears in the packet.
        long sessionExpiryInterval = -1;
        Utf8String reasonString = null;
        Utf8String serverReference = null;
        ReadOnlyList.Builder<UserProperty> userProperties = null;

        // An empty remaining payload is accepted, and the message is built with the default reason
        // code and no properties.
        if (in.isReadable()) {

            reasonCode = Mqtt5DisconnectReasonCode.fromCode(in.readUnsignedByte());
            if (reasonCode == null) {
                throw DecoderUtil.malformedReasonCode();
            }

            // The property block is optional even after a reason code, so a property length is
            // read only when bytes remain.
            if (in.isReadable()) {

                // The loop below stops when the buffer has no readable bytes, not when the decoded
                // length has been consumed.
                DecoderUtil.decodePropertyLength(in);

                while (in.isReadable()) {

                    final int propertyIdentifier = DecoderUtil.decodePropertyIdentifier(in);

                    // Each helper receives the value decoded so far and returns the updated value.
                    // User properties accumulate into a builder that starts as null.
                    switch (propertyIdentifier) {

                        case 17: // session expiry interval

                            sessionExpiryInterval = DecoderUtil.decodeSessionExpiryInterval(sessionExpiryInterval, in);
                            break;

                        case 31: // reason string

                            reasonString = DecoderUtil.decodeReasonString(reasonString, in);
                            break;

                        case 28: // server reference

                            serverReference = DecoderUtil.decodeServerReference(serverReference, in);
                            break;

                        case 38: // user property

                            userProperties = DecoderUtil.decodeUserProperty(userProperties, in);
                            break;

                        default:
                            // Any identifier other than 17, 31, 28 or 38 ends decoding with the
                            // exception from wrongProperty.
                            throw DecoderUtil.wrongProperty(propertyIdentifier);
                    }
                }
            }
        }

        // userProperties is still null here when the packet carried no user property.
        final UserProperties userPropertiesValue = UserProperties.build(userProperties);

        return new DisconnectMessage(reasonCode, sessionExpiryInterval, serverReference, reasonString, userPropertiesValue);
    }
}
