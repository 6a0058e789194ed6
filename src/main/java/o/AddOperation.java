/*
 * Holds a route path, stored in the inherited path field, and a JSON value; binding it to a
 * PatchTarget passes both to the target's add call, and its key is "add".
 */
package o;

import com.google.gson.JsonElement;

/** JSON Patch "add": sets value at path. */
public class AddOperation extends ViewStateHolder {
  public JsonElement value;

  public AddOperation(RoutePath path, JsonElement value) {
    this.path = path;
    this.value = value;
  }

  @Override
  public String key() {
    return "add";
  }

  @Override
  public void bind(PatchTarget target) {
    target.add(path, value);
  }
}
