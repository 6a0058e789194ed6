/*
 * Abstract writer holding a settable static instance; subclasses implement write to a WriteTarget.
 */
package o;

import java.io.IOException;

public abstract class MessageWriter {
    public static MessageWriter instance;

    public abstract void write(WriteTarget target) throws IOException;
}
