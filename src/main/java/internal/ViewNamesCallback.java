package internal;

import org.json.JSONArray;

/** Gets the elements found on a screen (their ids and bounds) by the view scanner. */
public interface ViewNamesCallback {
    void onViewNames(JSONArray names);
}
