/*
 * Combines the List contract over one enum type with the CollectionMarker interface.
 */
package common;

import java.util.List;

public interface EnumList<E extends Enum<E>> extends List<E>, CollectionMarker {
}
