/*
 * Saves a screenshot bitmap as a PNG in the app's files directory, uploads it, and then submits
 * the capture along with the screen size, the orientation and a JSON array describing on-screen
 * elements. An instance runs capture off the main thread. onPostExecute then hands the status
 * string to showResult, which fires the Callback and shows the string as a toast. The static
 * captureElements builds that element array. It flattens each child of the content root, or of the
 * current fragment's view, with collectViews. It keeps registered, visible, non-empty views with
 * their window positions, and passes the array to a ViewCallback once ElementCapture is not busy.
 */
package o;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.PlotlineWidget;

/**
 * Raw AsyncTask: doInBackground returns capture's status String as an Object, and onPostExecute
 * casts it back.
 */
public class AutoCompleteTextViewBindingAdapter extends AsyncTask {
    public Activity activity;
    public Callback callback;
    public String key;
    public String filePath;
    public int viewHeight;
    public int viewWidth;
    public JSONArray elements;
    public Bitmap bitmap;
    /**
     * Stays PORTRAIT unless the constructor sees a landscape configuration; the value is sent with
     * the capture submission.
     */
    public String orientation = "PORTRAIT";


    /**
     * Screen size, key and orientation are read here, before the task executes, so the background
     * step only deals with the bitmap and the file.
     */
    public AutoCompleteTextViewBindingAdapter(Activity activity, Callback callback, Bitmap bitmap, JSONArray jsonArray) {
        this.activity = activity;
        this.callback = callback;
        this.elements = jsonArray;
        // A fixed name, so every capture writes over the same file, because FileOutputStream
        // without append truncates it.
        this.filePath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
        this.viewHeight = DimensionUtils.getScreenHeight(activity);
        this.viewWidth = DimensionUtils.getScreenWidth(activity);
        this.key = SdkController.getInstance().getKey();

        int rotation = activity.getResources().getConfiguration().orientation;

        // Any other configuration value, such as portrait or undefined, keeps the PORTRAIT
        // default.
        if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = "LANDSCAPE";
        }

