/*
 * Pairs an event name with a map of serializable properties, and derives equality, hashing and a
 * readable string from both fields.
 */
package o;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class Event {
  private String name;
  private HashMap<String, Serializable> properties;

  public final String getName() {
    return this.name;
  }

  public final HashMap<String, Serializable> getProperties() {
    return this.properties;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Event)) {
      return false;
    }
    Event event2 = (Event) obj;
    // Intrinsics.areEqual is null-safe, so two events with null names compare equal, and
    // properties compare by HashMap contents rather than identity.
    if (!Intrinsics.areEqual((Object) this.name, (Object) event2.name)) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.properties, (Object) event2.properties)) {
      return false;
    }
    return true;
  }

  /**
   * A null name or properties contributes 0 to the hash, consistent with equals treating nulls as
   * equal.
   */
  @Override
  public int hashCode() {
    return ((this.name == null ? 0 : this.name.hashCode()) * 31)
        + (this.properties == null ? 0 : this.properties.hashCode());
  }

  @Override
  public String toString() {
    // An event named click with one property id=7 prints as Event(name=click, properties={id=7}).
    return "Event(name=" + this.name + ", properties=" + this.properties + ')';
  }
}
