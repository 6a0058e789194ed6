/*
 * Holds one replace step: the constructor fills the inherited path and the value, and bind passes
 * both to the target's replace.
 */
package o;

import com.google.gson.JsonElement;

/** JSON Patch "replace": sets value at path. */
public class ReplaceOperation extends ViewStateHolder {
  public JsonElement value;

  public ReplaceOperation(RoutePath path, JsonElement value) {
    this.path = path;
    this.value = value;
  }

  @Override
  public String key() {
    return "replace";
  }

  @Override
  public void bind(PatchTarget target) {
    target.replace(path, value);
  }
}
