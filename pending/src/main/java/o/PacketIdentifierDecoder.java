/*
 * Decodes a message whose whole body is one unsigned 16-bit packet identifier. The context
 * argument is ignored. Flags and remaining length are checked through DecoderChecks before the
 * identifier is read and wrapped.
 */
package o;

import javax.inject.Singleton;
import javax.inject.Inject;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

@Singleton
public class PacketIdentifierDecoder implements MessageDecoder {

    @Override
    public DecodedMessage decode(int flags, DataBuffer buf, DecoderContext context) throws MqttDecoderException {
        return decode(flags, buf);
    }

    @Inject
    PacketIdentifierDecoder() {}

    public PacketIdMessage decode(int flags, DataBuffer buf) throws MqttDecoderException {
        DecoderChecks.checkFixedHeaderFlags(0, flags);

        // The body must hold exactly the 2 bytes that readUnsignedShort consumes next.
        DecoderChecks.checkRemainingLength(2, buf.readableBytes());
        return PacketIdMessageFactory.create(buf.readUnsignedShort());
    }

}
