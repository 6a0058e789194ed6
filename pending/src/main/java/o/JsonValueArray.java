/*
 * Holds an ordered list of JSON values and lets it stand in for a single value. Adding null stores
 * the JSON null singleton, so iteration never yields a Java null. Each scalar getter delegates to
 * the sole element through getSingleColor, which throws when the list does not hold exactly one
 * element. Equality and hash code follow the element list.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonValueArray extends JsonValue implements Iterable<JsonValue> {
    private final ArrayList<JsonValue> elements;

    public JsonValueArray() {
        this.elements = new ArrayList<>();
    }

    public void add(JsonValue element) {
        // null is stored as the JSON null value
        JsonValue value = element == null ? JsonNullValue.INSTANCE : element;
        this.elements.add(value);
    }

    @Override // java.lang.Iterable
    public Iterator<JsonValue> iterator() {
        return this.elements.iterator();
    }

    /**
     * Unwraps a one-element array so the scalar getters can delegate to it. For example, size 0 or
     * size 2 throws IllegalStateException naming that size.
     */
    private JsonValue getSingleColor() {
        int size = this.elements.size();
        if (size == 1) {
            return this.elements.get(0);
        }
        StringBuilder builder = new StringBuilder("Array must have size 1, but has size ").append(size);
        throw new IllegalStateException(builder.toString());
    }

    @Override
    public Number getAsNumber() {
        return getSingleColor().getAsNumber();
    }

    @Override
    public String getAsString() {
        return getSingleColor().getAsString();
    }

    @Override
    public double getAsDouble() {
        return getSingleColor().getAsDouble();
    }

    @Override
    public long getAsLong() {
        return getSingleColor().getAsLong();
    }

    @Override
    public int getAsInt() {
        return getSingleColor().getAsInt();
    }

    @Override
    public boolean getAsBoolean() {
        return getSingleColor().getAsBoolean();
    }

    public boolean equals(Object obj) {
        // Lists are compared element by element in order, so the same values in a different order
        // are unequal.
        return obj == this || (obj instanceof JsonValueArray) && ((JsonValueArray) obj).elements.equals(this.elements);
    }

    public int hashCode() {
        return this.elements.hashCode();
    }
}
