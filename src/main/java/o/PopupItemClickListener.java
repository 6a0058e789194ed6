/*
 * Declares one callback method that receives a PopupItem when it is invoked.
 */
package o;

public interface PopupItemClickListener {
    void onPopupItemClick(PopupItem popupViewItem);
}
