package o;

/**
 * Module of view-style bindings for the service component; holds none the start needs.
 */
public class ViewStyleModule {
}
