/*
 * An empty interface; implementing it adds a type and nothing else.
 */
package o;

public interface Extension {
}
