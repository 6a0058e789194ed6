package o;

/** JSON Patch "move": takes the value at from away and adds it at path. */
public class MoveOperation extends ViewStateHolder {
  public RoutePath from;

  public MoveOperation(RoutePath from, RoutePath path) {
    this.from = from;
    this.path = path;
  }

  @Override
  public String key() {
    return "move";
  }

  @Override
  public void bind(PatchTarget target) {
    target.move(from, path);
  }
}
