/*
 * Mutable pair of public text fields, both possibly null.
 */
package o;

public class DisplayText {
    public String displayName;
    public String summary;
}
