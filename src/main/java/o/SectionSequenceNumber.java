package o;

/**
 * Immutable wrapper around an int that is compared by value, with equals and hashCode both using
 * only that int.
 */
public final class SectionSequenceNumber {
  private final int value;

  public SectionSequenceNumber(int value) {
    this.value = value;
  }

  public final int value() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SectionSequenceNumber)) return false;
    SectionSequenceNumber that = (SectionSequenceNumber) o;

    return value == that.value;
  }

  @Override
  public int hashCode() {
    // The hash is the int itself, so value 7 hashes to 7.
    return value;
  }

  @Override
  public String toString() {
    return "_Section_Sequence_Number_Int__(value="+value+')';
  }
}
