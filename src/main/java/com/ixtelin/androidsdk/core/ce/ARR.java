package com.ixtelin.androidsdk.core.ce;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds a view of the current screen for a {@link Finder}. A "simple" query names the view by its
 * resource id ("id"; when that is 0, "search" is taken as the id's name). The result pairs the
 * view found with the root view it was found in; both are null when nothing matches.
 */
public final class ARR {

    private ARR() {
    }

    public static Pair<View, View> find(Finder finder) throws JSONException {
        Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
        if (finder == null || activity == null || activity.getWindow() == null) {
            return new Pair<>(null, null);
        }
        JSONObject query = finder.getQ();
        int id = query.optInt("id", 0);
        String search = query.optString("search");
        if (id == 0 && !search.isEmpty()) {
            id = activity.getResources().getIdentifier(search, "id", activity.getPackageName());
        }
        View root = activity.getWindow().getDecorView();
        View view = id == 0 ? null : root.findViewById(id);
        return new Pair<>(view, view == null ? null : root);
    }
}
