package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Immutable pair of a name and an end date, both non-null.
 */
public final class NamedEndDate {

  private final String name;
  private final Date endDate;

  // -----------------------------------------------------------------------------------------------
  // Constructor
  // -----------------------------------------------------------------------------------------------

  /**
   * Construct {@link NamedEndDate} with the given name and end date.
   *
   * @param name the name
   * @param endDate the end date
   */
  public NamedEndDate(String name, Date endDate) {
    // Both values are checked here, so hashCode can dereference them without null checks.
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(endDate, "endDate");
    this.name = name;
    this.endDate = endDate;
  }

  // -----------------------------------------------------------------------------------------------
  // Properties
  // -----------------------------------------------------------------------------------------------

  /**
   * @return the name
   */
  public final String getName() {
    return name;
  }

  /**
   * @return the end date
   */
  public final Date getEndDate() {
    // Returns the stored Date itself; a caller that mutates it changes this object and its hash.
    return endDate;
  }

  // -----------------------------------------------------------------------------------------------
  // Any
  // -----------------------------------------------------------------------------------------------

  /**
   * Compare this to any other object. They are equal if they are both {@link NamedEndDate},
   * and all their properties are identical.
   */
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof NamedEndDate)) return false;

    NamedEndDate that = (NamedEndDate) object;
    if (!Intrinsics.areEqual(this.name, that.name)) return false;
    if (!Intrinsics.areEqual(this.endDate, that.endDate)) return false;

    return true;
  }

  /**
   * Generate hashCode that is consistent with equals.
   */
  public int hashCode() {
    int result = name.hashCode();
    // Standard 31-multiplier combination, matching the two fields compared in equals.
    result = 31 * result + endDate.hashCode();
    return result;
  }

  /**
   * Returns a readable representation that lists the name and the end date.
   */
  public String toString() {
    // The label printed differs from the class name.
    return "PreviousOperator(name=" + this.name + ", endDate=" + this.endDate + ')';
  }
}
