/*
 * Names a Comparator over Parser.Token values and adds no methods of its own.
 */
package shared;

import java.util.Comparator;

public interface TokenComparator extends Comparator<Parser.Token> {
}
