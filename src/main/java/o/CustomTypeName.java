/*
 * Wraps a non-null string as a value object: Kotlin's null check guards the constructor, equals
 * compares the held strings, hashCode is the string's own hash, and toString embeds it in a fixed
 * label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypeName {
  private final String value;

  public CustomTypeName(String value2) {
    Intrinsics.checkNotNullParameter(value2, "value");
    value = value2;
  }

  public final String getValue() {
    return value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomTypeName)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.value, (Object) ((CustomTypeName) other).value)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Channel_custom_type_String(value=" + this.value + ')';
  }
}
