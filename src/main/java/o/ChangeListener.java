/*
 * Callback that receives a result as a single success flag.
 */
package o;

public interface ChangeListener {
    void onChanged(boolean success);
}
