/*
 * Locates screen elements for an activity, either as native views or as web-view elements that the
 * SDK's element map records with rects and timestamps. collectElements adds on-screen web elements
 * to the natively collected list, filterBindables keeps visible targets, and findViewAsync reports
 * a view's rect. Native views are judged by their accessibility visibility. Web elements fall back
 * to the tagged rect, which must be older than 500 ms and belong to a matching fragment. When
 * element waiting is enabled, unresolved lookups go to ElementWaiter instead of being answered
 * directly.
 */
package o;

import android.app.Activity;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import internal.JsonArrayCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewElementFinder implements ElementFinder {

  @Override
  public void collectElements(final Activity activity, final JsonArrayCallback recurse) {
    NativeElementCollector.collect(activity, elements -> {
      try {
        // Keys pair a web-view tag with an element id; only entries for the current tag that are
        // on screen, with no bounds filter, are added.
        Map<Pair<String, String>, ElementInfo> elementRects = PlotlineSdk.getInstance().getElementRects();
        for (Pair<String, String> key : elementRects.keySet()) {
          ElementInfo info = elementRects.get(key);
          // only web elements of the current web view that lie within bounds are added
          if (info != null && key.first.equals(PlotlineSdk.getInstance().getWebViewTag())
              && DimensionUtils.isRectOnScreen(activity, info.rect, null)) {
            JSONObject element = new JSONObject();
            element.put("clientElementId", key.second);
            element.put("clientFragmentId", info.fragmentId);
            element.put("isWidget", PlotlineSdk.getInstance().getWidgetIds().contains(key.second));
            JSONObject position = new JSONObject();
            // Coordinates are truncated to whole pixels, e.g. a left of 12.7 becomes 12.
            position.put("x", (int) info.rect.left);
            position.put("y", (int) info.rect.top);
            position.put("width", (int) info.rect.width());
            position.put("height", (int) info.rect.height());
            element.put("position", position);
            elements.put(element);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Runs even after an exception, so the caller always receives the list, possibly partly
      // filled.
      recurse.onResult(elements);
    });
  }

  @Override
  public void filterBindables(final Activity activity, List<TargetElement> bindables, final BindablesCallback callback) {
    final List<TargetElement> results = new ArrayList<>();
    // An empty input is answered at once with an empty list.
    if(bindables.size() == 0) {
      callback.onResult(results);
      return;
    }

    for (final TargetElement bindable : bindables) {
      if(isElementVisible(activity, bindable.fragmentId, bindable.elementId, bindable.params)) {
        results.add(bindable);
      }
    }

    // With waiting enabled, the filtered results are not passed to callback here; the listener
    // handed to ElementWaiter is used instead.
    if(ElementWaiter.isWaitingEnabled()) {
      WaitTracker.track();
      ElementWaiter.waitForBindables(bindables, new ViewElementFinder$BindableListener());
    } else {
      callback.onResult(results);
    }
  }

  @Override
  public View findView(final Activity activity, final String fragmentId, final String elementId) {
    View v = ViewLocator.findView(activity, fragmentId, elementId);
    return v;
  }


  @Override
  public void findViewAsync(final Activity activity, final String fragmentId, final String elementId, final RectCallback callback) {

    final View v = ViewLocator.findView(activity, fragmentId, elementId);
    if(v == null) {
      if(ElementWaiter.isWaitingEnabled()) {
        WaitTracker.track();
        ElementWaiter.waitForElement(fragmentId, elementId, new ViewElementFinder$SnapshotListener());
      } else {
        // With no native view, this falls back to a web element tagged under the current web-view
        // tag.
        if(PlotlineSdk.getInstance().getElementRects().containsKey(new Pair<>(PlotlineSdk.getInstance().getWebViewTag(), elementId))) {
          ElementInfo taggedRect = PlotlineSdk.getInstance().getElementRects().get(new Pair<>(PlotlineSdk.getInstance().getWebViewTag(), elementId));
          // E.g. an element tagged at 1000 ms and checked at 1400 ms gives 1000 < 900, which is
          // false, so the callback gets null.
          if( taggedRect.timestamp < System.currentTimeMillis() - 500 ) { // the element must have been tagged more than 500 ms ago
            if(FragmentMatcher.matches(fragmentId, taggedRect.fragmentId)) { // and its fragment id has to match the expected one
              callback.onResult(new ElementRect(taggedRect.rect));
              return;
            }
          }
        }
        callback.onResult(null);
      }

      return;
    }
    // Posted to the view's queue, so visibility is read later on the UI thread and the callback is
    // not invoked during this call.
    v.post(new Runnable() {
      @Override
      public void run() {
        boolean isVisible = false;
        try {
          AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
          v.onInitializeAccessibilityNodeInfo(node);
          // An exception here leaves isVisible false, so the callback gets null.
          isVisible = node.isVisibleToUser();
          node.recycle();
        } catch (Exception e) {
          e.printStackTrace();
        }

        if(isVisible) {
          DimensionUtils.cacheRect(v);
          android.graphics.RectF rect = DimensionUtils.getRect(v);
          ElementRect waves = new ElementRect(rect);
          callback.onResult(waves);
        } else {
          callback.onResult(null);
        }
      }
    });
  }


  /**
   * Returns true for a native view that is visible, non-empty and inside bb when bb is given, or
   * for a web-tagged element that meets the age, bounds and fragment rules; otherwise returns
   * false.
   */
  public boolean isElementVisible(final Activity activity, final String fragmentId,  final String elementId, JSONArray bb) {
    View v = ViewLocator.findView(activity, fragmentId, elementId);
    if(v == null) {
      if(PlotlineSdk.getInstance().getElementRects().containsKey(new Pair<>(PlotlineSdk.getInstance().getWebViewTag(), elementId))) {
        ElementInfo taggedRect = PlotlineSdk.getInstance().getElementRects().get(new Pair<>(PlotlineSdk.getInstance().getWebViewTag(), elementId));
        if (taggedRect.timestamp < System.currentTimeMillis() - 500) { // the element must have been tagged more than 500 ms ago
          if (DimensionUtils.isRectOnScreen(activity, taggedRect.rect, bb)) { // it must lie within the given bounds
            if(FragmentMatcher.matches(fragmentId, taggedRect.fragmentId)) { // and its fragment id has to match the expected one
              return true;
            }
          }
        }
      }
      return false;
    }
    boolean isVisible = false;
    try {
      final AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain();
      v.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
      isVisible = accessibilityNodeInfo.isVisibleToUser();
      accessibilityNodeInfo.recycle();

      WaitTracker.track();
      // A null bb skips the bounds check entirely for native views.
      if(isVisible && bb != null) { // visible but potentially not within bounds:
        DimensionUtils.cacheRect(v);
        RectF rect = DimensionUtils.getRect(v);
        if(!DimensionUtils.isRectOnScreen(activity, new ElementRect(rect).toRectF(0, 0), bb)) {
          WaitTracker.track();
          return false;
        }
      }

      // A visible view with zero width or height is still treated as not visible.
      if (v.getWidth() != 0 && v.getHeight() != 0 && isVisible) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
