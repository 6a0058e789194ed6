/*
 * Immutable wrapper around one int, whose equality, hash and string form depend only on that
 * value.
 */
package o;

public final class CustomViewGravity {
  private final int value;
  
  public CustomViewGravity(int value) {
    this.value = value;
  }
  
  public final int getValue() {
    return this.value;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof CustomViewGravity))
      return false; 
    return (this.value != ((CustomViewGravity)other).value) ? false : true;
  }
  
  @Override
  public int hashCode() {
    // The hash is the value itself, so equal instances always hash alike.
    return this.value;
  }
  
  @Override
  public String toString() {
    int i = this.value;
    return (new StringBuilder("_Is_Source_Fc_C_T_A_Int_____(value=")).append(i).append(')').toString();
  }
}
