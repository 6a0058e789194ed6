/*
 * Serializer for log-list Hostname values that works in one direction only: decoding reads a plain
 * string and wraps it, while encoding always throws. Its descriptor labels the value as a
 * primitive string kind named "Hostname", and the interface methods forward to the static decode
 * and encode.
 */
package o;

import com.appmattus.certificatetransparency.internal.loglist.model.v3.Hostname;
import kotlin.jvm.internal.Intrinsics;

public final class HostnameCodec implements ValueSerializer {
  private final ValueDescriptor descriptor = Descriptors.primitiveDescriptor("Hostname",
      PrimitiveValueKind.StringKind.INSTANCE);

  @Override
  public Object deserialize(ValueDecoder decoder) {
    return decode(decoder);
  }

  @Override
  public void serialize(ValueEncoder encoder, Object paramObject) {
    encode(encoder, (Hostname)paramObject);
  }

  @Override
  public ValueDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Takes the whole string as given, with no check of hostname syntax.
   */
  public static Hostname decode(ValueDecoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    return new Hostname(decoder.readString());
  }

  /**
   * The Void return type reflects that this method never returns normally: after the null checks
   * it throws IllegalStateException.
   */
  public static Void encode(ValueEncoder encoder, Hostname paramHostname) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(paramHostname, "value");
    throw new IllegalStateException("Serialization not supported".toString());
  }
}
