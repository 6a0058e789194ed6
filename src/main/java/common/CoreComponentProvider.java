/*
 * Implemented by whatever holds the app-wide CoreComponent and hands it out.
 */
package common;

public interface CoreComponentProvider {
    CoreComponent provideCoreComponent();
}
