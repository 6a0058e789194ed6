/*
 * Declares a reader that opens entries by a string and an object. Entries are written through a
 * callback, report when they are done, and yield a StoredValue. Token records carry a position,
 * name and length. Long values can be read by string or by token, and the reader can be checked
 * for contains or matches.
 */
package shared;

import java.io.IOException;
import java.util.Collection;

public interface Parser {
    Entry entry(String str, Object obj) throws IOException;

    void close() throws IOException;

    Collection<Token> tokens() throws IOException;

    interface Entry {
        void write(WriteCallback callback) throws IOException;

        StoredValue result() throws IOException;

        boolean isDone();
    }

    long nextLong(String str) throws IOException;

    void skipValue();

    boolean contains(String str, Object obj) throws IOException;

    interface Token {
        long position();

        String name();

        long length();
    }

    boolean matches(String str, Object obj) throws IOException;

    long nextLong(Token token) throws IOException;

    boolean hasNext();

    StoredValue value(String str, Object obj) throws IOException;
}
