/*
 * Turns an in-app config into shown HTML, running as a Runnable. When the config has scripts, the
 * task reads the required "keys" array and the optional "vmap" from the script data and starts the
 * first evaluation on the shared ContextEvaluator. ScriptResultListener then writes each result
 * into the config's HTML and shows it after the last script. Configs without scripts are shown
 * directly. JSON errors and other exceptions both end in reportFailure("IN_APP", false).
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders an in-app HTML config, first running its scripts when it has any.
 */
class HtmlRenderTask implements Runnable {
    final UIManager manager;
    final InAppConfig config;

    HtmlRenderTask(final UIManager manager, final InAppConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        try {
            String html = config.getHtml();
            if (config.hasScripts()) {
                JSONObject scripts = config.getScriptData();
                ContextEvaluator evaluator = ContextEvaluator.getInstance();

                JSONObject vmap;
                JSONArray keys;
                try {
                    // optJSONObject gives null for a missing "vmap", and that null is passed to
                    // every evaluation; a missing "keys" throws and reports failure.
                    vmap = scripts.optJSONObject("vmap");
                    keys = scripts.getJSONArray("keys");
                    final int count = keys.length();
                    // With zero keys, HTML that holds "apx_evaluate" is reported as failed; with
                    // zero keys and no placeholder, the HTML is shown as it is.
                    if (html.contains("apx_evaluate") && count == 0) {
                        Logger.e(UIManager.getTag(), "HTML contains scripts but length is zero", null);
                        manager.reportFailure("IN_APP", false);
                    } else if (count == 0) {
                        manager.showHtml(config);
                    } else {
                        // The listener reads and advances this shared index, so it starts at the
                        // first key.
                        final int[] indexHolder = new int[1];
                        indexHolder[0] = 0;
                        // Passing this task lets the listener reach the same manager and mutate
                        // the same config.
                        final ScriptResultListener listener = new ScriptResultListener(this, keys, indexHolder, count, scripts, evaluator, vmap);
                        // Only the first script starts here; ScriptResultListener carries on with
                        // the rest.
                        evaluator.evaluateScript(scripts.getString(keys.getString(indexHolder[0])).replace("#", "%23"), vmap, listener);
                    }
                } catch (final JSONException e) {
                    Logger.e(UIManager.getTag(), "InApp: Failed to show " + e.getMessage());
                    manager.reportFailure("IN_APP", false);
                }
            } else {
                manager.showHtml(config);
            }
        } catch (Exception e) {
            SDKController.getInstance().logException("IN_APP_SHOWN_FAILED", e);
            Logger.e(UIManager.getTag(), e.getMessage(), null);
            manager.reportFailure("IN_APP", false);
        }
    }
}
