/*
 * Transparent dialog that shows a view built from a ViewConfig inside a LinearLayout, with the
 * layout's background colour and rounded corners taken from that config. show builds the dialog,
 * stores the config and listener, creates the view and attaches it. attachView finds the first
 * WebView in the view tree and, after layout, records its on-screen rectangle. Touches inside that
 * rectangle go straight to the WebView, and cancelling the dialog reports the config's actionId to
 * the listener. setData must come before attachView, since a missing config dismisses the dialog.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import internal.ViewConfig;
import internal.ViewFactory;

public class PlotlineDialog extends Dialog {
    /**
     * Listener told when the dialog is cancelled; may be null.
     */
    public FlowEvents.ActionListener callback;
    /**
     * Screen rectangle of webView, set only once the post in attachView has run; null before that.
     */
    public RectF bounds;
    public ViewConfig data;
    public WebView webView;

    /**
     * Depth-first search that checks the view itself, then its children in order, and returns the
     * first WebView found, or null if there is none.
     */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                WebView findWebView = findWebView(viewGroup.getChildAt(i));
                if (findWebView != null) {
                    return findWebView;
                }
            }
        }
        return null;
    }

    /**
     * Catches and logs any exception from dismiss, so callers need not guard the call.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeCallback() {
        FlowEvents.ActionListener actionCallback = this.callback;
        if (actionCallback != null) {
            // Only the actionId is passed; the other arguments are null and the last two flags are
            // fixed at false and true.
            actionCallback.onAction(this.data.actionId, null, null, null, null, false, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            WebView webView2 = this.webView;
            // Raw coordinates are compared because bounds holds screen positions from
            // getLocationOnScreen.
            if (webView2 != null && this.bounds.contains(motionEvent.getRawX(), motionEvent.getRawY())) {
                return this.webView.dispatchTouchEvent(motionEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Touches outside the web view, touches when no web view was found, and touches whose
        // check threw all take normal dialog dispatch.
        return super.dispatchTouchEvent(motionEvent);
    }

    private void updateBounds() {
        try {
            int[] iArr = new int[2];
            this.webView.getLocationOnScreen(iArr);
            // Builds the rectangle from the view's screen position and current size; for example,
            // position (40, 200) with size 600 by 800 gives (40, 200, 640, 1000).
            this.bounds = new RectF((float) iArr[0], (float) iArr[1], (float) (iArr[0] + this.webView.getWidth()), (float) (iArr[1] + this.webView.getHeight()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PlotlineDialog(Context context) {
        // The style and inflated layout provide the ll_dialog_layout container that attachView
        // fills.
        super(context, R.style.plotline_dialog_transparent);
        setContentView(LayoutInflater.from(context).inflate(R.layout.plotline_dialog_layout, (ViewGroup) null));
        // Cancelling the dialog reports to the callback through notifyCancelled.
        setOnCancelListener(dialogInterface -> notifyCancelled(this));
    }

    public void attachView(View view) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_dialog_layout);
        ViewConfig messageData = this.data;
        // Without a config the view is not added and the dialog is dismissed instead.
        if (messageData != null) {
            if (!StringUtils.isNullOrEmpty(messageData.properties.background.color)) {
                linearLayout.setBackgroundColor(Color.parseColor(this.data.properties.background.color));
            }
            // Rounded corners are drawn only when a non-zero radius and a colour are both given,
            // and they replace the flat colour set just above.
            if (this.data.properties.background.cornerRadius.intValue() != 0 && !StringUtils.isNullOrEmpty(this.data.properties.background.color)) {
                // The radius is in dp and converted to pixels; all eight values, an x and a y for
                // each corner, are the same.
                float radius = DimensionUtils.dpToPx((float) this.data.properties.background.cornerRadius.intValue());
                float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
                shapeDrawable.getPaint().setColor(Color.parseColor(this.data.properties.background.color));
                linearLayout.setBackground(shapeDrawable);
            }
            linearLayout.addView(view);
            // Only the first WebView found is tracked for touch forwarding.
            WebView findWebView = findWebView(view);
            this.webView = findWebView;
            if (findWebView != null) {
                // Bounds can only be measured once the web view has been laid out
                findWebView.post(() -> updateBounds());
            }
            return;
        }
        dismissSafely();
    }

    public void setData(ViewConfig messageData) {
        this.data = messageData;
    }

    public void setCallback(FlowEvents.ActionListener actionCallback) {
        this.callback = actionCallback;
    }

    /**
     * Returns null when ViewFactory cannot build a view. The returned dialog is attached but not
     * displayed, so the caller still has to show it.
     */
    public static PlotlineDialog show(Activity activity, ViewConfig messageData, FlowEvents.ActionListener actionCallback) {
        PlotlineDialog plotlineDialog = new PlotlineDialog(activity);
        plotlineDialog.setData(messageData);
        plotlineDialog.setCallback(actionCallback);
        View view = ViewFactory.createView(activity, messageData, actionCallback);
        if (view == null) {
            return null;
        }
        plotlineDialog.attachView(view);
        return plotlineDialog;
    }

    /**
     * Static entry point the cancel listener uses to reach the private invokeCallback.
     */
    public static void notifyCancelled(PlotlineDialog dialog) {
        dialog.invokeCallback();
    }
}
