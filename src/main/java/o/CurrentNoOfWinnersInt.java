/*
 * Immutable wrapper around one int, with equals and hashCode based on that value, so two instances
 * holding the same number count as equal in sets and as map keys.
 */
package o;

public final class CurrentNoOfWinnersInt {
    private final int value;

    public CurrentNoOfWinnersInt(int n) {
        value = n;
    }

    public final int getValue() {
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentNoOfWinnersInt)) {
            return false;
        }

        CurrentNoOfWinnersInt currentNoOfWinnersInt = (CurrentNoOfWinnersInt) obj;

        if (value != currentNoOfWinnersInt.value) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so a value of 5 hashes to 5.
        return Integer.hashCode(value);
    }

    public String toString() {
        return "_Current_No_Of_Winners_Int___(value=" + value + ')';
    }
}