        this.bitmap = bitmap;

    }

    public interface Callback {
        void onFinished();
    }

    @Override
    public void onPostExecute(Object pr) {
        // The cast holds because doInBackground returns capture's String.
        String result = (String) pr;
        this.showResult(result);
    }

    @Override
    public Object doInBackground(Object[] params) {
        return this.capture();
    }


    /**
     * Returns one of three status strings. The success string does not depend on the upload
     * response: a JSON error while reading that response is only printed.
     */
    public String capture() {

        // Get and save the screenshot

        if (bitmap == null) {
            return "Screenshot Capture Failed";
        }

        // Crops only when the bitmap is at least as large as the screen in both dimensions. For
        // example, a 1080x2400 bitmap on a 1080x2340 screen keeps its top-left 1080x2340, while a
        // bitmap smaller in either dimension is saved uncropped.
        if (bitmap.getHeight() >= viewHeight && bitmap.getWidth() >= viewWidth) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, viewHeight);
        }

        File imagePath = new File(this.filePath);

        try (FileOutputStream fileOut = new FileOutputStream(imagePath)) {
            // PNG is lossless, so Android ignores the quality argument of 85.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOut);
            fileOut.flush();
            fileOut.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "Screenshot Save Failed";
        }

        // Upload the image
        ScreenshotUploader.uploadImage(key, this.filePath, new UploadCallback() {
            @Override
            public void onResult(JSONObject response) {
                try {
                    // The response's "key" field identifies the uploaded image for submitCapture,
                    // together with the values fixed at construction.
                    String uuid = response.getString("key");
                    ScreenshotUploader.submitCapture(uuid, key, viewHeight, viewWidth, elements, orientation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return "Screenshot Capture Successful";
    }

    /**
     * The callback fires before the toast, so a toast failure, which is caught, cannot stop
     * onFinished.
     */
    public void showResult(String result) {
        super.onPostExecute(result);
        callback.onFinished();

        try {
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void captureElements(Activity activity, ViewCallback callback) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        androidx.fragment.app.Fragment currentFragment = ActivityHelper.getCurrentFragment();
        int scrollY = 0;


        // With a current fragment, its view replaces the content root and its vertical offset is
        // added to every y coordinate.
        if (currentFragment != null) {
            rootView = (ViewGroup) currentFragment.getView();
            scrollY = ActivityHelper.getVerticalOffset(activity);
        }

        JSONArray elements = new JSONArray();
        List<Pair<String, RectF>> flutterViewsList = new ArrayList<>();

        // Flutter view rectangles are gathered once, before the loop, for the overlap check near
        // the end.
        if (SdkController.getInstance().isFlutter()) {
            flutterViewsList.addAll(ViewRegistry.getFlutterViews());
        }


        for (int i = 0; i < rootView.getChildCount(); i++) {
            View child = rootView.getChildAt(i);
            ArrayList<View> viewsList = collectViews(child);
            for (int k = 0; k < viewsList.size(); k++) {
                View view = viewsList.get(k);
                String clientElementId = ViewRegistry.getElementId(view);
                // Views with no registered element id are not reported.
                if (clientElementId == null) {
                    continue;
                }
                int[] location = new int[2];
                view.getLocationInWindow(location);
                try {
                    JSONObject viewObj = new JSONObject();
                    String clientFragmentId = "";
                    // Element ids containing this marker are skipped, so the floating button never
                    // appears in the array.
                    if (clientElementId.contains("plotlinefloatingbutton")) {
                        continue;
                    }
                    // On NATIVE with no current fragment, each registered fragment is searched,
                    // with a NavHostFragment replaced by its primary navigation fragment. A
                    // visible fragment whose lookup of this id returns this exact view supplies
                    // the fragment id, and the last match wins. On other platforms the id stays
                    // empty.
                    if (SdkController.getInstance().getPlatform().equals("NATIVE") && currentFragment == null) {
                        try {
                            for (Fragment fragment : ViewRegistry.getFragments()) {
                                if (fragment instanceof NavHostFragment) {
                                    fragment = ((NavHostFragment) fragment).getChildFragmentManager().getPrimaryNavigationFragment();
                                }
                                if (fragment != null && fragment.isVisible() && fragment.getView() != null) {
                                    if (ViewRegistry.findView(activity, fragment.getView(), clientElementId) != null) {
                                        if (ViewRegistry.findView(activity, fragment.getView(), clientElementId) == view) {
                                            clientFragmentId = fragment.getClass().getSimpleName();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (SdkController.getInstance().getPlatform().equals("NATIVE") && currentFragment != null) {
                        clientFragmentId = currentFragment.getClass().getSimpleName();
                    }

                    viewObj.put("clientElementId", clientElementId);
                    viewObj.put("clientFragmentId", clientFragmentId);

                    if (view instanceof PlotlineWidget) {
                        viewObj.put("isWidget", true);
                    } else {
                        viewObj.put("isWidget", false);
                    }

                    JSONObject position = new JSONObject();
                    position.put("x", location[0]);
                    // Window y plus scroll offset, e.g. a view at y 300 with scrollY 1200 is
                    // reported at 1500.
                    position.put("y", location[1] + scrollY);
                    position.put("width", view.getWidth());
                    position.put("height", view.getHeight());

                    viewObj.put("position", position);

                    // The object is built before this check, but zero-size views are dropped
                    // before they reach the array.
                    if (view.getHeight() == 0 || view.getWidth() == 0) {
                        continue;
                    }

                    AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain();
                    view.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
                    // Visibility comes from the view's accessibility node, so views off screen or
                    // hidden from the user are skipped.
                    boolean visible = accessibilityNodeInfo.isVisibleToUser();

                    if (!visible) {
                        continue;
                    }
                    accessibilityNodeInfo.recycle();

                    if (SdkController.getInstance().isFlutter()) {
                        // In Flutter apps, a view overlapping a registered Flutter view is left
                        // out.
                        if (ViewRegistry.overlapsFlutterView(view, clientFragmentId, flutterViewsList)) {
                            continue;
                        }
                    }

                    elements.put(viewObj);

                } catch (Exception e) {
                    // skip elements that cannot be serialized
                }
            }
        }

        // Delivery waits for ElementCapture's ready signal when it is busy; otherwise the callback
        // runs on this thread straight away.
        if (ElementCapture.isBusy()) {
            ElementCapture.runWhenReady(new ElementCapture.ReadyListener() {
                @Override
                public void onReady() {
                    callback.onViewsCollected(elements);
                }
            });
        } else {
            callback.onViewsCollected(elements);
        }
    }

    /**
     * Returns views in depth-first order; a ViewGroup is added once, before its first child's
     * subtree, so one with no children is not added at all.
     */
    public static ArrayList<View> collectViews(View view) {
        ArrayList<View> list = new ArrayList<>();

        if (!(view instanceof ViewGroup)) {
            list.add(view);
            return list;
        }

        ViewGroup vg = (ViewGroup) view;

        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);

            ArrayList<View> viewList = new ArrayList<>();
            // Example: a group G with children A and H, where H holds C, yields [G, A, H, C].
            if (i == 0) {
                viewList.add(view);
            }
            viewList.addAll(collectViews(child));
            list.addAll(viewList);
        }
        return list;
    }

}
