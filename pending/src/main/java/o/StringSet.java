/*
 * Holds a set of string values filtered against StringSetValues.ALLOWED, built from a CSV string,
 * an array or the defaults. Values are matched and normalized through ValueMatcher on the way in,
 * membership checks go through the same matcher, and equality and hash come from the underlying
 * set.
 */
package o;

import java.util.HashSet;
import java.util.Iterator;

public class StringSet {

    private final HashSet<String> values;

    private StringSet(HashSet<String> uniqueValues) {
        values = new HashSet<>();
        values.addAll(uniqueValues);
    }
    private StringSet(String[] array) {
        values = new HashSet<>();
        addValues(array);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StringSet stringSet = (StringSet) o;
        return values.equals(stringSet.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            // Printing filters by exact ALLOWED membership, unlike addValues, which uses
            // ValueMatcher.
            if (!StringSetValues.ALLOWED.contains(value)) continue;
            result.append(value);
            result.append(iterator.hasNext() ? "," : "");
        }
        return result.toString();
    }

    boolean contains(String value) {
        return ValueMatcher.matches(values, value);
    }

    boolean hasValues() {
        return !values.isEmpty();
    }

    // keeps only allowed entries, in normalized form
    private void addValues(String[] array) {
        // A null or empty array leaves the set empty rather than failing.
        if (array == null || array.length <= 0) {
            return;
        }
        for (String value : array) {
            if (!ValueMatcher.matches(StringSetValues.ALLOWED, value)) continue;
            values.add(ValueMatcher.normalize(value));
        }
    }

    static StringSet fromCsv(String csv) {
        // String.split drops trailing empty pieces, so "a,b," yields two entries; any empty piece
        // left still has to pass the matcher.
        return new StringSet(csv.split(","));
    }

    static StringSet fromArray(String[] array) {
        return new StringSet(array);
    }

    static StringSet fromDefaults() {
        return new StringSet(StringSetValues.DEFAULTS);
    }
}
