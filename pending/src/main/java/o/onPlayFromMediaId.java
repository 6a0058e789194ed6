/*
 * Declares writer operations with no behaviour of their own; any required order between calls,
 * such as when writeEnd comes, is set by the implementing classes.
 */
package o;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;

import java.util.List;

/**
 * Writes typed response values. R is the value type accepted by writeCustom and writeRawValue.
 */
public abstract interface onPlayFromMediaId<R>
{
  /**
   * Pairs a field descriptor with operation variables, whereas writeList, writeInt and writeValue
   * take only a bare value.
   */
  public abstract void writeObject(ResponseField paramResponseField, Operation.Variables paramValues);

  public abstract void writeList(List<?> paramList);

  public abstract void writeInt(int paramInt);

  public abstract void writeNestedObject(ResponseField paramResponseField, Operation.Variables paramValues);

  public abstract void writeValue(Object paramObject);

  public abstract void writeNull();

  /**
   * Keyed by field like writeRawValue; both take the type parameter R rather than Object.
   */
  public abstract void writeCustom(ResponseField paramResponseField, R paramR);

  public abstract void writeEnd();

  public abstract void writeRawValue(ResponseField paramResponseField, R paramR);
}
