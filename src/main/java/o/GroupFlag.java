/*
 * Immutable boolean wrapper compared only by its value. hashCode gives 1 for true and 0 for false,
 * so equal flags hash alike.
 */
package o;

public final class GroupFlag {
    private final boolean value;

    public GroupFlag(boolean value) {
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
        if (!(obj instanceof GroupFlag)) {
            return false;
        }
        if (this.value != ((GroupFlag) obj).value) {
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
        return "_Is_Group_Boolean_(value=" + this.value + ')';
    }
}
