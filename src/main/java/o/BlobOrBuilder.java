package o;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read side shared by pbf2.Quickmark.Blob and its Builder. */
public interface BlobOrBuilder extends MessageLiteOrBuilder {
}
