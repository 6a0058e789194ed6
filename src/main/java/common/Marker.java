/*
 * Empty interface: implementing it adds the type and no methods.
 */
package common;

public interface Marker {
}
