/*
 * Contract for objects that expose a ConnectionTarget through getTarget.
 */
package o;

public interface Connectable {

    ConnectionTarget getTarget();
}
