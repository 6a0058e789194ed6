/*
 * Contract for a component that loads popup data for an activity into a JsonArrayCallback, shows a
 * list of popups, looks up views by id and source, and registers element click listeners.
 */
package internal;

import android.app.Activity;
import android.view.View;

import java.util.List;

public interface PopupHost {
    void loadData(Activity activity, JsonArrayCallback callback);

    void showPopups(Activity currentActivity, List<PopupItem> popupList, PopupListener popupListener);

    View findView(Activity currentActivity, String id, String source);

    void setOnElementClickListener(Activity currentActivity, String id, String source, ElementClickListener onElementClickListener);
}
