/*
 * Exposes a BufferedReader's lines as a lazily read Iterable. Every iterator() call returns a
 * fresh iterator over the same reader, so lines one iterator consumes are gone for the others.
 * hasNext reads one line ahead into pending and next hands it out, so the two calls may interleave
 * in any order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class LineIterable implements ResultIterable<String> {
    private final BufferedReader reader;

    public LineIterable(BufferedReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        this.reader = reader;
    }

    public static final BufferedReader getReader(LineIterable iterable) {
        return iterable.reader;
    }

    @Override
    public Iterator<String> iterator() {
        final class LineIterator implements Iterator<String>, MappedMarker {
            private String pending;
            private boolean done;

            LineIterator() {}

            @Override
            public String next() {
                return takeLine();
            }

            @Override
            public boolean hasNext() {
                try {
                    // A null from readLine sets done, so the reader is not read again once it has
                    // reported the end.
                    if (pending == null && !done
                            && (pending = LineIterable.getReader(LineIterable.this).readLine()) == null) {
                        done = true;
                    }
                    return pending != null;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            public String takeLine() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = pending;
                // Clearing pending makes the next hasNext read a new line instead of returning
                // this one again.
                pending = null;
                Intrinsics.checkNotNull((Object) line);
                return line;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            // Rethrows a checked exception such as an IOException without declaring it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast is unchecked, so the original throwable is thrown as is; the
                // RuntimeException return type only lets callers write throw.
                throw (T) thrown;
            }
        }
        return new LineIterator();
    }
}
