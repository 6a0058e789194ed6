package o;

/** JSON Patch "remove": removes the value at path. */
public class RemoveOperation extends ViewStateHolder {

  public RemoveOperation(RoutePath path) {
    this.path = path;
  }

  @Override
  public String key() {
    return "remove";
  }

  @Override
  public void bind(PatchTarget target) {
    target.remove(path);
  }
}
