/*
 * Immutable wrapper for a non-null string: Kotlin's check rejects null in the constructor,
 * equality compares the wrapped strings, and the hash is the string's hash, so equal instances
 * hash alike; toString wraps the value in a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelUrl {
  private final String url;

  public ChannelUrl(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    url = value;
  }

  public final String getUrl() {
    return url;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ChannelUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) url, (Object) ((ChannelUrl) other).url)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return url.hashCode();
  }

  public String toString() {
    return "_Channel_Url_String_(value=" + url + ')';
  }
}
