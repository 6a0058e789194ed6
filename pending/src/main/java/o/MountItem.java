/*
 * Unit of mounting work, run against a MountingManager and tied to a React tag.
 */
package o;

public interface MountItem {
  void execute(MountingManager mountingManager);

  int getReactTag();
}
