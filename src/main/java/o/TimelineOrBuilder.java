package o;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read side shared by pbf2.Quickmark.Timeline and its Builder. */
public interface TimelineOrBuilder extends MessageLiteOrBuilder {
}
