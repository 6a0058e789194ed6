/*
 * Callback that receives the ElementInfo of an element when it is clicked.
 */
package internal;
import o.ElementInfo;

public interface ElementClickListener {
    void onElementClick(ElementInfo element);
}
