/*
 * Parses a MessageType from a MessageInput or a ByteString, resolving extensions through the given
 * lookup.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFrom(MessageInput input, ExtensionLookup extensions) throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteString data, ExtensionLookup extensions) throws InvalidProtocolBufferException;
}
