/*
 * Gives access to a NameProvider, from which a name can be read.
 */
package o;

public interface SelectorHider {

    NameProvider nameProvider();
}
