/*
 * Turns parallel arrays into a path string starting with "$": types 1 and 2 add a bracketed
 * subscript, 3 to 5 add a dot and the name when not null, others nothing; e.g. types {1,3},
 * subscript 0 and name "id" give "$[0].id".
 */
package o;

public final class PathBuilder {
  public static String build(int size, int[] type, String[] elementNames, int[] elementSubscripts) {
    StringBuilder path = new StringBuilder("$");
    for (int i = 0; i < size; i++) {
      switch(type[i]) {
        case 1:
        case 2:
          path.append('[');
          path.append(elementSubscripts[i]);
          path.append(']');
          break;
        case 3:
        case 4:
        case 5:
          path.append('.');
          String memberName = elementNames[i];
          if (memberName != null) {
            path.append(memberName);
          }
          break;
        default:
      }
    }
    return path.toString();
  }
}
