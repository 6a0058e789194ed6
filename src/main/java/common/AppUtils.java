/*
 * Collects static helpers used across the app's screens: top snackbars, number formatting in the
 * en-IN locale, conversion between maps, bundles and intent extras, web-view URLs and flow states,
 * and reading assets, files and content URIs into strings or okhttp request bodies. It also holds
 * small checks on strings, collections, permissions, network and device. Several methods build a
 * fresh UserSession on each call to read the sport slug, game config, query params or balance.
 * resolveWebUrl falls back to buildWebBaseUrl, which appends text produced by decodeString from
 * ENCODED_STRINGS unless the game config supplies its own host. The snackbar, keyboard and
 * clipboard helpers catch and print any exception, so callers never see those failures.
 */
package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.service.cache.CacheController;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.integration.ProductAnalyticsObject;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.LineupStatus;
import com.app.dream11.model.PlayerRole;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.topsnackbar.TSnackbar;
import com.app.dream11.utils.FlowStateType;
import com.app.dream11.utils.FlowStates;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.StringResourceTranslator;
import com.app.dream11.mledge.ErrorReporter;
import o.MimeUtils;
import o.PreferenceKeys;
import o.TraceLogger;

public class AppUtils {
    /**
     * Fixed to false in the static initializer; as a final field it cannot change afterwards.
     */
    public static final boolean FLAG_DISABLED;
    private static int branchState;
    private static int branchSeed;
    // encoded data from which decodeString builds its text
    public static final byte[] ENCODED_STRINGS;
    public static final int ENCODING_OFFSET;
    public static final boolean FLAG_ENABLED;

    static {
        FLAG_DISABLED = false;
        branchState = 1;
        // decodeString reads this table starting at index 4*offsetSeed+4, and buildWebBaseUrl
        // takes all three seeds from element 14 of it, so any edit to the table changes both the
        // seeds and the decoded bytes.
        ENCODED_STRINGS = new byte[]{16, -47, -72, -20, 56, 16, -11, -2, 14, -58, 2, -1, 55, 14, 0, -60, 60, 7, -61};
        ENCODING_OFFSET = 221;
        // Fixed to true in the static initializer.
        FLAG_ENABLED = true;
    }

