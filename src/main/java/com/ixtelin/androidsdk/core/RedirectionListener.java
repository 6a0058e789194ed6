/*
 * Callback that receives a JSON array of actions when an action completes.
 */
package com.ixtelin.androidsdk.core;

import org.json.JSONArray;

public interface RedirectionListener {
    void onActionComplete(final JSONArray actions);
}
