/*
 * Orders Documents by their $values() text, ignoring letter case.
 */
package o;

import droidninja.filepicker.models.Document;

import java.util.Comparator;

public class getDisplays implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Casts both arguments, so anything other than a Document throws ClassCastException.
        return compareNames((Document) o1, (Document) o2);
    }

    public int compareNames(Document document, Document document2) {
        // Lowercasing both sides puts "apple" before "Banana".
        return document.$values().toLowerCase().compareTo(document2.$values().toLowerCase());
    }
}
