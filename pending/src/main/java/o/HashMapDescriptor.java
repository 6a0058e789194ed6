/*
 * Describes a Kotlin HashMap to the key-value descriptor base under a fixed type name, with the
 * given key and value descriptors.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class HashMapDescriptor extends KeyValueDescriptor {
  public HashMapDescriptor(TypeDescriptor keyDesc, TypeDescriptor valueDesc) {
    // The trailing byte is passed to KeyValueDescriptor as 0.
    super("kotlin.collections.HashMap", keyDesc, valueDesc, (byte)0);
    // These null checks run only after super has already received both descriptors.
    Intrinsics.checkNotNullParameter(keyDesc, "keyDesc");
    Intrinsics.checkNotNullParameter(valueDesc, "valueDesc");
  }
}
