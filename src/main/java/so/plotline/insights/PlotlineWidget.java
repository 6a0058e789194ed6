/*
 * Shows a remotely defined widget or story list inside a LinearLayout, selected by an element ID.
 * refresh resolves the ID, clears the old children and either shows a debug placeholder or asks
 * TemplateLoader for a payload, which comes back through handlePayload. DEFAULT payloads go
 * through ViewBinder.bind into showWidget. showWidget posts renderWidget to the main thread, may
 * fetch item values whose changes trigger a second render through applyItems, and tracks a "show"
 * event once per widget ID. STORIES payloads are posted to showStories. Clicks come back through
 * dispatchClick into handleClick, which runs the action and then tracks a "click" event.
 */
package so.plotline.insights;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import internal.ClickCallback;
import o.ActivityUtils;
import o.DimensionUtils;
import internal.EventTracker;
import o.FontsChangedListener;
import internal.ItemFetcher;
import o.DebugLogger;
import app.NotificationPermissionHelper;
import o.PlotlineSdk;
import o.RefreshListenerRegistry;
import internal.TemplateLoader;
import internal.TemplateRequest;
import internal.ViewBinder;
import internal.ViewFactory;
import internal.WidgetData;
import internal.WidgetListener;
import internal.WidgetPayload;
import internal.R.layout;

import org.json.JSONObject;

import so.plotline.insights.FlowViews.Stories.StoryRecyclerView;

/*
 UI Component to show the widget on the screen.
 The widget is identified by its element ID, set via setElementId or taken from the view's resource id.
 Clicks are reported back through the ClickCallback class.
 */
public class PlotlineWidget extends LinearLayout {
    // Static set of IDs of widgets shown. Used for tracking "show" events only once
    public static final HashSet<String> shownWidgets = new HashSet<>();
    /**
     * Null until setElementId runs or refresh fills it from the view's resource entry name.
     * Rendered content is added only when the payload's targetId or elementId equals this value.
     */
    public String elementId;
    /**
     * The child most recently built by renderWidget or showStories; each render replaces it.
     */
    public View contentView;
    /**
     * Set to the payload's widgetId in handlePayload and used as the click event target, with an
     * empty string when it is still null.
     */
    public String screenName;

    // Registry of refresh listeners, and a listener that refreshes this widget when notified
    public RefreshListenerRegistry refreshListeners = RefreshListenerRegistry.getInstance();
    /**
     * Held in a field because the registry only receives a WeakReference. The field keeps the
     * listener reachable exactly as long as this widget is, so font-change refreshes stop once the
     * widget is collected.
     */
    public FontsChangedListener floatListener = new FontsChangedListener() {
        @Override
        public void onFontsChanged() {
            refresh();
        }
    };

