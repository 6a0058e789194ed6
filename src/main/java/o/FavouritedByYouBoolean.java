/*
 * Immutable wrapper around one boolean, compared by value. Two instances are equal exactly when
 * their values match, hashCode is 1 for true and 0 for false, and toString gives, for example,
 * _Favourited_By_You_Boolean__(value=true).
 */
package o;

public final class FavouritedByYouBoolean
{
  private final boolean value;
  
  public FavouritedByYouBoolean(boolean value)
  {
    this.value = value;
  }

  public final boolean getValue()
  {
    return this.value;
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof FavouritedByYouBoolean)) {
      return false;
    }
    FavouritedByYouBoolean other = (FavouritedByYouBoolean)paramObject;
    return this.value == other.value;
  }

  @Override
  public int hashCode()
  {
    return this.value ? 1 : 0;
  }

  @Override
  public String toString()
  {
    return "_Favourited_By_You_Boolean__(value=" + this.value + ')';
  }
}
