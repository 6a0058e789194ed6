/*
 * Chains script evaluations that fill each apx_evaluate(key) placeholder of an in-app HTML
 * template in turn, reusing this listener for the next key's script and showing the HTML after the
 * last.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.ce.ExecutionListener;
import com.ixtelin.androidsdk.core.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ScriptResultListener implements ExecutionListener {
    final HtmlRenderTask htmlRenderTask;
    final JSONArray keys;

    /**
     * One-element cursor into keys, shared with the caller; it must index the key whose script
     * produced the incoming result.
     */
    final int[] indexHolder;

    final int count;
    final JSONObject scripts;
    final ContextEvaluator evaluator;
    final JSONObject vmap;

    ScriptResultListener(final HtmlRenderTask htmlRenderTask, final JSONArray keys, final int[] indexHolder, final int count, final JSONObject scripts, final ContextEvaluator evaluator, final JSONObject vmap) {
        this.htmlRenderTask = htmlRenderTask;
        this.keys = keys;
        this.indexHolder = indexHolder;
        this.count = count;
        this.scripts = scripts;
        this.evaluator = evaluator;
        this.vmap = vmap;
    }

    @Override
    public void onAfterExecute(final Object result, boolean exceptionOccurred) {
        // A failed or non-string result stops the chain: no further script runs and the HTML is
        // never shown.
        if (exceptionOccurred || !(result instanceof String)) {
            Logger.e(UIManager.getTag(), "InApp: Failed to evaluate script", null);
        } else {
            final String output = String.valueOf(result);
            try {
                final String key = keys.getString(indexHolder[0]);
                final String predicate = "apx_evaluate(" + key + ")";
                htmlRenderTask.config.setHtml(htmlRenderTask.config.getHtml().replace(predicate, output));
                final int nextIndex = indexHolder[0] + 1;

                // Example: count 2, the result for index 0 moves the cursor to 1 and evaluates key
                // 1's script; its result gives nextIndex 2, so the HTML is shown.
                if (nextIndex < count) {
                    indexHolder[0] = nextIndex;
                    final String script = scripts.getString(keys.getString(nextIndex)).replace("#", "%23");
                    evaluator.evaluateScript(script, vmap, this);
                } else {
                    htmlRenderTask.manager.showHtml(htmlRenderTask.config);
                }
            } catch (final JSONException e) {
                // A missing key or script ends the chain with an IN_APP failure report.
                Logger.e(UIManager.getTag(), "InApp: Failed to show " + e.getMessage());
                htmlRenderTask.manager.reportFailure("IN_APP", false);
            }
        }
    }
}
