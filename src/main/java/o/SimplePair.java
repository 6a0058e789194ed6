package o;

import androidx.core.util.Pair;

public class SimplePair<T> {

    T first;
    T second;

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimplePair && objectsEqual(((SimplePair<?>)o).first, first) &&
                objectsEqual(((SimplePair<?>)o).second, second);
    }

    private static boolean objectsEqual(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    @Override
    public int hashCode() {
        // If either are null, this will be 0 ^ the hash code of the other. If both are null, this
        // is 0 (0^0).
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

}
