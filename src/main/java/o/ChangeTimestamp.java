/*
 * An empty marker interface: it declares no methods and adds no behaviour.
 */
package o;

public interface ChangeTimestamp {
}
