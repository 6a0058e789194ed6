/*
 * Read-only holder of a flag, a protobuf syntax, an int array, a sort-key array and a
 * user-interface setting, exposed through ExtraKeysInfo getters plus two extra array accessors.
 */
package o;

import com.google.protobuf.ProtoSyntax;

final class CompatExtraKeys implements ExtraKeysInfo {
  private boolean hasFlag;
  private ProtoSyntax syntax;
  private int[] intArray;
  private SortKey[] sortKeyArray;
  private UserInterfaceSetting showsUserInterface;

  @Override
  public boolean hasFlag() {
    return hasFlag;
  }

  @Override
  public ProtoSyntax syntax() {
    return syntax;
  }

  @Override
  public UserInterfaceSetting showsUserInterface() {
    return showsUserInterface;
  }

  /**
   * Returns the stored array itself, not a copy, so callers share it.
   */
  public int[] intArray() {
    return intArray;
  }

  public SortKey[] sortKeyArray() {
    return sortKeyArray;
  }
}
