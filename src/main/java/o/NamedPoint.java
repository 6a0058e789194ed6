/*
 * Point with a name that can be matched ignoring case.
 */
package o;

public class NamedPoint
{
  public final float x;
  public final float y;
  private final String name;
  
  public NamedPoint(String paramString, float paramFloat1, float paramFloat2)
  {
    this.name = paramString;
    // The constructor's second argument becomes y and the third becomes x, so new NamedPoint("a",
    // 1f, 2f) has x 2 and y 1.
    this.x = paramFloat2;
    this.y = paramFloat1;
  }

  public boolean matchesIgnoreCase(String paramString)
  {
    if (this.name.equalsIgnoreCase(paramString)) {
      return true;
    }
    // A trailing carriage return is ignored when comparing.
    if (this.name.endsWith("\r"))
    {
      String str = this.name;
      return str.substring(0, str.length() - 1).equalsIgnoreCase(paramString);
    }
    return false;
  }

}
