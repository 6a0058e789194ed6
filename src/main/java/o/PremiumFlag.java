package o;

/**
 * Holds one boolean with value semantics: equal flags mean equal objects, and hashCode maps true
 * to 1 and false to 0.
 */
public final class PremiumFlag {
    private boolean flag;

    public final boolean isFlag() {
        return this.flag;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof PremiumFlag) && this.flag == ((PremiumFlag) other).flag);
    }

    @Override
    public final int hashCode() {
        return this.flag ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "_Premium_Flag_Boolean_(value=" + this.flag + ')';
    }
}
