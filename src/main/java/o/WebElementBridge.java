/*
 * Process-wide bridge that queries element positions in a WebView page through injected
 * JavaScript. Each query method registers a callback under a random id and then posts a script to
 * the WebView's thread. The script reports back by calling a page bridge object with that id and a
 * JSON string. canUse requires that the bridge is ready and that its stored hostname matches the
 * host currently tracked by WebPageTracker.
 */
package o;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;

public class WebElementBridge {


  public static WebElementBridge instance;

  /**
   * Lazily creates the single instance on first access.
   */
  public static WebElementBridge getInstance() {
    if (instance == null) {
      instance = new WebElementBridge();
    }
    return instance;
  }

  public WebView webView;

  public boolean ready = false;

  public boolean isReady() {
    return ready;
  }

  public String hostname = "";

  public interface Callback {

  }

  /**
   * Pending callbacks, keyed by the id that each script echoes back to the bridge object.
   */
  public Map<String, Callback> callbacks = new HashMap<>();

  public static boolean canUse() {
    return getInstance().isReady() && getInstance().hostname.equals(WebPageTracker.getInstance().getCurrentHost());
  }

  /**
   * Returns a decimal number from 0 to 9,999,999. It is inserted into scripts as an unquoted
   * number literal.
   */
  public static String generateId() {
    int n = 10000000;
    Random rand = new Random();
    return String.valueOf(rand.nextInt(n));
  }

  // Escapes a value for use inside a single-quoted JavaScript string literal.
  private static String escapeJs(String value) {
    if (value == null) {
      return null;
    }
    // Backslashes are escaped first, so the backslashes added for quotes and line breaks are not
    // doubled. For example, O'Brien becomes O\'Brien.
    return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
  }

  /**
   * With more than ten pending callbacks, the call returns and never invokes the callback. For
   * example, at ten entries a put makes eleven, and at eleven the next call returns. The script
   * reports every element that isHidden keeps, together with the page hostname and a rounded
   * position.
   */
  public static void collectElements(Callback callback) {
    String id = generateId();
    if (getInstance().callbacks.size() > 10) {
      return;
    }
    getInstance().callbacks.put(id, callback);
    // loadUrl has to run on the WebView's UI thread, so the script is posted there.
    getInstance().webView.post(new Runnable() {
      @Override
      public void run() {
        // isHidden treats an element as hidden when it lacks an id, has zero width or height, has
        // a null offsetParent, or extends past the viewport by more than one pixel.
        getInstance().webView.loadUrl("javascript:(function() { " +
                "var url = new URL(window.location.href);" +
                "var hostname = url.hostname;" +
                "var elements = document.getElementsByTagName('*');" +
                "function isHidden(el) {" +
                "var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                "};" +
                "var elementsArray = [];" +
                "for (var i = 0; i < elements.length; i++) {" +
                "var element = elements[i];" +
                "var rect = element.getBoundingClientRect();" +
                "var elementObject = {" +
                "    'clientFragmentId':  hostname," +
                "    'clientElementId': element.id," +
                "    'position': {" +
                "        'x': Math.round(rect.left)," +
                "        'y': Math.round(rect.top)," +
                "        'width': Math.round(rect.width)," +
                "        'height': Math.round(rect.height)," +
                "     }" +
                "};" +
                "if (!isHidden(element)) elementsArray.push(elementObject);" +
                "}" +
                "window.Plotline.allElements(" + id + ", JSON.stringify(elementsArray));" +
                "})()");
      }
    });
  }

  /**
   * Reports the rounded position of the element with the given id. An empty string is sent when
   * the page host differs from hostname, or the element is missing or hidden. The same
   * ten-callback limit applies.
   */
  public static void checkViewPosition(String hostname, String id, Callback callback) {
    String position = generateId();
    if (getInstance().callbacks.size() > 10) {
      return;
    }
    getInstance().callbacks.put(position, callback);
    getInstance().webView.post(new Runnable() {
      @Override
      public void run() {
        // hostname and id are escaped before they are placed inside single-quoted script literals.
        getInstance().webView.loadUrl("javascript:(function() { " +
                "var url = new URL(window.location.href);" +
                "var hostname = url.hostname;" +
                "function isHidden(el) {" +
                "var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                "};" +
                "if (hostname !== '" + escapeJs(hostname) + "') {" +
                "window.Plotline.viewPosition(" + position + ", ''); return;" +
                "}" +
                "var element = document.getElementById('" + escapeJs(id) + "');" +
                "if (!element || isHidden(element)) {" +
                "window.Plotline.viewPosition(" + position + ", ''); return;" +
                "}" +
                "var rect = element.getBoundingClientRect();" +
                "var position = {" +
                "        'x': Math.round(rect.left)," +
                "        'y': Math.round(rect.top)," +
                "        'width': Math.round(rect.width)," +
                "        'height': Math.round(rect.height)," +
                "};" +
                "window.Plotline.viewPosition(" + position + ", JSON.stringify(position));" +
                "})()");
      }
    });
  }

  /**
   * Serializes the elements on the calling thread and embeds them as a JavaScript array literal.
   * The script returns only entries whose clientFragmentId equals the page hostname and whose
   * clientElementId names a visible element.
   */
  public static void areViewsPresent(List<Bindable> elements, Callback callback) {
    String id = generateId();
    if (getInstance().callbacks.size() > 10) {
      return;
    }
    getInstance().callbacks.put(id, callback);
    JSONArray jsonArray = new JSONArray();
    for (Bindable element : elements) {
      jsonArray.put(element.toJson());
    }
    getInstance().webView.post(new Runnable() {
      @Override
      public void run() {
        getInstance().webView.loadUrl("javascript:(function() { " +
                "function isHidden(el) {" +
                "var rect = el.getBoundingClientRect(); return (el.offsetParent === null || rect.width == 0 || rect.height == 0 || !el.id || rect.top < 0 || rect.left < 0 || rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                "};" +
                "var url = new URL(window.location.href);" +
                "var hostname = url.hostname;" +
                "var elementSearchObjects = " + jsonArray.toString() + ";" +
                "var elementSearchObjectsPresent = [];" +
                "for (let i = 0; i < elementSearchObjects.length; i++) {" +
                "   var searchObj = elementSearchObjects[i];" +
                "   if (searchObj.clientFragmentId !== hostname) continue;" +
                "   var element = document.getElementById(searchObj.clientElementId);" +
                "   if (!element || isHidden(element)) continue;" +
                "       elementSearchObjectsPresent.push(searchObj);" +
                "} " +
                "window.Plotline.areViewsPresentJS(" + id + ", JSON.stringify(elementSearchObjectsPresent));" +
                "})()");
      }
    });
  }
}
