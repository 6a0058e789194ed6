package o;

/** A reference in a chain; real by default, subclasses such as Barrier report themselves virtual. */
public class ChainReference {
    public boolean isVirtual() {
        return false;
    }
}
