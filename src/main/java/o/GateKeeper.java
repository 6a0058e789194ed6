/*
 * Holds a non-null name with a boolean flag and compares by value: two instances are equal only
 * when both name and flag match, and hashing uses the same two fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    private final String name;
    private final boolean value;

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        if (!Intrinsics.areEqual(this.name, gateKeeper.name)) {
            return false;
        }
        return this.value == gateKeeper.value;
    }

    @Override
    public int hashCode() {
        // The name's hash is multiplied by 31 and the flag adds 1 or 0; a name hashing to 10 gives
        // 311 for true and 310 for false.
        int hashCode = this.name.hashCode() * 31;
        boolean value = this.value;
        int i = 0;
        if (value) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ')';
    }
}
