/*
 * Resolves variable descriptors, which are JSON objects whose "t" key selects the source, into
 * values. resolveVariable dispatches by type: "v" reads the text of a view, either through a
 * Flutter channel or through ARR.find on native views; "s" and "u" read session or user attributes
 * from SDKController; "ev" reads VariableStore. resolveVariables fetches a URL and blocks until
 * its callback fires. It then resolves each requested name, reading "ar" variables by path from
 * the JSON response and sending every other type through resolveVariable. The view lookups also
 * block their caller on a CountDownLatch while the work runs on another thread.
 */
package com.ixtelin.androidsdk.core.ce.variables;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ARR;
import com.ixtelin.androidsdk.core.ce.Finder;
import com.ixtelin.androidsdk.core.ce.R;
import com.ixtelin.androidsdk.core.ce.VariableStore;
import com.ixtelin.androidsdk.core.utils.BidiEvents;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.Receiver;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableResolver {

    public static final String TAG = "b";

    /**
     * Parses the text between the first "[" and the first "]" as an int, so "items[2]" gives 2. A
     * non-numeric index throws NumberFormatException, which resolvePath does not catch.
     */
    private static int parseIndex(String part, String partName) {
        return Integer.parseInt(
                part.substring(
                        part.indexOf("[") + 1,
                        part.indexOf("]")
                )
        );
    }

    /**
     * Arithmetic operators return a boxed Double and comparisons return a Boolean, so callers must
     * check the type. Any unmatched operator name falls through to addition, so ("pow", 2, 3)
     * gives 5.0. Division follows double rules, so dividing by zero yields Infinity or NaN instead
     * of throwing.
     */
    public static Object applyOperator(String operator, double operand1, double operand2) {
        switch (operator) {
            case "sub":
                return operand1 - operand2;
            case "mul":
                return operand1 * operand2;
            case "div":
                return operand1 / operand2;
            case "mod":
                return operand1 % operand2;
            case "lt":
                return operand1 < operand2;
            case "gt":
                return operand1 > operand2;
            case "lte":
                return operand1 <= operand2;
            case "gte":
                return operand1 >= operand2;
            default:
                return operand1 + operand2;
        }
    }

    /**
     * Reads from the user attributes when isUser is set, otherwise from the session attributes. A
     * JSON array yields its last element as a string, so ["a","b"] gives "b", and an empty array
     * gives def. A missing key makes get throw JSONException, which also returns def. Any other
     * value goes through String.valueOf.
     */
    private static Object getAttribute(String name, String def, boolean isUser) {
        SDKController sdkController = SDKController.getInstance();
        JSONObject attributes = isUser ? sdkController.getUserAttributes() : sdkController.getSessionAttributes();
        try {
            Object attribute = attributes.get(name);
            if (attribute instanceof JSONArray) {
                JSONArray array = (JSONArray) attribute;
                int length = array.length();
                if (length < 1) {
                    return def;
                }
                return array.getString(length - 1);
            } else {
                return String.valueOf(attribute);
            }
        } catch (JSONException e) {
            return def;
        }
    }

    /**
     * "n" names a VariableStore entry and "prop" is a key inside it. An array gives its last
     * element with its JSON type kept, a scalar is returned as is, and a nested object or a
     * missing entry or key gives def. An empty array makes get(-1) throw a JSONException that
     * propagates to the caller.
     */
    private static Object resolveFromCache(JSONObject value) throws JSONException {
        String name = value.getString("n");
        String prop = value.getString("prop");
        String def = value.optString("def");
        // optString returns "" for an absent key, so both an absent and a blank default become
        // null here.
        if (def.trim().isEmpty()) {
            def = null;
        }
        JSONObject cache = VariableStore.getInstance().get(name);
        if (cache != null && cache.has(prop)) {
            Object v = cache.get(prop);
            if (v instanceof JSONArray) {
                JSONArray valueArr = (JSONArray) v;
                return valueArr.get(valueArr.length() - 1);
            } else if (!(v instanceof JSONObject)) {
                return v;
            }
        }
        return def;
    }

    // Walks a dot-separated path such as "a.b[0].c"; segments that cannot be resolved are skipped
    private static String resolvePath(JSONObject json, String path, String def) {
        String trimmedPath = path.trim();
        int loopsLimit = trimmedPath.length();

        String lastSegment = "";

        // Each pass consumes one dot-terminated segment and narrows json. The first segment
        // without a dot becomes the final key. Example: on {"a":{"b":[{"c":"x"}]}} the path
        // "a.b[0].c" moves to a, then to b's element 0, and leaves "c", which yields "x". If "a"
        // were missing, json would stay at the root and the walk would continue from "b[0]".
        while (lastSegment.isEmpty()) {
            int spIndex = trimmedPath.indexOf(".");
            if (spIndex == -1) {
                lastSegment = trimmedPath;
                break;
            } else {
                int nextIndex = spIndex + 1;
                String leftOver = trimmedPath.substring(0, spIndex);
                if (leftOver.contains("[") && leftOver.contains("]")) {
                    String partName = leftOver.substring(0, leftOver.indexOf("["));
                    int index = parseIndex(leftOver, partName);
                    try {
                        json = json.getJSONArray(partName).getJSONObject(index);
                    } catch (JSONException e) {
                        if (nextIndex < loopsLimit) {
                            trimmedPath = trimmedPath.substring(nextIndex);
                            continue;
                        } else {
                            break;
                        }
                    }
                } else {
                    try {
                        json = json.getJSONObject(leftOver);
                    } catch (JSONException e) {
                        if (nextIndex < loopsLimit) {
                            trimmedPath = trimmedPath.substring(nextIndex);
                            continue;
                        } else {
                            break;
                        }
                    }
                }
                if (nextIndex < loopsLimit) {
                    trimmedPath = trimmedPath.substring(nextIndex);
                } else {
                    break;
                }
            }
        }

        // A bracketed final segment reads an array element, and optString gives def when the index
        // is out of range. A missing array or a non-array value throws, which is caught and also
        // gives def.
        if (!TextUtils.isEmpty(lastSegment) && lastSegment.contains("[") && lastSegment.contains("]")) {
            String partName = lastSegment.substring(0, lastSegment.indexOf("["));
            int index = parseIndex(lastSegment, partName);
            try {
                return json.getJSONArray(partName).optString(index, def);
            } catch (JSONException e) {
                return def;
            }
        } else {
            // optString converts numbers and booleans to text and returns def for a missing key.
            return json.optString(lastSegment, def);
        }
    }

    /**
     * Each entry of props names a descriptor in vars. The result has one slot per entry. Null is
     * returned when props is empty, the request does not answer with HTTP 200, or the wait is
     * interrupted.
     */
    public static String[] resolveVariables(String url, JSONArray props, JSONObject vars) {
        int propsLength = props.length();
        if (propsLength < 1) {
            return null;
        }
        SDKController sdkController = SDKController.getInstance();
        // The callback cannot assign a local variable, so it writes the body into a one-element
        // array and releases the latch.
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] responseStr = new String[1];
        responseStr[0] = null;
        sdkController.getDataFromServer(url, new IxtelinNetworkCallback() {
            @Override
            public void onComplete(NetworkResponse response) {
                if (response.getCode() == 200) {
                    responseStr[0] = response.getResponseString();
                }
                latch.countDown();
            }
        });
        try {
            // There is no timeout, so this returns only after onComplete runs or the thread is
            // interrupted.
            latch.await();
        } catch (InterruptedException e) {
            return null;
        }

        String response = responseStr[0];
        if (response == null) {
            return null;
        }
        String[] resolvedProps = new String[propsLength];
        try {
            JSONObject api = new JSONObject(response);
            for (int i = 0; i < propsLength; ++i) {
                String prop = props.optString(i);
                JSONObject var = vars.optJSONObject(prop);
                if (var == null) {
                    Logger.e("Ixtelin", "Undefined variable " + prop, null);
                    resolvedProps[0] = null;
                    return resolvedProps;
                }
                String varType = var.getString("t");
                // "ar" variables read path "p" from the fetched response instead of from local
                // state.
                if (varType.equals("ar")) {
                    String path = var.getString("p");
                    String def = var.optString("def");
                    if (def.trim().isEmpty()) {
                        def = null;
                    }
                    resolvedProps[i] = resolvePath(api, path, def);
                } else {
                    // Only String results are accepted. A cache value kept as a number or boolean,
                    // or a null from any source, is rejected.
                    Object value = resolveVariable(var);
                    if (!(value instanceof String)) {
                        Logger.e("Ixtelin", "Unable to resolve variable " + prop, null);
                        resolvedProps[0] = null;
                        return resolvedProps;
                    }
                    resolvedProps[i] = String.valueOf(value);
                }
            }
        } catch (JSONException e) {
            Logger.e("Ixtelin", "Unable to resolve API", null);
            resolvedProps[0] = null;
        }
        return resolvedProps;
    }

    /**
     * Sends {"n":"apx_gt","p":name} over the "IXTELIN_FLUTTER_C" bidi channel. The reply's "st"
     * flag says whether the view was found and "t" carries its text. The request is sent from the
     * runnable that dispatchToMainThread receives, while this thread waits on the latch.
     */
    private static Object resolveFlutterValue(final JSONObject value) throws JSONException {
        final SDKController sdk = SDKController.getInstance();
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        final String name = value.getString("n");

        sdk.dispatchToBackgroundThread(new Runnable() {
            @Override
            public void run() {
                sdk.dispatchToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject toSend = new JSONObject();
                            toSend.put("n", "apx_gt");
                            toSend.put("p", name);

                            BidiEvents bidiObject = sdk.getBidiEventsWithName("IXTELIN_FLUTTER_C");
                            if (bidiObject == null) {
                                latch.countDown();
                                return;
                            }
                            bidiObject.sendAndGet(toSend, new Receiver() {
                                @Override
                                public void onReceive(JSONObject data) {
                                    if (data != null) {
                                        // A null reply skips this block, so result[0] stays null
                                        // but the latch is still released below.
                                        boolean isViewFound = data.optBoolean("st");
                                        String textToShow = data.optString("t");
                                        String def = value.optString("def");
                                        if (def.trim().isEmpty()) {
                                            def = null;
                                        }

                                        if (isViewFound) {
                                            int si = value.optInt("si", -1);
                                            int ei = value.optInt("ei", -1);
                                            result[0] = textToShow;

                                            // "si" and "ei" select a substring, and -1 means
                                            // unset. Example: for "Hello World" with si 6 and ei
                                            // -1, ei becomes 11 and the result is "World". An ei
                                            // of 20 is clamped to 11, and si greater than ei
                                            // leaves the text whole.
                                            if (si > -1) {
                                                int len = textToShow.length();
                                                ei = Math.min(len, (ei == -1) ? len : ei);
                                                if (len > 0 && si <= ei) {
                                                    try {
                                                        result[0] = result[0].substring(si, ei);
                                                    } catch (IndexOutOfBoundsException ignore) {
                                                    }
                                                }
                                            }

                                            if (result[0].length() > 128) {
                                                result[0] = result[0].substring(0, 127);
                                            }

                                        } else {
                                            // When the view is not found the default is returned,
                                            // and it may be null.
                                            result[0] = def;
                                        }
                                    }
                                    latch.countDown();
                                }
                            });
                        } catch (JSONException e) {
                            // IGNORE
                        }
                    }
                }, 0);
            }
        }, 0);
        try {
            // Waits at most 3 seconds. On timeout, or when no "IXTELIN_FLUTTER_C" channel exists,
            // result[0] stays null rather than def.
            latch.await(3000, TimeUnit.MILLISECONDS);
        } catch (Exception ignore) {
        }
        return result[0];
    }

    /**
     * Looks up a native view by resource name and returns its text, or a tag on the view when
     * "rkt" is set. The lookup runs on a new thread and this method waits for it with no timeout.
     * It returns null when there is no Context or the wait is interrupted.
     */
    private static Object resolveViewText(final JSONObject value) {
        final Context context = SDKController.getInstance().getContext();
        if (context == null) {
            return null;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String type = value.getString("st");
                    String def = value.optString("def");
                    if (def.trim().isEmpty()) {
                        def = null;
                    }

                    boolean readKeyTag = value.optBoolean("rkt");

                    int si = value.optInt("si", -1);
                    int ei = value.optInt("ei", -1);

                    String name = value.getString("n");
                    // Drops everything from the last ":::" onward, so "login_btn:::2" becomes
                    // "login_btn".
                    int seperatorIndex = name.lastIndexOf(":::");
                    if(seperatorIndex > -1){
                        name = name.substring(0, Math.min(seperatorIndex, name.length()));
                    }

                    // getIdentifier returns 0 when the package has no id with this name. The name
                    // is also sent as "search" in the query.
                    final int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                    final String finalName = name;
                    Pair resolved = new Pair<>(null, null);

                    try {
                        resolved = ARR.find(new Finder() {
                            @Override
                            public JSONObject getQ() throws JSONException {
                                JSONObject query = new JSONObject();
                                query.put("id", id);
                                query.put("search", finalName);
                                query.put("type", type);
                                return query;
                            }

                            @Override
                            public String getT() {
                                return "simple";
                            }
                        });
                    } catch (Exception ex) {
                        Logger.e(TAG, ex.getMessage(), null);
                    }

                    // A failed or throwing search leaves the Pair empty, which falls back to the
                    // default.
                    if (resolved.first == null) {
                        result[0] = def;
                        return;
                    }
                    View element = (View) resolved.first;
                    // The default stays when rkt is false and the view is not a TextView, or when
                    // rkt is true and the view has no tag under R.id.apx_view_tag.
                    result[0] = def;
                    if(!readKeyTag && element instanceof TextView){
                        result[0] = ((TextView)element).getText().toString();
                    }

                    if(readKeyTag){
                        Object tag = element.getTag(R.id.apx_view_tag);
                        if(tag != null){
                            result[0] = String.valueOf(tag);
                        }
                    }


                    // The same si/ei rule as in resolveFlutterValue applies. If no text was read
                    // and def is null, length() throws NullPointerException, which the catch below
                    // turns into null.
                    if (si > -1) {
                        int len = result[0].length();
                        ei = Math.min(len, (ei == -1) ? len : ei);
                        if (len > 0 && si <= ei) {
                            try {
                                result[0] = result[0].substring(si, ei);
                            } catch (IndexOutOfBoundsException ignore) {
                            }
                        }
                    }

                    if (result[0].length() > 128) {
                        result[0] = result[0].substring(0, 127);
                    }

                } catch (JSONException e) {
                    result[0] = null;
                } catch (Exception e) {
                    result[0] = null;
                } finally {
                    // Counting down in finally releases the waiting caller even when an exception
                    // is thrown.
                    latch.countDown();
                }
            }
        });
        t.start();
        try {
            latch.await();
        } catch (InterruptedException ignore) {
            return null;
        }
        return result[0];
    }

    /**
     * A missing "t" throws JSONException, and an unknown type returns null.
     */
    public static Object resolveVariable(JSONObject value) throws JSONException {
        String type = value.getString("t");
        switch (type) {
            case "v":
                // Flutter apps read view text through the bidi channel, and other apps search
                // native views.
                if (SDKController.getInstance().isFlutter()) {
                    return resolveFlutterValue(value);
                } else {
                    return resolveViewText(value);
                }
            case "s":
            case "u":
                String def = value.optString("def");
                if (def.trim().isEmpty()) {
                    def = null;
                }
                // "u" reads user attributes and "s" reads session attributes.
                return getAttribute(value.getString("n"), def, type.equals("u"));
            case "ev":
                return resolveFromCache(value);
        }
        return null;
    }
}
