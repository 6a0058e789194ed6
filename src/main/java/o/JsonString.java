/*
 * Wraps a non-null String so it can be carried as a distinct JSON string value. Equality and hash
 * code follow the wrapped string, and toString shows it as _Json_String(value=...).
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class JsonString {
  private final String value;

  public JsonString(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof JsonString)) {
      return false;
    }
    return Intrinsics.areEqual((Object) this.value, (Object) ((JsonString) other).value);
  }

  public int hashCode() {
    return this.value.hashCode();
  }

  public String toString() {
    return "_Json_String(value=" + this.value + ')';
  }
}
