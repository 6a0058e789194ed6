package internal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import o.PlotlineSdk;
import o.ServiceLocator;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.Network.ApiService;

/**
 * Registers a captured host screen with the flows backend (POST /sdk/page/register): the screen's
 * name, its screenshot (PNG, Base64) and size, and the elements found on it. Runs off the main
 * thread; done runs on the main thread afterwards, whether the upload went through or not.
 */
public class ScreenCaptureTask {
    private final Activity activity;
    private final Runnable done;
    private final Bitmap screenshot;
    private final JSONArray elements;

    public ScreenCaptureTask(Activity activity, Runnable done, Bitmap screenshot, JSONArray elements) {
        this.activity = activity;
        this.done = done;
        this.screenshot = screenshot;
        this.elements = elements;
    }

    public void execute() {
        new Thread(() -> {
            try {
                upload();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new Handler(Looper.getMainLooper()).post(done);
        }, "plotline-capture").start();
    }

    private void upload() throws Exception {
        JSONObject page = new JSONObject()
                .put("screenName", FlowManager.stripPrefix(PlotlineSdk.getInstance().currentScreen))
                .put("userId", PlotlineSdk.getInstance().getUserId())
                .put("elements", elements == null ? new JSONArray() : elements);
        if (screenshot != null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, png);
            page.put("width", screenshot.getWidth()).put("height", screenshot.getHeight())
                    .put("screenshot", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        }
        ApiService api = ServiceLocator.getInstance().getService(ApiService.class);
        ResponseBody answer = api.registerPage(ServiceLocator.commonHeaders(activity), page.toString()).execute().body();
        if (answer != null) answer.close();
    }
}
