/*
 * Immutable holder of a Charset, an int count and a boolean flag, each set once by the constructor
 * and read back through its getter.
 */
package o;

import java.nio.charset.Charset;

public class onOverScrolled
{
  private final Charset charset;
  private final int count;
  private final boolean flag;

  public onOverScrolled(Charset charset, int count, boolean flag) {
    this.charset = charset;
    this.count = count;
    this.flag = flag;
  }

  public Charset getCharset() {
    return charset;
  }

  public int getCount() {
    return count;
  }

  public boolean isFlag() {
    return flag;
  }
}
