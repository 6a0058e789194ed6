/*
 * A ChainReference subtype whose isVirtual always returns true.
 */
package o;

public class Barrier extends ChainReference {
    @Override
    public boolean isVirtual() {
        return true;
    }
}
