/*
 * Reports whether a feature is switched on; NoOpFlag always answers false.
 */
package o;

public interface FlagProvider {
    boolean isEnabled();
}
