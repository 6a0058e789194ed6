/*
 * An abstract base for resolving named files, where subclasses implement readInt and getFile.
 * Unless overridden, resolveFile returns null, setLimit does nothing, and toString gives the
 * runtime class name.
 */
package o;

import android.os.StrictMode;

import java.io.File;
import java.io.IOException;

public abstract class FileResolver {

  protected File resolveFile(String name) throws IOException {
    return null;
  }

  public abstract int readInt(String name, int flags, StrictMode.ThreadPolicy threadPolicy) throws IOException;

  public abstract File getFile(String name) throws IOException;

  public String toString() { return this.getClass().getName(); }


  public void setLimit(int mips) throws IOException { }
}
