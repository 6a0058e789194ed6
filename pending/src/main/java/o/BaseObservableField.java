/*
 * Shows a widget model as a full-screen dialog. build takes the model's first page, and a second
 * page if there is one, and makes a view for each. The main content goes into a ScrollView inside
 * a FrameLayout container, the second page's view is laid over it, a close button is added on top,
 * and the container is then attached to the dialog's root layout. setModel and setListener must
 * run before build, and show calls them in that order. Cancelling and tapping the close button
 * both report the model's id to the listener, differing in the first boolean flag.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Objects;

public class BaseObservableField extends Dialog {
    public View content;
    public FrameLayout container;
    public View dialogView;
    public WidgetListeners.ActionListener listener;
    public WidgetData model;
    public Layout page;
    /**
     * Stays null when the model has only one page, and then dialogView also stays null.
     */
    public Layout secondaryPage;

    /**
     * Reached through BindingBuildInfo when the dialog is cancelled, for example with the back
     * key; does nothing when no listener is set.
     */
    void notifyCancelled() {
        if (listener != null) {
            listener.onAction(model.id, null, null, null, null, false, true);
        }
    }

    public BaseObservableField(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        View content = LayoutInflater.from(context).inflate(R.layout.plotline_full_page_dialog, null);
        setContentView(content);

        // Cancel events are routed through BindingBuildInfo to notifyCancelled.
        setOnCancelListener(new BindingBuildInfo(this));

        Window window = getWindow();
        // Sets the enter and exit animation style on the window's attributes.
        window.getAttributes().windowAnimations = R.style.plotline_dialog_animation;
    }

    /**
     * Returns the styled root layout and fills container, or null when model is null or any step
     * throws, so build stops before attaching anything.
     */
    public LinearLayout buildLayout() {
        try {
            LinearLayout dialogLayout = findViewById(R.id.ll_dialog_layout);

            if (model != null) {
                // Color.parseColor throws on a malformed colour string, which lands in the catch
                // below and makes this method return null.
                if (ObservableInt.isNotEmpty(model.info.dialogStyle.bgColor)) {
                    dialogLayout.setBackgroundColor(Color.parseColor(model.info.dialogStyle.bgColor));
                }

                // A rounded background replaces the plain colour set above and reparses bgColor,
                // so it is only applied when a colour is configured.
                if (model.info.dialogStyle.cornerRadius != 0 && ObservableInt.isNotEmpty(model.info.dialogStyle.bgColor)) {
                    // For example, a cornerRadius of 12 becomes dpToPx(12) pixels on each top
                    // corner.
                    float dimension = DimensionUtils.dpToPx(model.info.dialogStyle.cornerRadius);
                    // only the top corners are rounded
                    float[] radii = new float[]{dimension, dimension, dimension, dimension, 0f, 0f, 0f, 0f};
                    ShapeDrawable dialogBg = new ShapeDrawable(new RoundRectShape(radii, null, null));
                    dialogBg.getPaint().setColor(Color.parseColor(model.info.dialogStyle.bgColor));

                    dialogLayout.setBackground(dialogBg);
                }

                ScrollView scrollView = new ScrollView(getContext());
                scrollView.setFillViewport(true);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // content must already be created by build, since it becomes the ScrollView's
                // single child.
                scrollView.addView(content);

                container = new FrameLayout(getContext());
                container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(scrollView);
                return dialogLayout;
            }
            // Without a model there is nothing to show, so the dialog is dismissed.
            BaseObservableField.this.dismissSafely();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void layoutContent() {
        try {
            // dialogView is only created when secondaryPage exists, so secondaryPage is non-null
            // here.
            if (dialogView != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Horizontal and vertical gravity flags are OR-ed into one value.
                params.gravity = WidgetViewFactory.toGravity(secondaryPage.horizontalGravity) | WidgetViewFactory.toGravity(secondaryPage.verticalGravity);
                // margins is read as top, right, bottom, left: margins {8, 0, 16, 4} gives left
                // 4dp, top 8dp, right 0dp, bottom 16dp.
                params.setMargins((int) DimensionUtils.dpToPx(secondaryPage.margins[3]), (int) DimensionUtils.dpToPx(secondaryPage.margins[0]),
                        (int) DimensionUtils.dpToPx(secondaryPage.margins[1]), (int) DimensionUtils.dpToPx(secondaryPage.margins[2]));
                // Added after the scroll view, so it is drawn above the content.
                container.addView(dialogView, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setModel(WidgetData model) {
        this.model = model;
    }

    public void setListener(WidgetListeners.ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Any exception from dismiss is printed and swallowed.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog but does not call Dialog.show itself.
     */
    public static BaseObservableField show(Activity context, WidgetData model, WidgetListeners.ActionListener listener) {
        BaseObservableField dialog = new BaseObservableField(context);
        dialog.setModel(model);
        dialog.setListener(listener);
        dialog.build(context);
        return dialog;
    }

    public void addCloseButton(Context context) {
        try {
            // A missing closeButton config throws here and is caught, leaving the dialog without a
            // close button.
            CloseButtonConfig showCta = model.info.closeButton;
            int iconSize = (int) DimensionUtils.dpToPx(showCta.minPipIconSize);
            int margin = (int) DimensionUtils.dpToPx(showCta.margin);
            View closeButton = DimensionUtils.createIconView(context, showCta.closeIcon, iconSize, Gravity.TOP | Gravity.LEFT, margin, 0, 0, margin);
            // createIconView can return null, and then no button is added.
            if (closeButton != null) {
                container.addView(closeButton);

                closeButton.setOnClickListener(new BindingMethod(BaseObservableField.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void notifyConfirmed() {
        // Unlike notifyCancelled, this calls the listener without a null check.
        listener.onAction(model.id, null, null, null, null, true, true);
    }

    public void build(Activity context) {
        // An empty pages list throws here, and build does not catch it.
        page = model.info.pages.get(0);
        if (model.info.pages.size() > 1) {
            secondaryPage = model.info.pages.get(1);
        }
        // the optional second page is laid over the content
        if (secondaryPage != null) {
            dialogView = WidgetViewFactory.createPageView( new ContextThemeWrapper(context, R.style.plotline_modal), secondaryPage, model, listener, false);
        }
        // Objects.equals is null-safe, so a null type takes the page-view branch.
        if (Objects.equals(model.type, "FULLPAGEMODAL")) {
            content =WidgetViewFactory.createFullPageView(context,model,listener);
        } else {
            content = WidgetViewFactory.createPageView( new ContextThemeWrapper(context, R.style.plotline_modal), page, model, listener, false);
        }
        // Without content the dialog stays empty; nothing is added to its layout.
        if (content == null) {
            return;
        }

        ViewGroup dialogLayout = buildLayout();
        if (dialogLayout == null) {
            return;
        }

        // The overlay goes in before the close button, so the button sits on top of it.
        layoutContent();
        addCloseButton(context);

        // The container is attached only after all of its children are in place.
        dialogLayout.addView(container);
    }

}
