/*
 * Constructing an Ongoing creates a Priority instance that is not kept.
 */
package o;

public class Ongoing {
    public Ongoing() {
        new Priority();
    }
}
