/*
 * Produces display text for one config and hands it to a listener on the main thread. A config of
 * type "s" is run as a script through the shared ContextEvaluator, using its "cmds" string and
 * "vmap" object. Any other type is formatted from its template, key and variables by ButtonStyler.
 * Script errors and non-string script results reach the listener as (null, true), and successes
 * arrive as (text, false). A null listener turns the call into an evaluation whose result is
 * dropped.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.display;

import android.content.Context;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.ce.ExecutionListener;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.models.DisplayConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ButtonStyler;

import org.json.JSONObject;

public class InlineHelper {

    // Set when a script evaluation fails
    private static boolean scriptFailed = false;

    static public void evaluateInline(String key, DisplayConfig config, ExecutionListener callback, Context context) {
        SDKController controller = SDKController.getInstance();

        // The constant is on the left, so a null type falls through to template formatting instead
        // of throwing.
        if ("s".equals(config.getType())) {
            JSONObject value = config.getScript();
            ContextEvaluator contextEvaluator = ContextEvaluator.getInstance();
            // The thread the evaluator calls back on is not chosen here, which is why both
            // outcomes are re-posted to the main thread with zero delay.
            contextEvaluator.evaluateScript(value.optString("cmds"), value.optJSONObject("vmap"), new ExecutionListener() {
                @Override
                public void onAfterExecute(Object result, boolean hasError) {
                    // A script that returns, say, a number or a JSON object counts as a failure,
                    // so on success the listener only ever receives String text.
                    if (hasError || !(result instanceof String)) {
                        scriptFailed = true;
                        Logger.e("InlineHelper", "InLine: Failed to evaluate script", null);
                        if (callback != null) {
                            controller.dispatchToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onAfterExecute(null, true);
                                }
                            }, 0);
                        }
                        return;
                    }
                    final String text = String.valueOf(result);
                    if (callback != null) {
                        controller.dispatchToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAfterExecute(text, false);
                            }
                        }, 0);
                    }
                }
            });
        } else {
            // Template formatting runs synchronously. Only the delivery is posted, so the listener
            // runs on the main thread in both branches.
            String text = ButtonStyler.formatText(context, config.getTemplate(), key, config.getVariables());
            if (callback != null) {
                controller.dispatchToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAfterExecute(text, false);
                    }
                }, 0);
            }
        }
    }
}
