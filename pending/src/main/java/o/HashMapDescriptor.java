package o;

public final class HashMapDescriptor extends KeyValueDescriptor {
  public HashMapDescriptor(TypeDescriptor keyDesc, TypeDescriptor valueDesc) {
    // The trailing byte is passed to KeyValueDescriptor as 0.
    super("kotlin.collections.HashMap", keyDesc, valueDesc, (byte)0);
    Checks.checkNotNullParameter(keyDesc, "keyDesc");
    Checks.checkNotNullParameter(valueDesc, "valueDesc");
  }
}
