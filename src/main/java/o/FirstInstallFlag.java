/*
 * Immutable holder of one boolean, equal to another only when the values match. hashCode maps true
 * to 1 and false to 0, consistent with equals, and toString prints the value.
 */
package o;

public final class FirstInstallFlag {
    private final boolean value;

    public FirstInstallFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstInstallFlag)) {
            return false;
        }
        if (this.value != ((FirstInstallFlag) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_First_Install_Boolean__(value=" + this.value + ')';
    }
}
