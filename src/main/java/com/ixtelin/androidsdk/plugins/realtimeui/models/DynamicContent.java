/*
 * Extends the button text with dynamic placeholders of the form [key===(default)]. When is_dyn is
 * set, d_type picks the source. "a" fetches JSON from a URL and, once the response arrives,
 * replaces each placeholder in the text with the value at its key path or with its default. "v"
 * stores an mvm object, and "s" stores a script that must contain cmds. Only the "a" source
 * resolves placeholders here; the other two only keep data for the getters. The text is read and
 * changed through the superclass's getText, setText and replaceText.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import android.text.TextUtils;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to parse dynamic content info and resolve the text placeholders
 */

public class DynamicContent extends ButtonText {

    private final String dataType;
    /**
     * Group 2 is the key path of word characters, dots and brackets, and group 3 is the default
     * inside parentheses. For example, "[user.name===(Guest)]" gives the key "user.name" and the
     * default "Guest".
     */
    private final Pattern placeholderPattern = Pattern.compile("(\\[([\\w._\\[\\]]+)===\\(([\\w\\s()._\\-*+$#@!/%^~]+)\\)\\])+");
    private JSONObject script, mvm;
    private String fallback;

    public DynamicContent(JSONObject object) throws JSONException {
        super(object);
        boolean isDyn = object.optBoolean("is_dyn");
        dataType = object.optString("d_type");
        if (isDyn) {
            // fallback is set only for dynamic content and stays null otherwise.
            fallback = object.optString("fallback").trim();
            switch (dataType) {
                case "a":
                    // getString throws when url is absent; a blank url skips the fetch and leaves
                    // placeholders unresolved.
                    String api = object.getString("url");
                    if (!TextUtils.isEmpty(api.trim())) {
                        // The callback runs when the response arrives, so the text is rewritten
                        // after the constructor has returned.
                        SDKController.getInstance().getDataFromServer(api, new IxtelinNetworkCallback() {
                            @Override
                            public void onComplete(NetworkResponse networkResponse) {
                                JSONObject finalResponse = null;
                                boolean allowEmptyResponse = false;
                                // A 200 body is tried as an array first and wrapped under "data",
                                // so keys such as data[0].name reach it; failing that, it is
                                // parsed as an object. A non-200 code or an unparsable body sets
                                // allowEmptyResponse, so placeholders take their defaults.
                                if (networkResponse.getCode() == 200) {
                                    try {
                                        JSONArray responseAsArray = new JSONArray(networkResponse.getResponseString());
                                        JSONObject jsonObj = new JSONObject();
                                        jsonObj.put("data", responseAsArray);
                                        finalResponse = jsonObj;
                                    } catch (JSONException e) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(networkResponse.getResponseString());
                                            finalResponse = jsonObject;
                                        } catch (JSONException jsonException) {
                                            allowEmptyResponse = true;
                                        }
                                    }
                                } else {
                                    allowEmptyResponse = true;
                                }
                                resolvePlaceholders(finalResponse, fallback, allowEmptyResponse);
                            }
                        });
                    }
                    break;
                case "v":
                    mvm = object.optJSONObject("mvm");
                    break;
                case "s":
                    // getJSONObject throws when script is absent, and a script without cmds is
                    // rejected too.
                    script = object.getJSONObject("script");
                    if (!script.has("cmds"))
                        throw new JSONException("No such key cmds");
                    break;
            }
        }

    }

    /**
     * Parse text and replace the placeholders with actual text
     */
    private void resolvePlaceholders(JSONObject json, String defaultText, boolean allowEmptyResponse) {
        // With no JSON and a non-empty fallback, the whole text becomes the fallback. With an
        // empty fallback, placeholders are resolved to their own defaults instead.
        if (json == null && !TextUtils.isEmpty(defaultText)) {
            setText(defaultText);
            return;
        }
        Matcher placeholderMatcher = placeholderPattern.matcher(getText());
        while (placeholderMatcher.find()) {
            // Check that the pattern has all three groups.
            if (placeholderMatcher.groupCount() == 3) {
                // Fetch the placeholder value, key and default to display.
                String placeholder = placeholderMatcher.group();
                String placeholderKey = placeholderMatcher.group(2);
                String defaultVal = placeholderMatcher.group(3);
                if (TextUtils.isEmpty(defaultVal)) {
                    defaultVal = "";
                }

                // Lookups happen only for a parsed response; otherwise each placeholder is
                // replaced by its default.
                if (!allowEmptyResponse && json != null && placeholderKey != null) {
                    String tempKey = placeholderKey.trim();
                    int keyArrowPosition = 0;
                    String lastKey = "";
                    JSONObject jsonObject = json;

                    // Each dotted segment before the last moves into a child object, and a
                    // "name[i]" segment moves into element i of an array. A segment that fails
                    // leaves jsonObject in place and the walk goes on. The final segment becomes
                    // lastKey. Example: "data[0].user.name" on {"data":[{"user":{"name":"A"}}]}
                    // steps into element 0, then into user, and reads "name", giving "A".
                    while (true) {
                        if (lastKey.isEmpty()) {
                            keyArrowPosition = tempKey.indexOf(".");
                            if (keyArrowPosition != -1) {
                                String arrayKey = tempKey.substring(0, keyArrowPosition);
                                boolean success = false;
                                if (arrayKey.contains("[") && arrayKey.contains("]")) {
                                    String keyName = arrayKey.substring(0, arrayKey.indexOf("["));
                                    try {
                                        jsonObject = jsonObject.getJSONArray(keyName).getJSONObject(parseArrayIndex(arrayKey, keyName));
                                        success = true;
                                    } catch (JSONException e) {
                                    }
                                } else {
                                    try {
                                        jsonObject = jsonObject.getJSONObject(arrayKey);
                                        success = true;
                                    } catch (JSONException jsonException) {
                                    }
                                }
                                if (success) {
                                    keyArrowPosition = keyArrowPosition + 1;
                                    if (keyArrowPosition < tempKey.length()) {
                                        tempKey = tempKey.substring(keyArrowPosition);
                                    } else {
                                        break;
                                    }
                                } else {
                                    keyArrowPosition = keyArrowPosition + 1;
                                    if (keyArrowPosition < tempKey.length()) {
                                        tempKey = tempKey.substring(keyArrowPosition);
                                    } else {
                                        break;
                                    }
                                }
                            } else {
                                lastKey = tempKey;
                            }
                        } else {
                            break;
                        }
                    }

                    // A bracketed last segment reads an array element as a string, keeping the
                    // default when the index is out of range or the key is not an array.
                    if (!TextUtils.isEmpty(lastKey) && lastKey.contains("[") && lastKey.contains("]")) {
                        String keyName = lastKey.substring(0, lastKey.indexOf("["));
                        int index = parseArrayIndex(lastKey, keyName);
                        try {
                            defaultVal = jsonObject.getJSONArray(keyName).optString(index, defaultVal);
                        } catch (JSONException e) {
                        }
                    } else {
                        // optString keeps the default when the key is missing.
                        defaultVal = jsonObject.optString(lastKey, defaultVal);
                    }
                }
                // Each match is replaced, by the looked-up value or by its default.
                replaceText(placeholder, defaultVal);
            }
        }
    }

    /**
     * For "items[2]" with keyName "items" this returns 2. A non-numeric index returns -1,
     * which no JSON array holds, so the lookup falls back to the default.
     */
    private int parseArrayIndex(String arrayKey, String keyName) {
        try {
            return Integer.parseInt(arrayKey.replace(keyName, "").replace("[", "").replace("]", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Empty string when d_type is absent.
     */
    public String getDataType() {
        return dataType;
    }

    public String getFallback() {
        return fallback;
    }

    public JSONObject getScript() {
        return script;
    }

    /**
     * Null unless d_type is "v" and mvm is an object.
     */
    public JSONObject getMvm() {
        return mvm;
    }
}