    // Required constructors
    public PlotlineWidget(Context context) {
        // Unlike the attribute constructor, this one does not call refresh, so no content loads
        // until setElementId is called.
        super(context);
        // Full container width and content height, so the widget grows with whatever is rendered
        // into it.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become direct children of this widget; the
        // first refresh removes them again with removeAllViews.
        inflater.inflate(layout.plotline_view_layout, this, true);
        // Add refresh handlers

        try {
            // A registration failure only prints a stack trace, so construction still completes.
            refreshListeners.addListener(new WeakReference<FontsChangedListener>(floatListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PlotlineWidget(Context context, AttributeSet attrs) {
        // The layout-inflation constructor refreshes at once. A view declared with an id resolves
        // its element ID from that id's entry name, for example R.id.home_banner gives
        // "home_banner".
        super(context, attrs);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layout.plotline_view_layout, this, true);
        // Add refresh handlers
        refresh();

        try {
            refreshListeners.addListener(new WeakReference<FontsChangedListener>(floatListener));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the data as received, then starts an item fetch if needed, then tracks visibility.
     * Rendering is posted, so the fetch and the event may start before the first render actually
     * runs.
     */
    private void showWidget(final WidgetData widgetData, WidgetPayload payload) {
        postWidget(widgetData);
        // With no items there is no fetch, so the initial render is final.
        if (widgetData.items.size() > 0) {
            ItemFetcher.fetch(
                    new ItemFetcher(
                            widgetData.items,
                            items -> PlotlineWidget.this.applyItems(widgetData, items)
                    )
            );
        }
        // shownWidgets is static, so the check spans every widget instance and every refresh for
        // the life of the process. Once an ID is in the set, later shows of the same widget ID
        // send no further "show" event.
        if (!shownWidgets.contains(payload.widgetId)) {
            EventTracker.track(payload.widgetId, widgetData.campaignId, null, "show", "", false, null);
            shownWidgets.add(payload.widgetId);
        }

    }

    private void handlePayload(WidgetPayload payload) {
        // Stops when there is no payload, or when it has neither widget data nor a visible style.
        // Because refresh already cleared the children, the widget stays empty in that case.
        if (payload == null || (payload.widgetData == null && payload.style.visible == false)) {
            DebugLogger.log();
            return;
        }
        DebugLogger.log();
        // A displayType other than DEFAULT or STORIES matches no case, so nothing is rendered and
        // the widget stays empty.
        switch (payload.displayType) {
            case "DEFAULT":
                // To render a normal widget i.e not a story element
                final WidgetData widgetData = payload.widgetData;
                // Records the widget ID so that later clicks from this content are tracked against
                // it.
                this.screenName = payload.widgetId;
                // showWidget runs only when ViewBinder invokes the supplied callback, not directly
                // from here.
                ViewBinder.bind(this.getContext(), widgetData, () -> showWidget(widgetData, payload));
                break;
            case "STORIES":
                this.postStories(payload);
                break;
        }

    }

    /**
     * Posts to the main looper so the story view is built and attached on the UI thread, whatever
     * thread delivered the payload.
     */
    public final void postStories(final WidgetPayload payload) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> PlotlineWidget.this.showStories(payload);
        mainHandler.post(myRunnable);
    }

    /*
        Call this method to set the element ID
        This will fetch and show the widget for that ID
     */
    public void setElementId(String elementId) {
        // The tag mirrors the element ID, and refresh then replaces the current content with
        // content for the new ID.
        DebugLogger.log();
        this.elementId = elementId;
        this.setTag(elementId);
        refresh();
    }

    /**
     * Order matters here: the old content is cleared first, then the ID is resolved, and only then
     * is the debug placeholder shown or a load started. This way any early return leaves an empty
     * widget rather than stale content.
     */
    public void refresh() {
        DebugLogger.log();
        this.removeAllViews();
        if (elementId == null) {
            // if elementId is not set, then set the view's id as element ID
            try {
                // If the view has no id, the lookup throws NotFoundException. It is caught,
                // elementId stays null, and the check below returns.
                elementId = this.getResources().getResourceEntryName(getId());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        if (elementId == null) {
            return;
        }

        // In Debug mode, just show a static view to show that this is a Plotline Widget
        if (PlotlineSdk.getInstance().isDebugMode()) {
            // Add dummy content
            final TextView tv = new TextView(this.getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Adds 20dp of vertical padding so the placeholder is visibly tall even with one line
            // of text.
            tv.setPadding(0, (int) DimensionUtils.dpToPx(20.0F), 0, (int) DimensionUtils.dpToPx(20.0F));
            tv.setText("Plotline Widget: " + elementId);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(Color.parseColor("#e8e6f7"));
            tv.setTextColor(Color.parseColor("#6255ff"));

            // The placeholder is the only child, because removeAllViews ran at the start of
            // refresh.
            this.addView(tv);

            // Report the laid-out size
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                               @Override
                               public void onGlobalLayout() {
                                   // The listener removes itself first, so the size is recorded
                                   // once rather than on every later layout pass.
                                   tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                   // The cast holds because the placeholder was given
                                   // LinearLayout.LayoutParams, which extend MarginLayoutParams.
                                   MarginLayoutParams params = (MarginLayoutParams) tv.getLayoutParams();
                                   // The outer size includes margins. For example, a 1080px wide
                                   // view with zero margins records 1080.
                                   int w = tv.getWidth() + params.leftMargin + params.rightMargin;
                                   int h = tv.getHeight() + params.topMargin + params.bottomMargin;
                                   DimensionUtils.record(w);
                                   DimensionUtils.record(h);

                                   DebugLogger.log();
                               }
                           }
            );

            // In debug mode no template is requested, so only the placeholder is ever shown.
            return;
        }

        // The loaded payload is delivered to handlePayload through this callback.
        TemplateRequest request = new TemplateRequest(this.getContext(), elementId, payload -> PlotlineWidget.this.handlePayload(payload));
        TemplateLoader.load(request);
    }

    /**
     * Merges fetched values into widgetData.itemValues and re-renders at most once, only when at
     * least one key is new or changed. For example, itemValues {price:"10"} with fetched
     * {price:"10", stock:"5"} adds stock and renders once. Fetched {price:"10"} alone causes no
     * render.
     */
    private void applyItems(WidgetData widgetData, Map<String, String> items) {
        boolean updated = false;
        for (String key : items.keySet()) {
            String prev = null;
            if (widgetData.itemValues.containsKey(key)) {
                prev = widgetData.itemValues.get(key);
            }
            String current = items.get(key);
            // A key that was absent, or stored as null, always counts as a change, even when the
            // fetched value is also null.
            if (prev != null && prev.equals(current)) {
                continue;
            }
            updated = true;
            widgetData.itemValues.put(key, items.get(key));
        }
        if (updated) {
            postWidget(widgetData);
        }
    }

    /**
     * Each call posts a separate render to the main thread. showWidget and applyItems can each
     * post, so one payload may render twice.
     */
    public void postWidget(WidgetData widgetData) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> PlotlineWidget.this.renderWidget(widgetData);
        mainHandler.post(myRunnable);
    }

    /**
     * The story view is built before the ID check. On a mismatch, or when either ID is null, the
     * widget is cleared and left empty.
     */
    private void showStories(WidgetPayload payload) {
        this.contentView = new StoryRecyclerView(this.getContext(), payload);
        this.removeAllViews();
        if (payload.elementId != null && elementId != null) {
            if (payload.elementId.equals(elementId)) {
                this.addView(contentView);
                // The padding array holds dp values in top, right, bottom, left order, while
                // setPadding takes left, top, right, bottom, hence the reordering. For example,
                // [8,16,8,16] gives 16dp left and right and 8dp top and bottom.
                int paddingT = (int) DimensionUtils.dpToPx(payload.style.layout.padding[0]);
                int paddingR = (int) DimensionUtils.dpToPx(payload.style.layout.padding[1]);
                int paddingB = (int) DimensionUtils.dpToPx(payload.style.layout.padding[2]);
                int paddingL = (int) DimensionUtils.dpToPx(payload.style.layout.padding[3]);
                this.contentView.setPadding(paddingL, paddingT, paddingR, paddingB);
                // Report the laid-out size
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Detaches before measuring, so the size is recorded once for this
                                // content view.
                                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                MarginLayoutParams params = (MarginLayoutParams) contentView.getLayoutParams();
                                int w = contentView.getWidth() + params.leftMargin + params.rightMargin;
                                int h = contentView.getHeight() + params.topMargin + params.bottomMargin;
                                DimensionUtils.record(w);
                                DimensionUtils.record(h);

                                DebugLogger.log();
                            }
                        }
                );
            }
        }
    }

    private void renderWidget(WidgetData widgetData) {
        // Builds the content with a ClickCallback that holds this widget and its data.
        this.contentView = ViewFactory.createView(this.getContext(), widgetData, new ClickCallback(this, widgetData));
        // Returning before removeAllViews keeps whatever was shown previously when no view can be
        // built.
        if (contentView == null) {
            return;
        }
        this.removeAllViews();
        // Only content whose targetId matches this widget's elementId is attached; otherwise the
        // widget is cleared and left empty.
        if (widgetData != null && widgetData.targetId != null && elementId != null) {
            if (widgetData.targetId.equals(elementId)) {
                this.addView(contentView);
                // Capture the needed size
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed on the first callback so later layout passes do not
                                // record the size again.
                                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                MarginLayoutParams params = (MarginLayoutParams) contentView.getLayoutParams();
                                int w = contentView.getWidth() + params.leftMargin + params.rightMargin;
                                int h = contentView.getHeight() + params.topMargin + params.bottomMargin;
                                DimensionUtils.record(w);
                                DimensionUtils.record(h);

                                DebugLogger.log();
                            }
                        }
                );
            }
        }
    }

    /**
     * Performs the side effect for the click action, then tracks the click. Each action catches
     * and prints its own exceptions, so a failed action still produces the click event.
     */
    private void handleClick(WidgetData widgetData, String destinationUID, String clickAction, String clickActionValue, String clickActionExtras) {
        String value = null;
        // Only the REWARD action on Android reports its value with the click event
        if (clickAction != null) {
            switch (clickAction) {
                case "REDIRECT": {
                    // Make sure it is android
                    if (clickActionValue != null && clickActionExtras.equals("ANDROID")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(clickActionValue));
                            // Starts the view intent from the activity resolved from this view's
                            // context.
                            ActivityUtils.getActivity(this.getContext()).startActivity(intent);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                    break;
                }
                case "COPY_TEXT": {
                    if (clickActionValue != null) {
                        try {
                            // The value must be JSON with copyText and copyToast. The clip is set
                            // before copyToast is read, so a missing copyToast still copies the
                            // text but shows no toast.
                            JSONObject data = new JSONObject(clickActionValue);
                            Context context = ActivityUtils.getActivity(this.getContext());
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Plotline", data.getString("copyText"));
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(context, data.getString("copyToast"), Toast.LENGTH_LONG).show();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();

                        }
                    }
                    break;
                }

                case "CALLBACK": {
                    // Make sure it is android
                    if (clickActionValue != null && clickActionExtras.equals("ANDROID")) {

                        try {
                            JSONObject data = new JSONObject(clickActionValue);
                            // Nothing happens without a registered callback. Otherwise, every JSON
                            // value is passed as a string, so {"screen":"cart","qty":2} arrives as
                            // {"screen":"cart","qty":"2"}.
                            if (PlotlineSdk.getInstance().getCallback() != null) {
                                Map<String, String> dataMap = new HashMap<String, String>();
                                Iterator<String> keys = data.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    dataMap.put(key, data.getString(key));
                                }
                                PlotlineSdk.getInstance().getCallback().onCallback(dataMap);
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                    break;
                }
                case "TRACK_EVENT": {
                    if (clickActionValue != null) {
                        try {
                            JSONObject data = new JSONObject(clickActionValue);
                            // eventName is required, and a missing one throws and is caught.
                            // properties is optional and defaults to an empty object.
                            String eventName = data.getString("eventName");
                            JSONObject eventProperties = new JSONObject();
                            if (data.has("properties")) {
                                eventProperties = data.getJSONObject("properties");
                            }
                            PlotlineSdk.trackEvent(eventName, eventProperties);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                    break;
                }
                case "IDENTIFY_USER": {
                    if (clickActionValue != null) {
                        try {
                            JSONObject data = new JSONObject(clickActionValue);
                            // The whole parsed JSON object is passed to identify unchanged.
                            PlotlineSdk.identify(data);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                    break;
                }
                case "REQUEST_PUSH_PERMISSION": {
                    // The value only has to be non-null here; its content is never read.
                    if (clickActionValue != null) {
                        try {
                            NotificationPermissionHelper.requestPermission(ActivityUtils.getActivity(this.getContext()));
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                    break;
                }
                case "REDIRECT_TO_SETTINGS": {
                    if (clickActionValue != null) {
                        try {
                            // Open the app settings
                            NotificationPermissionHelper.openSettings(ActivityUtils.getActivity(this.getContext()));
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                    break;
                }
                case "REWARD": {
                    if (clickActionValue != null && clickActionExtras.equals("ANDROID")) {
                        // Only a REWARD click sends a value with its event; every other action
                        // tracks a null value.
                        value = clickActionValue;
                    }
                    break;
                }
            }

        }
        // A click with no action runs nothing and is not tracked.
        if (clickAction != null) {
            String target = this.screenName;
            if (target == null) {
                target = "";
            }
            // The sixth argument is true for END and REDIRECTANDEND. Neither has a case in the
            // switch above, so these actions only affect this event.
            EventTracker.track(
                    target,
                    widgetData.campaignId,
                    null,
                    "click",
                    destinationUID,
                    clickAction.equals("END") || clickAction.equals("REDIRECTANDEND"),
                    value
            );
        }
    }

    // Entry points used by callbacks outside this class
    public static void dispatchShowWidget(PlotlineWidget widget, WidgetData widgetData, WidgetPayload payload) {
        // Static entry point that lets callers outside this class reach the private showWidget on
        // a given widget.
        widget.showWidget(widgetData, payload);
    }

    public static void dispatchClick(PlotlineWidget widget, WidgetData widgetData, String destinationUID, String clickAction, String clickActionValue, String clickActionExtras) {
        // Static entry point that routes a click from outside this class into the private
        // handleClick.
        widget.handleClick(widgetData, destinationUID, clickAction, clickActionValue, clickActionExtras);
    }

    public void setPlotlineWidgetListener(WidgetListener widgetListener) {
    }

}
