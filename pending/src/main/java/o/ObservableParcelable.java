/*
 * Provides static helpers for an analytics layer. They read screen facts from system resources,
 * turn org.json arrays and objects into Java collections, name views and find them again by that
 * name, map visible fragments to screen rectangles, forward events to a listener, and run small
 * text animations. getViewIdentifier and findViewByIdentifier work as a pair: the identifier one
 * produces (a string tag, a resource entry name, or CD_ plus a content description) is what the
 * other searches for, and React Native platforms use the view_tag_native_id tag key instead.
 * getVisibleFragmentRects feeds isCoveredByFragment to decide whether a later fragment lies over a
 * view. viewTagId caches a resource id that is looked up once and used by every later tag read.
 */
package o;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObservableParcelable {
    /**
     * Null until the first getViewTag call. After that it holds the looked-up id, or 0 if the
     * lookup threw, and it is not looked up again.
     */
    public static Integer viewTagId = null;

    /**
     * Both values come from Resources.getSystem, so they describe the device display rather than
     * any particular context.
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getOrientation() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE; any other value, including undefined, is
        // reported as PORTRAIT.
        return Resources.getSystem().getConfiguration().orientation != 2 ? "PORTRAIT" : "LANDSCAPE";
    }

    /**
     * A null array gives an empty list. An element that is not a JSON object is skipped after its
     * stack trace is printed, so the result can be shorter than the input.
     */
    public static ArrayList<JSONObject> toJsonObjectList(JSONArray jsonArray) {
        ArrayList<JSONObject> jsonObjectList = new ArrayList<>();
        if (jsonArray == null) {
            return jsonObjectList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonObjectList.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObjectList;
    }

    public static boolean isTablet() {
        // The low four bits of screenLayout hold the size class; only the large (3) and
        // extra-large (4) sizes count as a tablet.
        int screenSize = Resources.getSystem().getConfiguration().screenLayout & 15;
        return screenSize == 3 || screenSize == 4;
    }

    /**
     * Uses the same rules as toJsonObjectList: null gives an empty list, and elements that fail
     * getString are skipped.
     */
    public static List<String> toStringList(JSONArray jsonArray) {
        List<String> strings = new ArrayList<>();
        if (jsonArray == null) {
            return strings;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                strings.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return strings;
    }

    /**
     * Duplicate strings collapse into one entry, and the array's order is not kept.
     */
    public static Set<String> toStringSet(JSONArray jsonArray) {
        Set<String> strings = new HashSet<>();
        if (jsonArray == null) {
            return strings;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                strings.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return strings;
    }

    /**
     * The tag key is resolved by name at runtime and cached in viewTagId. Only a String tag under
     * that key is returned; any other tag, or no tag, gives null.
     */
    public static String getViewTag(View view) {
        if (viewTagId == null) {
            try {
                viewTagId = view.getResources().getIdentifier("view_tag_native_id", "id", view.getContext().getPackageName());
                ObservableField.trace();
            } catch (Exception e) {
                e.printStackTrace();
                viewTagId = 0;
            }
        }
        Number number = viewTagId;
        if (number != null) {
            Object tag = view.getTag(number.intValue());
            if (tag instanceof String) {
                return tag.toString();
            }
        }
        return null;
    }

    /**
     * The order of checks decides the identifier. On React Native a plain String tag wins, then
     * the native tag key. Elsewhere a String tag wins, then the resource entry name, then CD_ plus
     * the content description for bottom-navigation and tab items only. For example, a tab with no
     * tag or id and the description Home gives CD_Home.
     */
    public static String getViewIdentifier(View view) {
        if (view == null) {
            return null;
        }
        if (!(Analytics.getInstance().getPlatform() == null || !Analytics.getInstance().getPlatform().equals("REACT_NATIVE"))) {
            if (view.getTag() == null || !(view.getTag() instanceof String)) {
                return getViewTag(view);
            }
            return view.getTag().toString();
        } else if (view.getTag() == null || !(view.getTag() instanceof String)) {
            // -1 is View.NO_ID. If getResourceEntryName throws, the code falls through to the
            // content-description check.
            if (view.getId() != -1) {
                try {
                    return view.getResources().getResourceEntryName(view.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (((view instanceof BottomNavigationItemView) || (view instanceof TabLayout.TabView)) && view.getContentDescription() != null) {
                return "CD_" + view.getContentDescription().toString();
            }
            return null;
        } else {
            return view.getTag().toString();
        }
    }

    /**
     * Moves the view between 20 pixels above its resting place and its resting place, 800 ms each
     * way. The animation reverses each cycle and repeats without end.
     */
    public static void startBounceAnimation(View view) {
        ValueAnimator bounceAnimator = ValueAnimator.ofFloat(-20.0f, 0.0f);
        bounceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bounceAnimator.setDuration(800);
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
        bounceAnimator.addUpdateListener(animation -> view.setTranslationY((Float) animation.getAnimatedValue()));
        bounceAnimator.start();
    }

    /**
     * Each key maps to the set built by toStringSet. A key whose value is not an array is skipped
     * after its stack trace is printed.
     */
    public static HashMap<String, Set<String>> toStringSetMap(JSONObject jsonObject) {
        HashMap<String, Set<String>> stringSetHashMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                stringSetHashMap.put(key, toStringSet(jsonObject.getJSONArray(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stringSetHashMap;
    }

    /**
     * Each fragment from getAllFragments is checked on its own, so one that throws is skipped and
     * the rest still count. Entries keep getAllFragments' order, which isCoveredByFragment relies
     * on. Each entry is named by the fragment's class simple name.
     */
    public static List<Pair<String, RectF>> getVisibleFragmentRects() {
        List<Fragment> allFragmentList = getAllFragments();
        List<Pair<String, RectF>> fragmentRects = new ArrayList<>();
        for (Fragment fragment : allFragmentList) {
            try {
                if (fragment.isVisible()) {
                    // Only a fragment whose view is attached to a window, which means it has a
                    // window token, gets a rectangle.
                    if (fragment.getView() != null & (fragment.getView().getWindowToken() != null)) {
                        String fragName = fragment.getClass().getSimpleName();
                        fragmentRects.add(new Pair<>(fragName, DimensionUtils.getViewRect(fragment.getView())));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragmentRects;
    }

    /**
     * Null inputs give null. On React Native the search tries findViewWithTag, then a tree walk
     * over the native tag key. Otherwise it tries a plain tag match, then a content-description
     * search for CD_ identifiers, then a lookup of the identifier as a resource entry name. Any
     * exception gives null.
     */
    public static View findViewByIdentifier(Activity activity, View rootView, String identifier) {
        if (rootView == null || activity == null || identifier == null) {
            return null;
        }
        ObservableField.trace();
        try {
            if (Analytics.getInstance().getPlatform() != null && Analytics.getInstance().getPlatform().equals("REACT_NATIVE")) {
                View rnChild = rootView.findViewWithTag(identifier);
                ObservableField.trace();
                if (rnChild != null) {
                    return rnChild;
                }
                return findViewByTag(rootView, identifier);
            }
            View tagView = rootView.findViewWithTag(identifier);
            if (tagView != null) {
                return tagView;
            }
            // "CD_" identifiers name a navigation or tab item by its content description
            if (identifier.startsWith("CD_") && identifier.length() > 3) {
                // For example, CD_Home searches for Home. The length check rejects the bare
                // prefix.
                String searchContentDesc = identifier.substring(3);
                ArrayList<View> views = new ArrayList<>();
                // Flag 2 is FIND_VIEWS_WITH_CONTENT_DESCRIPTION, so views match on content
                // description. Only the first bottom-navigation or tab item among the matches is
                // returned; other matching views are ignored.
                rootView.findViewsWithText(views, searchContentDesc, 2);
                if (views.size() > 0) {
                    Iterator<View> it = views.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        View view = it.next();
                        if ((view instanceof BottomNavigationItemView) || (view instanceof TabLayout.TabView)) {
                            return view;
                        }
                    }
                }
            }
            // If the name is not a resource, getIdentifier gives 0, and the search below looks for
            // views with id 0.
            return findViewByResId(rootView, activity.getResources().getIdentifier(identifier, "id", activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Searches depth-first in pre-order. A view with the id is returned only if accessibility
     * reports it visible to the user. Otherwise the search goes on into its children and later
     * siblings, so a hidden match is passed over in favour of a visible one deeper or later.
     */
    public static View findViewByResId(View view, int resId) {
        if (view.getId() == resId) {
            boolean isVisibleToUser = false;
            try {
                // The node is taken from the pool and recycled after the single visibility query.
                AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
                view.onInitializeAccessibilityNodeInfo(node);
                isVisibleToUser = node.isVisibleToUser();
                node.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isVisibleToUser) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View viewChild = findViewByResId(viewGroup.getChildAt(i), resId);
                if (viewChild != null) {
                    return viewChild;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same depth-first order as findViewByResId, but compares the native tag key from
     * getViewTag and does no visibility check.
     */
    public static View findViewByTag(View view, String resId) {
        String viewTag = getViewTag(view);
        if (viewTag != null && viewTag.equals(resId)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View viewChild = findViewByTag(viewGroup.getChildAt(i), resId);
                if (viewChild != null) {
                    return viewChild;
                }
            }
        }
        return null;
    }

    /**
     * Logs the event every time, and builds a payload only when a listener is set. inputData is
     * changed in place: a timestamp in seconds, the user and device ids, and then every eventData
     * key are added to it. The listener call is posted to the main looper, so it runs later on the
     * main thread even when trackEvent is called from there.
     */
    public static void trackEvent(String eventName, JSONObject inputData, final JSONObject eventData) {
        Analytics.logEvent(eventName, inputData);
        if (Analytics.getInstance().getEventListener() != null) {
            try {
                final String str = eventName;
                // Whole seconds since the epoch; for example, 1700000000999 ms becomes 1700000000.
                long epoch = System.currentTimeMillis() / 1000;
                if (inputData == null) {
                    inputData = new JSONObject();
                }
                final JSONObject jsonObject = inputData;
                jsonObject.put("timestamp", epoch);
                jsonObject.put("userId", Analytics.getInstance().getUser().getUserId());
                jsonObject.put("deviceId", Analytics.getInstance().getUser().getDeviceId());
                if (eventData != null) {
                    Iterator<String> keys = eventData.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // eventData keys are copied last, so they replace timestamp, userId or
                        // deviceId when the names clash.
                        jsonObject.put(key, eventData.get(key));
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read again when run and skipped if it was cleared in
                        // between.
                        if (Analytics.getInstance().getEventListener() != null) {
                            Analytics.getInstance().getEventListener().onEvent(str, jsonObject);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies only entries whose text form has at most 200 characters, so a 201-character value is
     * dropped. getString turns numbers and nested JSON into text first, so a nested object whose
     * JSON text is over 200 characters is dropped too. Null input gives null.
     */
    public static JSONObject filterLongValues(JSONObject data) {
        if (data == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    if (data.getString(key).length() > 200) {
                        continue;
                    } else {
                        jsonObject.put(key, data.get(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonObject;
        } catch (Exception e2) {
            e2.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * obj1 is changed in place and returned, and obj2's values win on clashing keys. An exception,
     * such as a null obj2, stops the copy and returns obj1 with only the keys copied so far.
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            Iterator<String> keys = obj2.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                obj1.put(key, obj2.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj1;
    }

    /**
     * map1 is changed in place. Sets it already has gain map2's values, so they must be mutable.
     * New keys get a copy of map2's set, so later changes to map2 do not reach map1.
     */
    public static void mergeStringSetMaps(Map<String, Set<String>> map1, Map<String, Set<String>> map2) {
        for (Map.Entry<String, Set<String>> entry : map2.entrySet()) {
            String key = entry.getKey();
            Set<String> values = entry.getValue();
            if (map1.containsKey(key)) {
                map1.get(key).addAll(values);
            } else {
                map1.put(key, new HashSet<>(values));
            }
        }
    }

    /**
     * Recursive and depth-first: each child is followed by its own descendants. A parent that is
     * null, not visible or has no view contributes nothing, so hidden subtrees are skipped
     * entirely.
     */
    public static List<Fragment> getChildFragments(Fragment parentFragment) {
        List<Fragment> fragmentList = new ArrayList<>();
        if (parentFragment == null || !parentFragment.isVisible() || parentFragment.getView() == null) {
            return fragmentList;
        }
        if (parentFragment.getChildFragmentManager() == null) {
            return new ArrayList<>();
        }
        for (Fragment childFragment : parentFragment.getChildFragmentManager().getFragments()) {
            fragmentList.add(childFragment);
            fragmentList.addAll(getChildFragments(childFragment));
        }
        return fragmentList;
    }

    /**
     * When child fragments are excluded, the analytics list is returned directly. Otherwise a new
     * list holds each top-level fragment followed by its visible descendants, and an exception
     * keeps whatever was gathered up to that point.
     */
    public static List<Fragment> getAllFragments() {
        if (!Analytics.getInstance().includeChildFragments()) {
            return Analytics.getInstance().getFragments();
        }
        List<Fragment> fragmentList = new ArrayList<>();
        try {
            for (Fragment fragment : Analytics.getInstance().getFragments()) {
                fragmentList.add(fragment);
                fragmentList.addAll(getChildFragments(fragment));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentList;
    }

    /**
     * Walks the rectangles from last to first and stops at the view's own fragment, so only
     * fragments listed after it can cover it. For example, with [A, B, C] and a view in B, only C
     * is tested. If the view's fragment is absent from the list, every rectangle is tested.
     */
    public static boolean isCoveredByFragment(View view, String viewFragmentName, List<Pair<String, RectF>> visibleFragmentRects) {
        if (view == null || viewFragmentName == null || visibleFragmentRects == null) {
            return false;
        }
        for (int i = visibleFragmentRects.size() - 1; i >= 0; i--) {
            Pair<String, RectF> fragmentRect = visibleFragmentRects.get(i);
            if (!viewFragmentName.equals(fragmentRect.first)) {
                if (DimensionUtils.getViewRect(view).intersect((RectF) fragmentRect.second)) {
                    return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Builds an outline look from a copy of the style. The text and border take the style's
     * background colour, the background becomes fully transparent, and the border width is 1.
     */
    public static void prepareTextStyle(Context context, Layout question, TextStyle textStyle, TextView textView, String text, Boolean ignoreViewBounds) {
        TextStyle bounceTextStyle = textStyle.copy();
        bounceTextStyle.textColor = textStyle.backgroundColor;
        bounceTextStyle.backgroundColor = "#00000000";
        bounceTextStyle.borderColor = textStyle.backgroundColor;
        bounceTextStyle.borderWidth = 1;
        QuestionViews.applyTextStyle(context, question, bounceTextStyle, textView, text, ignoreViewBounds);
    }

    /**
     * Starts from the outline look and then, over 600 ms, fades the background from transparent to
     * the style's background colour. At the same time the text moves from that colour to the
     * style's text colour, ending in the filled look. Both colour strings must be accepted by
     * Color.parseColor, or it throws.
     */
    public static void animateTextStyle(Context context, Layout question, TextStyle textStyle, TextView textView, String text) {
        prepareTextStyle(context, question, textStyle, textView, text, false);
        int textColor = Color.parseColor(textStyle.backgroundColor);
        int targetColor = Color.parseColor(textStyle.textColor);
        GradientDrawable drawable;
        // An existing GradientDrawable background is recoloured in place and keeps its shape; only
        // a new drawable gets cornerRadius.
        if (textView.getBackground() instanceof GradientDrawable) {
            drawable = (GradientDrawable) textView.getBackground();
        } else {
            drawable = new GradientDrawable();
            drawable.setCornerRadius((float) textStyle.cornerRadius.intValue());
            textView.setBackground(drawable);
        }
        ValueAnimator bgAnimator = ValueAnimator.ofArgb(Color.parseColor("#00000000"), textColor);
        if (bgAnimator != null) {
            bgAnimator.setDuration(600);
            bgAnimator.addUpdateListener(animation -> drawable.setColor((Integer) animation.getAnimatedValue()));
        }
        ValueAnimator colorAnimator = ValueAnimator.ofArgb(textColor, targetColor);
        if (colorAnimator != null) {
            colorAnimator.setDuration(600);
            colorAnimator.addUpdateListener(animation -> textView.setTextColor((Integer) animation.getAnimatedValue()));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bgAnimator, colorAnimator);
        animatorSet.start();
    }

    /**
     * Applies the animator's current value as translationY; that value must be a Float.
     */
    public static void updateTranslation(View view, ValueAnimator animation) {
        view.setTranslationY((Float) animation.getAnimatedValue());
    }

    /**
     * Writes PL- followed by length random characters from A-Z and 0-9, with a dash before every
     * group of four after the first. For example, length 8 gives PL-ABCD-1234 in form, and length
     * 0 gives only PL-.
     */
    public static String generateRandomId(int length) {
        StringBuilder stringBuilder = new StringBuilder("PL-");
        String alphanumericChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            if (i > 0 && i % 4 == 0) {
                stringBuilder.append('-');
            }
            stringBuilder.append(alphanumericChars.charAt(random.nextInt(alphanumericChars.length())));
        }
        return stringBuilder.toString();
    }

    /**
     * Two nulls count as equal; exactly one null counts as unequal.
     */
    public static boolean equalsNullSafe(String str1, String str2) {
        if (str1 == null && str2 == null) {
            return true;
        }
        if (str1 == null || str2 == null) {
            return false;
        }
        return str1.equals(str2);
    }
}