    /**
     * Shows a top snackbar with the translated title str and message str2, and z picks the second
     * color resource instead of the first. handleFlowState passes true for invite and success
     * messages and false for errors. Translation and display run inside the try, so a missing
     * resource or a null view is only printed.
     */
    public static void showSnackbar(Context context, View view, String str, String str2, boolean z) {
        try {
            int color = context.getResources().getColor(2131100800);
            if (z) {
                color = context.getResources().getColor(2131100803);
            }
            TSnackbar.make(view, StringResourceTranslator.translate(context, str), StringResourceTranslator.translate(context, str2), 0).setBackgroundColor(color).applyDefaultStyle().setMargin(0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the five-argument form, but it always uses a third fixed color resource with no flag
     * to choose.
     */
    public static void showSnackbar(Context context, View view, String str, String str2) {
        try {
            int color = context.getResources().getColor(2131099677);
            TSnackbar.make(view, StringResourceTranslator.translate(context, str), StringResourceTranslator.translate(context, str2), 0).setBackgroundColor(color).applyDefaultStyle().setMargin(0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A string of only whitespace counts as non-empty here.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Opens the named asset through a method found by reflection, reads it into one buffer and
     * decodes it as UTF-8. An IOException is printed and yields null. Any other throwable,
     * including the unwrapped cause of the reflective call, is rethrown unchecked through
     * sneakyThrow.
     */
    public static String readAssetAsString(Context context, String str) {
        try {
            String str2;
            try {
                AssetManager assets = context.getAssets();
                InputStream inputStream;
                try {
                    Object[] args = new Object[2];
                    // The looked-up method takes (AssetManager, String), so the array holds the
                    // manager first and the asset name second.
                    args[1] = str;
                    args[0] = assets;
                    // the asset is opened through a class resolved at runtime
                    inputStream = (InputStream) ((Class) ClassResolver.resolve((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), ViewConfiguration.getEdgeSlop() >> 16, 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("valueOf", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps failures of the invoked method, so its cause is rethrown;
                    // this lets an IOException from opening the asset reach the IOException catch
                    // below.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] bArr;
                try {
                    // The buffer is sized from available() and filled by a single read call, and
                    // the finally block closes the stream whether or not the read succeeds.
                    bArr = new byte[inputStream.available()];
                    inputStream.read(bArr);
                } finally {
                    inputStream.close();
                }
                str2 = new String(bArr, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            int next = branchSeed + 51;
            branchState = next % 128;
            int parity = next % 2;
            return str2;
        } catch (Throwable undeclared) {
            // sneakyThrow lets a checked throwable escape a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Uses the number instance of the en-IN locale, which keeps at most three fraction digits, so
     * 2.34567 formats as 2.346. If anything throws, the double's plain toString is returned
     * instead.
     */
    public static String formatIndianDouble(double d) {
        try {
            return NumberFormat.getNumberInstance(new Locale("en", "IN")).format(d);
        } catch (Exception unused) {
            return d + "";
        }
    }

    /**
     * A zero of any numeric type prints as "0". Otherwise the value's toString is parsed as a
     * BigDecimal and its trailing zeros are stripped without an exponent, so 12.50 gives "12.5"
     * and 100.0 gives "100". A value whose text is not decimal, such as a NaN Double, makes the
     * BigDecimal constructor throw.
     */
    public static String formatDecimal(Number number) {
        return number.doubleValue() == 0.0d ? Integer.toString(0) : new BigDecimal(number.toString()).stripTrailingZeros().toPlainString();
    }

    /**
     * Integer form of formatIndianDouble, so the result has no fraction digits.
     */
    public static String formatIndianInt(int i) {
        try {
            return NumberFormat.getNumberInstance(new Locale("en", "IN")).format(i);
        } catch (Exception unused) {
            return i + "";
        }
    }

    /**
     * Parses the string as a double and then formats it like formatIndianDouble, while null or
     * empty input gives "". A non-numeric string is reported to ErrorReporter and returned
     * unchanged, so "abc" comes back as "abc".
     */
    public static String formatIndianString(String str) {
        try {
            return (str == null || str.isEmpty()) ? "" : NumberFormat.getNumberInstance(new Locale("en", "IN")).format(Double.valueOf(Double.valueOf(str).doubleValue()));
        } catch (Exception e) {
            ErrorReporter.report(e);
            return str + "";
        }
    }

    /**
     * Reads the sport slug from a new UserSession and uppercases only its first character; a null
     * or empty slug gives "".
     */
    public static String getCapitalizedSportName() {
        return capitalize(new UserSession().getSportSlug());
    }

    /**
     * Without a game config the name falls back to "Cricket"; otherwise the config's slug is
     * capitalized.
     */
    public static String getSportName(GameConfig gameConfig) {
        return gameConfig != null ? capitalize(gameConfig.getWLSSlug()) : "Cricket";
    }

    /**
     * Hides the soft keyboard for the window that owns view; a null view or a missing service is
     * caught and printed.
     */
    public static void hideKeyboard(Context context, View view) {
        try {
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when a connectivity manager exists and reports no active network that is
     * connected or connecting. A null context, a missing ACCESS_NETWORK_STATE permission or a
     * missing manager all give true, so callers go on as if online when the state cannot be read.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null && hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String str) {
        // 0 is PackageManager.PERMISSION_GRANTED, and the check covers the calling process as well
        // as this app.
        return context.checkCallingOrSelfPermission(str) == 0;
    }

    /**
     * The first argument is stored as the url extra and the second as the title.
     */
    public static FlowState createWebViewState(String str, String str2) {
        FlowState flowState = new FlowState(FlowStates.WEBVIEW);
        flowState.putExtra("title", str2);
        flowState.putExtra("url", str);
        return flowState;
    }

    /**
     * Adds the extra that tells the web view whether to show a close icon.
     */
    public static FlowState createWebViewState(String str, String str2, Boolean bool) {
        FlowState createWebViewState = createWebViewState(str, str2);
        createWebViewState.putExtra("shouldShowCrossIconOnWebview", bool);
        return createWebViewState;
    }

    /**
     * Starts the in-app web viewer. str is the title, str2 is a path or absolute URL, and str3 is
     * extra query text appended after the session's query params.
     */
    public static void openWebViewer(Activity activity, String str, String str2, String str3) {
        Intent intent = new Intent(activity, WebViewerActivity.class);
        putWebViewerExtras(str, str2, str3, intent);
        activity.startActivity(intent);
    }

    public static void putWebViewerExtras(String str, String str2, String str3, Intent intent) {
        // The URL is resolved with the current session's query params before it is stored, so the
        // viewer receives a full address.
        intent.putExtra("url", resolveWebUrl(str2, str3, new UserSession().getUrlQueryParams()));
        intent.putExtra("title", str);
    }

    public static String resolveWebUrl(String str, String str2, String str3) {
        return (str.contains("https://") || str.contains("http://")) ? str : buildWebBaseUrl() + str + "?" + str3 + str2;
    }

    /**
     * Passes an empty suffix, so the URL ends with the session query params.
     */
    public static void openWebViewer(Activity activity, String str, String str2) {
        openWebViewer(activity, str, str2, "");
    }

    private static String buildWebBaseUrl() {
        String lowerCase = getCapitalizedSportName().toLowerCase();
        GameConfig gameConfig = new UserSession().getGameConfig();
        StringBuilder builder = new StringBuilder("https://fantasy").append(lowerCase.toLowerCase());
        // Element 14 of ENCODED_STRINGS supplies all three decoder seeds.
        byte index = ENCODED_STRINGS[14];
        String sb = builder.append(decodeString(index, index, index)).toString();
        return (gameConfig == null || gameConfig.getWLSUrl() == null || gameConfig.getWLSUrl().isEmpty()) ? sb : "https://" + gameConfig.getWLSUrl();
    }

    /**
     * Tries the market scheme handled by the Google Play app first, and opens the web listing when
     * no activity handles that scheme.
     */
    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Copies each entry into a new Bundle according to its runtime type, testing types in the
     * order listed. Null values and values of any other type are dropped without notice. A nested
     * map becomes a nested bundle by recursion, and an ArrayList whose put throws is skipped by
     * the empty catch.
     */
    public static Bundle toBundle(Map<String, Serializable> map) {
        Bundle bundle = new Bundle();
        for (String str : map.keySet()) {
            Object obj = map.get(str);
            if (obj instanceof Integer) {
                bundle.putInt(str, ((Integer) obj).intValue());
            } else if (obj instanceof String) {
                bundle.putString(str, (String) obj);
            } else if (obj instanceof Byte) {
                bundle.putByte(str, ((Byte) obj).byteValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Double) obj).doubleValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Long) obj).longValue());
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) obj);
            } else if (obj instanceof String[]) {
                bundle.putStringArray(str, (String[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(str, (int[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(str, (short[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(str, (float[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(str, (char[]) obj);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str, ((Float) obj).floatValue());
            } else if (obj instanceof ArrayList) {
                try {
                    bundle.putParcelableArrayList(str, (ArrayList) obj);
                } catch (Exception unused) {
                }
            } else if (obj instanceof Map) {
                bundle.putBundle(str, toBundle((Map) obj));
            }
        }
        return bundle;
    }

    /**
     * A null bundle yields an empty map. Every key is read with getSerializable, so each value is
     * whatever the bundle returns for that key.
     */
    public static Map<String, Serializable> toMap(Bundle bundle) {
        HashMap hashMap = new HashMap();
        if (bundle == null) {
            return hashMap;
        }
        for (String str : bundle.keySet()) {
            hashMap.put(str, bundle.getSerializable(str));
        }
        return hashMap;
    }

    public static void putMapExtras(Map<String, Serializable> map, Intent intent) {
        // The converted entries are merged into the intent's existing extras, and keys already
        // present are overwritten.
        intent.putExtras(toBundle(map));
    }

    /**
     * Writes into the caller's bundle and returns it, unlike toBundle, which creates a new one. It
     * handles the same scalar and array types, turns a ProductAnalyticsObject into a nested bundle
     * of its product data map, and stores any other Serializable as is. Float and ArrayList values
     * therefore land in that last branch.
     */
    public static Bundle putMapIntoBundle(Map<String, ? extends Object> map, Bundle bundle) {
        for (String str : map.keySet()) {
            Object obj = map.get(str);
            if (obj instanceof Integer) {
                bundle.putInt(str, ((Integer) obj).intValue());
            } else if (obj instanceof String) {
                bundle.putString(str, (String) obj);
            } else if (obj instanceof Byte) {
                bundle.putByte(str, ((Byte) obj).byteValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Double) obj).doubleValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Long) obj).longValue());
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) obj);
            } else if (obj instanceof String[]) {
                bundle.putStringArray(str, (String[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(str, (int[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(str, (short[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(str, (float[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(str, (char[]) obj);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else {
                if (obj instanceof ProductAnalyticsObject) {
                    try {
                        // A failure while building the nested bundle drops only this one entry.
                        bundle.putBundle(str, putMapIntoBundle(((ProductAnalyticsObject) obj).getProductDataMap(), new Bundle()));
                    } catch (Exception unused) {
                    }
                } else if (obj instanceof Serializable) {
                    bundle.putSerializable(str, (Serializable) obj);
                }
            }
        }
        return bundle;
    }

    /**
     * Compares after trimming both ends and ignoring case, so " Abc" and "abc " are not different;
     * a null argument throws NullPointerException.
     */
    public static boolean isDifferentIgnoreCase(String str, String str2) {
        return !str.trim().equalsIgnoreCase(str2.trim());
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isDebugBuild() {
        return o.BuildFlags.isDebug();
    }

    /** True when the version lies within [minVersion, maxVersion]; a bound of -1 is not set. */
    public static boolean isVersionSupported(int version, int minVersion, int maxVersion) {
        return (minVersion == -1 || version >= minVersion) && (maxVersion == -1 || version <= maxVersion);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && collection.size() > 0;
    }

    public static boolean isContentUri(String str) {
        // Checks only the scheme prefix and is case-sensitive; a null string throws.
        return str.startsWith("content://");
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && map.size() > 0;
    }

    public static float getScreenWidth(Context context) {
        if (context != null) {
            // Returns the width in physical pixels, or 0 when there is no context.
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return 0.0f;
    }

    public static Spanned fromHtml(String str) {
        return Html.fromHtml(str);
    }

    /**
     * Needs an Activity context to find the focused view. Any other Context type throws
     * ClassCastException, which is caught and printed. When no view has focus, nothing happens.
     */
    public static void hideKeyboardFromActivity(Context context) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            View currentFocus = ((Activity) context).getCurrentFocus();
            if (currentFocus == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A deep link matches when its URI text starts with scheme + "://" + host, both read from
     * string resources of the application context. An intent with no data never matches.
     */
    public static boolean isAppDeepLink(Intent intent) {
        if (intent.getData() != null) {
            String deepLinkPrefix = DreamApplication.getAppContext().getString(2131887592) + "://" + DreamApplication.getAppContext().getString(2131886855);
            return intent.getData().toString().startsWith(deepLinkPrefix);
        }
        return false;
    }

    public static String getUrlParam(Intent intent) {
        // A null intent gives "", and an absent url parameter yields null.
        return intent != null ? intent.getData().getQueryParameter("url") : "";
    }

    public static String getQueryParam(String str, String str2) {
        Uri parse;
        // Returns "" for a null or empty URL; otherwise it returns the decoded value of the named
        // parameter, which is null when absent.
        return (isNullOrEmpty(str) || (parse = Uri.parse(str)) == null) ? "" : parse.getQueryParameter(str2);
    }

    /**
     * Grants read and write access (flags 1|2 = 3) on uri to every package whose activity resolves
     * the intent, with 65536 (MATCH_DEFAULT_ONLY) limiting the query to default-category matches.
     * It then stores uri under "output", the key MediaStore.EXTRA_OUTPUT uses. A null context
     * leaves the intent untouched.
     */
    public static void grantUriPermissions(Context context, Intent intent, Uri uri) {
        if (context == null) {
            return;
        }
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 65536)) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
        }
        intent.putExtra("output", uri);
    }

    /**
     * Revokes the same read and write grants; failures are printed, not thrown.
     */
    public static void revokeUriPermission(Context context, Uri uri) {
        try {
            context.revokeUriPermission(uri, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into memory at once and builds a body whose media type comes from the
     * file's MIME type.
     */
    public static RequestBody createRequestBodyFromFile(String str) {
        InputStream inputStream;
        TraceLogger logger = new TraceLogger("Utils#getImageResponseBody");
        File file = new File(str);
        byte[] bArr = new byte[0];
        try {
            inputStream = new FileInputStream(file);
            // The stream is read in full until end of stream and then closed. On any failure the
            // body is sent empty.
            try {
                bArr = kotlin.io.ByteStreamsKt.readBytes(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            logger.recordError(e);
            e.printStackTrace();
        }
        // Logs the byte count, which stays 0 after a failed open or read.
        TraceLogger.log("Buffer length" + bArr.length);
        return RequestBody.create(MediaType.parse(MimeUtils.getMimeType(new File(str))), bArr);
    }

    /**
     * Same steps as createRequestBodyFromFile, but for a content URI. The resolver's stream is
     * read fully and closed, the MIME type is looked up through the context, and any failure
     * leaves an empty body.
     */
    public static RequestBody createRequestBodyFromUri(Context context, Uri uri) {
        TraceLogger logger = new TraceLogger("Utils#getImageResponseBody");
        byte[] bArr = new byte[0];
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            try {
                bArr = kotlin.io.ByteStreamsKt.readBytes(openInputStream);
            } finally {
                openInputStream.close();
            }
        } catch (Exception e) {
            logger.recordError(e);
            e.printStackTrace();
        }
        TraceLogger.log("Buffer length" + bArr.length);
        return RequestBody.create(MediaType.parse(MimeUtils.getMimeType(context, uri)), bArr);
    }

    /** Puts text on the clipboard under the given label. */
    public static void copyToClipboard(Context context, String label, String text) {
        try {
            ((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(android.content.ClipData.newPlainText(label, text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the keyboard if it is hidden and hides it if it is shown; show flag 2 is SHOW_FORCED.
     */
    public static void toggleKeyboard(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the error area on only for a non-empty message, so passing null or "" clears the error
     * and removes its space.
     */
    public static void setInputError(TextInputLayout textInputLayout, String str) {
        if (textInputLayout != null) {
            textInputLayout.setError(str);
            textInputLayout.setErrorEnabled(!isNullOrEmpty(str));
        }
    }

    /**
     * Uppercases only the first character and leaves the rest alone: "cricket" gives "Cricket" and
     * "nBA" gives "NBA". Null or empty gives "".
     */
    public static String capitalize(String str) {
        if (isNullOrEmpty(str)) {
            return "";
        }
        return Character.toString(str.charAt(0)).toUpperCase() + str.substring(1);
    }

    /**
     * Multiplies by the display density with no rounding, so 16 dp at density 2.0 gives 32.0 px.
     */
    public static float dpToPx(Context context, float f) {
        return context.getResources().getDisplayMetrics().density * f;
    }

    /**
     * True only for a non-null state whose inner flow state exists and has type OVERLAY_STATE.
     */
    public static boolean isOverlayState(FlowState flowState) {
        return (flowState == null || flowState.getFlowState() == null || flowState.getFlowState().getStateType() != FlowStateType.OVERLAY_STATE) ? false : true;
    }

    /**
     * Only overlay states reach the switch. INVITE_SUCCESS and SUCCESS_MSG show their "msg" extra
     * with the success color, ERROR_MSG shows it with the other color, and any other overlay state
     * does nothing. Each snackbar is posted to run 100 ms later on the root view, and a failure
     * while reading the extra or posting is ignored.
     */
    public static void handleFlowState(final BaseActivity activity, FlowState flowState) {
        if (isOverlayState(flowState) && activity != null) {
            switch (flowState.getFlowState()) {
                case INVITE_SUCCESS:
                    try {
                        final String inviteMessage = (String) flowState.getExtra("msg");
                        activity.getRootView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSnackbar(activity, activity.getRootView(), "", inviteMessage, true);
                            }
                        }, 100L);
                    } catch (Exception e) {
                    }
                    break;
                case SUCCESS_MSG:
                    try {
                        final String successMessage = (String) flowState.getExtra("msg");
                        activity.getRootView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSnackbar(activity, activity.getRootView(), "", successMessage, true);
                            }
                        }, 100L);
                    } catch (Exception e) {
                    }
                    break;
                case ERROR_MSG:
                    try {
                        // The false flag passed below selects the non-success snackbar color.
                        final String errorMessage = (String) flowState.getExtra("msg");
                        activity.getRootView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showSnackbar(activity, activity.getRootView(), "", errorMessage, false);
                            }
                        }, 100L);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses an empty first string, with str as the message.
     */
    public static ErrorState createErrorState(String str) {
        return createErrorState("", str);
    }

    /**
     * The result always carries SHOW_ERROR_MESSAGE and wraps both strings, in the order given, in
     * an ErrorMessage.
     */
    public static ErrorState createErrorState(String str, String str2) {
        ErrorState errorState = new ErrorState();
        errorState.setErrorAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        errorState.setErrorMessage(new ErrorMessage(str, str2));
        return errorState;
    }

    /**
     * Linear search using equals. A null list or a null target gives false, and null entries never
     * match.
     */
    public static boolean containsString(List<String> list, String str) {
        if (list != null && str != null) {
            for (String str2 : list) {
                if (str.equals(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each distinct parameter name maps to its first decoded value, so a repeated name keeps only
     * its first value.
     */
    public static HashMap<String, String> parseQueryParams(String str) {
        Uri parse = Uri.parse(str);
        Set<String> queryParameterNames = parse.getQueryParameterNames();
        HashMap<String, String> hashMap = new HashMap<>();
        for (String str2 : queryParameterNames) {
            hashMap.put(str2, parse.getQueryParameter(str2));
        }
        return hashMap;
    }

    /**
     * Maps a shared-team role entry to preview info. The player counts as home team when its squad
     * id equals i. Fantasy points and point multiplier are set to -1, and the subtitle, role name
     * and lineup status are left empty.
     */
    public static PreviewPlayerInfo toPreviewPlayerInfo(TeamShareCardModel.TeamShareRoleModel teamShareRoleModel, int i) {
        PreviewPlayerInfo previewPlayerInfo = new PreviewPlayerInfo();
        previewPlayerInfo.setTitle(PlayerNameFormatter.format(teamShareRoleModel.getName(), teamShareRoleModel.getInitialName()));
        previewPlayerInfo.setPlayerId(teamShareRoleModel.getPlayerId());
        previewPlayerInfo.setSubTitle("");
        previewPlayerInfo.setFantasyPoints(-1.0d);
        previewPlayerInfo.setGettyImageAvailable(true);
        previewPlayerInfo.setHighlight(toPlayerRole(teamShareRoleModel));
        previewPlayerInfo.setHomeTeam(teamShareRoleModel.getSquadId() == i);
        previewPlayerInfo.setSquadPlayerImage(teamShareRoleModel.getImgSrc());
        previewPlayerInfo.setLineupStatus(null);
        return previewPlayerInfo;
    }

    private static PlayerRole toPlayerRole(TeamShareCardModel.TeamShareRoleModel teamShareRoleModel) {
        PlayerRole playerRole = new PlayerRole();
        playerRole.setName("");
        playerRole.setShortName(teamShareRoleModel.getShortenedRoleName());
        playerRole.setId(teamShareRoleModel.getRoleId());
        playerRole.setPointMultiplier(-1.0f);
        return playerRole;
    }

    /**
     * Formats the time with second-to-year resolution and flag 262144, then keeps only the text
     * before the first comma, so "A, B" gives "A". A result with no comma gives "" rather than the
     * whole string, and any exception also gives "".
     */
    public static String getRelativeTime(long j, Context context) {
        try {
            String charSequence = DateUtils.getRelativeDateTimeString(context, j, DateUtils.SECOND_IN_MILLIS, DateUtils.YEAR_IN_MILLIS, 262144).toString();
            try {
                String[] split = charSequence.split(",");
                return split.length > 1 ? split[0] : "";
            } catch (Exception unused) {
                return charSequence;
            }
        } catch (Exception unused2) {
            return "";
        }
    }

    public static boolean isNotPlaying(LineupStatus lineupStatus) {
        // True only when the lineup and its status exist and the status is NOT_PLAYING.
        return (lineupStatus == null || lineupStatus.getStatus() == null || lineupStatus.getStatus() != LineupStatus.Status.NOT_PLAYING) ? false : true;
    }

    public static boolean isXFactorSubstitute(LineupStatus lineupStatus) {
        // True only when the lineup and its status exist and the status is X_FACTOR_SUBSTITUTE.
        return (lineupStatus == null || lineupStatus.getStatus() == null || lineupStatus.getStatus() != LineupStatus.Status.X_FACTOR_SUBSTITUTE) ? false : true;
    }

    /**
     * Only checks that java.net.URL accepts the string, which needs a known protocol such as http;
     * the host and path are not validated, and null gives false.
     */
    public static boolean isValidUrl(String str) {
        try {
            new URL(str);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Reads the stored preference with a default of "1", and also returns "1" when the stored text
     * is not wholly numeric: "12" stays "12" while "12a" becomes "1".
     */
    public static String getStoredValueOrDefault(DeviceInfo provider) {
        String values = provider.getStorage().getPreferences().getString(PreferenceKeys.STORED_VALUE_KEY, "1");
        return !isNumeric(values) ? "1" : values;
    }

    /**
     * Parses from position 0 with the default locale's number format and passes only if the parse
     * used the whole string. "12a" stops at index 2 and fails, while "" uses nothing, so index 0
     * equals length 0 and it passes. A null string makes parse throw, which is reported and gives
     * false.
     */
    public static boolean isNumeric(String str) {
        ParsePosition parsePosition = new ParsePosition(0);
        try {
            NumberFormat.getInstance().parse(str, parsePosition);
        } catch (Throwable th) {
            ErrorReporter.report(th);
            return false;
        }
        return str.length() == parsePosition.getIndex();
    }

    public static void logIfNotUrl(String value, String suffix) {
        try {
            if (value != null && (!value.contains(":") || !value.contains("http"))) {
                String message = value + " " + suffix;
                EventLogger.getInstance().log(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "true" when any listed build property matches an emulator marker and "false"
     * otherwise, as text, or "N/A" if reading the build fields throws. The BRAND and DEVICE test
     * needs both to start with "generic", while each other marker matches on its own.
     */
    public static String getEmulatorStatus() {
        boolean isEmulator;
        try {
            if ((!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic"))
                    && !Build.FINGERPRINT.startsWith("generic") && !Build.FINGERPRINT.startsWith("unknown")
                    && !Build.HARDWARE.contains("goldfish") && !Build.HARDWARE.contains("ranchu")
                    && !Build.MODEL.contains("google_sdk") && !Build.MODEL.contains("Emulator")
                    && !Build.MODEL.contains("Android SDK built for x86") && !Build.MANUFACTURER.contains("Genymotion")
                    && !Build.PRODUCT.contains("sdk_google") && !Build.PRODUCT.contains("google_sdk")
                    && !Build.PRODUCT.contains("sdk") && !Build.PRODUCT.contains("sdk_x86")
                    && !Build.PRODUCT.contains("sdk_gphone64_arm64") && !Build.PRODUCT.contains("vbox86p")
                    && !Build.PRODUCT.contains("emulator") && !Build.PRODUCT.contains("simulator")) {
                isEmulator = false;
            } else {
                isEmulator = true;
            }
        } catch (Exception e) {
            return "N/A";
        }
        return String.valueOf(isEmulator);
    }

    /**
     * A "paid" league type, in any case, invalidates the cache and records the paid trigger; any
     * other type records the free trigger. A positive amount then clears the stored balance and
     * refreshes the balance cache through new session objects. A null amount throws
     * NullPointerException.
     */
    public static void trackLeagueJoin(String leagueType, Double amount) {
        UserSession session = new UserSession();
        if ("paid".equalsIgnoreCase(leagueType)) {
            CacheController controller = new CacheController();
            CacheController.CACHE_ACTION action = CacheController.CACHE_ACTION.LEAGUE_JOIN;
            controller.invalidate();
            session.setEventTrigger(AppConstants.EVENT_TRIGGER.paid_league.name());
        } else {
            session.setEventTrigger(AppConstants.EVENT_TRIGGER.free_league.name());
        }
        if (amount.doubleValue() > 0.0) {
            new UserSession().setBalance("");
            new UserSession().getBalanceCache().refresh();
        }
    }

    public static boolean isReceiveSmsPermission(String str) {
        // Exact, case-sensitive match on the permission name.
        return "android.permission.RECEIVE_SMS".equals(str);
    }

    // builds text from ENCODED_STRINGS
    private static String decodeString(int lengthSeed, int offsetSeed, short valueSeed) {
        byte[] table = ENCODED_STRINGS;
        // lengthSeed must keep the length at least 1. A length of 0 makes out empty so the first
        // write throws, and a negative length throws when the array is created.
        int length = 16 - lengthSeed * 3;
        int value = valueSeed * 2 + 46;
        int index = offsetSeed * 4 + 4;
        byte[] out = new byte[length];
        int last = length - 1;
        decode: {
            int step;
            int position;
            if (table == null) {
                step = index;
                position = 0;
            } else {
                int current = 0;
                out[current] = (byte) value;
                position = current + 1;
                // A length of 1 stops after the first byte, before any table entry is read.
                if (current == last) {
                    break decode;
                }
                step = table[index];
            }
            while (true) {
                index++;
                // Each step is applied with a bias of -2, and the byte cast keeps only the low 8
                // bits, so values wrap modulo 256.
                value = value + step - 2;
                int current = position;
                out[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                // The next entry is fetched only after the last-byte check, so exactly length-1
                // table entries are read.
                step = table[index];
            }
        }
        return new String(out, 0);
    }

    public static boolean isEnabled() {
        return false;
    }

    public static int boolToInt(boolean z) {
        return z ? 1 : 0;
    }

    /**
     * Same rule as isVersionSupported, with -1 meaning an open bound: (5, 3, -1) is true, (5, -1,
     * 4) is false and (5, -1, -1) is true.
     */
    public static boolean isInRange(int i, int i2, int i3) {
        if (i2 != -1 && i3 != -1) {
            return i <= i3 && i >= i2;
        } else if (i2 != -1) {
            return i >= i2;
        } else {
            return i3 == -1 || i <= i3;
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable is thrown without a throws
     * clause. The declared return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
