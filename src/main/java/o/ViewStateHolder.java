/*
 * Base for serializable view-state operations: op records the name from key(), path holds a
 * RoutePath, and bind applies the state to a PatchTarget.
 */
package o;

import com.google.gson.annotations.SerializedName;

public abstract class ViewStateHolder {

  @SerializedName("op")
  public String op;
  public RoutePath path;

  public ViewStateHolder() {
    this.op = key();
  }

  public abstract String key();

  public abstract void bind(PatchTarget target);

}
