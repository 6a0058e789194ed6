/*
 * Turns a tree of Layout nodes into an Android view hierarchy, and offers tree walks and callback
 * helpers around that tree. createView wraps the context in a theme and calls buildView. buildView
 * switches on each node's layoutType, builds one view, and recurses into child layouts for
 * containers, grids, horizontal scrolls, carousels and video overlays. A null result from any
 * child makes the enclosing view return null, so one unknown or failed node drops the whole tree
 * up to createView. The collect methods walk the same tree depth-first to gather fonts,
 * placeholders, videos and asset URLs, and the notify methods pass click, show and dismiss events
 * to the ActionListener.
 */
package internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import o.DimensionUtils;
import o.FlowEvents;
import o.GridSettings;
import o.Layout;
import o.Question;
import o.TextStyle;

import so.plotline.insights.FlowViews.Carousel.CarouselView;
import so.plotline.insights.FlowViews.VideoTileView;
import so.plotline.insights.FlowViews.WebView.FlowWebView;

/**
 * All members are static and every field is a constant, so the class holds no state between calls.
 */
public class ViewFactory {
    // Index order of the margin and padding arrays: top, right, bottom, left
    private static final int MARGIN_TOP = 0;
    private static final int MARGIN_RIGHT = 1;
    private static final int MARGIN_BOTTOM = 2;
    private static final int MARGIN_LEFT = 3;
    /**
     * The padding arrays use the same top, right, bottom, left order as the margin arrays, so
     * these indices equal the margin ones.
     */
    private static final int PADDING_TOP = 0;
    private static final int PADDING_RIGHT = 1;
    private static final int PADDING_BOTTOM = 2;
    private static final int PADDING_LEFT = 3;

    /**
     * Builds the root view with isInsideParentLayout false, so a root container gets LinearLayout
     * params that carry its weight. Returns null whenever any node in the tree cannot be built.
     */
    public static View createView(Context context, ViewConfig config, FlowEvents.ActionListener layoutCallback) {
        Layout layout = config.layout;

        // Every view below is created from this wrapped context, so the plotline_modal theme
        // reaches the whole tree. createQuestionView skips this wrapper and uses the caller's
        // context as it is.
        Context contextWithStyle = new ContextThemeWrapper(context, R.style.plotline_modal);

        View res = buildView(contextWithStyle, layout, config, layoutCallback, false);
        return res;
    }

    /**
     * Builds one node and, through recursion, its subtree. Widths and heights follow one rule
     * across cases: -1 means MATCH_PARENT, a positive value is a fixed size passed through dpToPx,
     * and 0 leaves WRAP_CONTENT. isInsideParentLayout is true only for a video overlay, and only
     * the CONTAINER case reads it.
     */
    public static View buildView(Context context, Layout layout, ViewConfig config, FlowEvents.ActionListener layoutCallback, boolean isInsideParentLayout) {
        TextStyle style = layout.styles;

        // A null layoutType throws here, because Java's switch on a String dereferences it. Any
        // type not listed falls to default and yields null.
        switch (layout.layoutType) {
            case "CONTAINER": {
                // The card is the returned view and owns the corner radius, stroke and close
                // button. The inner LinearLayout holds the children, padding and background.
                MaterialCardView materialCardView = new MaterialCardView(context);

                LinearLayout containerLayout = new LinearLayout(context);
                LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                ViewGroup.LayoutParams layoutParams;
                // A video overlay sits in a FrameLayout, so it gets FrameLayout params. Any other
                // container is placed in a LinearLayout and carries the node's weight. The weight
                // goes through intValue, so 1.7 becomes 1.
                if (!isInsideParentLayout) {
                    layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            layout.layoutWeight.intValue()
                    );
                } else {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // setPadding takes left, top, right, bottom, while the array is top, right,
                // bottom, left. For padding {4, 8, 12, 16}, left gets 16, top 4, right 8 and
                // bottom 12.
                containerLayout.setPadding(
                        (int) (DimensionUtils.dpToPx(layout.padding[PADDING_LEFT])),
                        (int) (DimensionUtils.dpToPx(layout.padding[PADDING_TOP])),
                        (int) (DimensionUtils.dpToPx(layout.padding[PADDING_RIGHT])),
                        (int) (DimensionUtils.dpToPx(layout.padding[PADDING_BOTTOM]))
                );
                containerLayout.setLayoutParams(containerLayoutParams);
                containerLayout.setOrientation(parseOrientation(layout.layoutDirection));
                containerLayout.setGravity(parseGravity(layout.alignX));

                for (int index = 0; index < layout.layouts.size(); index ++) {
                    Layout childLayout = layout.layouts.get(index);
                    View view = buildView(context, childLayout, config, layoutCallback, false);
                    // A single child that cannot be built makes the whole container null, not just
                    // that slot.
                    if (view == null) return null;

                    // With EQUAL distribution each child gets width 0 and weight 1, so the
                    // children split the row width evenly in a horizontal layout. The margins come
                    // from the child's own margin array.
                    if (layout.distribution.equals(Layout.EQUAL)) {
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1.0f
                        );
                        layoutParams1.setMargins(
                                (int) DimensionUtils.dpToPx(childLayout.margin[MARGIN_LEFT]),
                                (int) DimensionUtils.dpToPx(childLayout.margin[MARGIN_TOP]),
                                (int) DimensionUtils.dpToPx(childLayout.margin[MARGIN_RIGHT]),
                                (int) DimensionUtils.dpToPx(childLayout.margin[MARGIN_BOTTOM])
                        );
                        // This replaces the params that the child's builder set, so any gravity or
                        // weight chosen there is lost. The margins are set again just above.
                        view.setLayoutParams(layoutParams1);
                    }

                    containerLayout.addView(view);
                }

                // The clamped size is applied to the inner layout. The -1 checks below also widen
                // the outer card, so a match-parent container fills its parent and its content
                // fills the card.
                Float width = clampToScreenWidth(context, layout.width);
                Float height = clampToScreenHeight(context, layout.height);
                applySize(containerLayout, width, height);
                if (layout.width == -1) layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (layout.height == -1) layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // The background goes on the inner layout, because the card itself is made
                // transparent below.
                if (ColorUtils.isValidColor(style.backgroundColor)) {
                    containerLayout.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                materialCardView.setLayoutParams(layoutParams);
                materialCardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                // applyMargins only handles LinearLayout params, so a container built as a video
                // overlay, which has FrameLayout params, gets no margins.
                applyMargins(layoutParams, layout);
                materialCardView.addView(containerLayout);

                // Apply additional styling if needed
                if (style.borderRadius != null) {
                    // The radius is truncated to an int before conversion, so 6.5 is treated as 6.
                    materialCardView.setRadius(DimensionUtils.dpToPx((float) style.borderRadius.intValue()));
                }

                if (style.borderSize != null) {
                    materialCardView.setStrokeWidth((int) DimensionUtils.dpToPx((float) style.borderSize.intValue()));
                }

                if (ColorUtils.isValidColor(style.borderColor)) {
                    materialCardView.setStrokeColor(Color.parseColor(style.borderColor));
                }

                materialCardView.setCardElevation(0); // No shadows

                // The identity comparison limits the close button to the root layout of the
                // config. Nested containers never get one.
                if (config != null && config.closable && config.layout == layout) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.drawable.plotline_ic_close);

                    if (ColorUtils.isValidColor(config.closeColor)) {
                        // A valid closeColor replaces the plain icon set above with a tinted copy.
                        // Otherwise the untinted icon stays.
                        imageView.setImageDrawable(ColorUtils.tintDrawable(context, R.drawable.plotline_ic_close, Color.parseColor(config.closeColor)));
                    }

                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    MaterialCardView paddingCard = new MaterialCardView(context);
                    paddingCard.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                    paddingCard.setRadius(360f); // Large radius makes the card round

                    // The round card's side is the icon size plus padding on both sides. With size
                    // 24 and closePadding 6, the side is 36, and the content padding of 6 per side
                    // leaves 24 for the icon.
                    FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(
                            (int) DimensionUtils.dpToPx((float) (config.size.intValue() + config.closePadding.intValue() * 2)),
                            (int) DimensionUtils.dpToPx((float) (config.size.intValue() + config.closePadding.intValue() * 2))
                    );
                    paddingCard.setContentPadding(
                            (int) DimensionUtils.dpToPx((float) config.closePadding.intValue()),
                            (int) DimensionUtils.dpToPx((float) config.closePadding.intValue()),
                            (int) DimensionUtils.dpToPx((float) config.closePadding.intValue()),
                            (int) DimensionUtils.dpToPx((float) config.closePadding.intValue())
                    );
                    // The card lays out like a FrameLayout, so END with no vertical gravity puts
                    // the button in the top end corner. It is added after the container, so it
                    // draws above it.
                    lparams.gravity = Gravity.END;
                    paddingCard.setElevation(0);
                    paddingCard.setLayoutParams(lparams);
                    paddingCard.addView(imageView);
                    // Clicks on the close button go to CloseClickListener with the same callback
                    // and config.
                    paddingCard.setOnClickListener(new CloseClickListener(layoutCallback, config));
                    materialCardView.addView(paddingCard);
                }

                // A widget is clickable only when both the target screen and the component are
                // non-empty. Both strings of a present action must be non-null for these checks.
                if (config.type.equals("WIDGET")
                        && layout.onAction != null
                        && !layout.onAction.target.isEmpty()
                        && !layout.onAction.effect.isEmpty()) {
                    // The whole card becomes the click target, so taps on children that have no
                    // listener of their own also land here.
                    materialCardView.setOnClickListener(new WidgetClickListener(layoutCallback, config, layout));
                }
                return materialCardView;
            }
            // Builds a tappable text view. Its size is set before the text, and its margins and
            // padding are set after the style.
            case "BUTTON": {
                MaterialTextView materialTextView = new MaterialTextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        layout.layoutWeight.intValue()
                );

                materialTextView.setLayoutParams(layoutParams);
                applySize(materialTextView, clampToScreenWidth(context, layout.width), clampToScreenHeight(context, layout.height));

                String value = resolveText(layout.value, config);
                // resolveText returns the value unchanged when it has no placeholders, so null
                // here only comes from a null value or a null result of the replacement.
                if (value == null) return null;

                // The animated path hands the styling to TextRenderer. The plain path styles the
                // view at once, and shouldHide false keeps it visible while a custom font loads.
                if (style.shouldAnimate) {
                    TextRenderer.renderWithStyle(context, layout, style, materialTextView, value);
                } else {
                    applyTextStyle(context, layout, style, materialTextView, value, false);
                }

                applyMarginsAndPadding(materialTextView, layoutParams, layout);

                // This gravity positions the button inside its parent LinearLayout. The text
                // alignment inside the button is set separately in applyTextStyle.
                layoutParams.gravity = parseGravity(layout.alignX);

                // A button without onAction still gets a listener, ViewClickListener, which
                // receives only the callback and config.
                if (layout.onAction != null) {
                    materialTextView.setOnClickListener(new ActionClickListener(layoutCallback, config, layout));
                } else {
                    materialTextView.setOnClickListener(new ViewClickListener(layoutCallback, config));
                }
                return materialTextView;
            }
            // Same sizing and styling as BUTTON, but text never animates here, no click listener
            // is set, and no layout gravity is set. Alignment comes only from applyTextStyle.
            case "TEXT": {
                MaterialTextView materialTextView = new MaterialTextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        layout.layoutWeight.intValue()
                );

                materialTextView.setLayoutParams(layoutParams);
                applySize(materialTextView, clampToScreenWidth(context, layout.width), clampToScreenHeight(context, layout.height));

                String value = resolveText(layout.value, config);
                if (value == null) return null;

                applyTextStyle(context, layout, style, materialTextView, value, false);

                applyMarginsAndPadding(materialTextView, layoutParams, layout);

                return materialTextView;
            }
            // Margins and padding are applied before the size, and both work on the same params
            // object, so the order does not change the result.
            case "IMAGE": {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        layout.layoutWeight.intValue()
                );
                layoutParams.gravity = parseGravity(layout.alignX);
                imageView.setLayoutParams(layoutParams);

                applyMarginsAndPadding(imageView, layoutParams, layout);
                applySize(imageView, clampToScreenWidth(context, layout.width), clampToScreenHeight(context, layout.height));

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // When either side is left at 0 (WRAP_CONTENT), adjustViewBounds lets that side
                // follow the image's aspect ratio. When both sides are fixed, FIT_XY stretches the
                // image to fill them.
                if (layout.width == 0 || layout.height == 0) imageView.setAdjustViewBounds(true);

                if (ColorUtils.isValidColor(style.backgroundColor)) {
                    imageView.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }
                DimensionUtils.loadImage(layout.value, context, imageView);
                // Every image gets ImageClickListener, whether or not the node has an onAction.
                imageView.setOnClickListener(new ImageClickListener(layoutCallback, config, layout));
                return imageView;
            }
            case "VIDEO": {
                // Video tiles need API level 24 or higher
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) return null;

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        layout.layoutWeight.intValue()
                );
                layoutParams.gravity = parseGravity(layout.alignX);

                // The hidden check comes before the overlay is built, so a hidden video never
                // builds its children.
                if (layout.videoSettings.isHidden) {
                    return null;
                }

                View overlayContent = null;

                // Only the first child is used as the overlay. It is built with
                // isInsideParentLayout true so that a container's params are FrameLayout params,
                // other views have theirs converted, and its gravity comes from that child's own
                // layout.
                if (layout.layouts.size() > 0) {
                    overlayContent = buildView(context, layout.layouts.get(0), config, layoutCallback, true);

                    if (overlayContent == null) {
                        return null;
                    }

                    ViewGroup.LayoutParams overlayParams = overlayContent.getLayoutParams();
                    // Every case of buildView sets either FrameLayout or LinearLayout params, and
                    // both are margin params, so this cast holds for any view built here.
                    // Conversion keeps the margins.
                    FrameLayout.LayoutParams flParams = overlayParams instanceof FrameLayout.LayoutParams
                            ? (FrameLayout.LayoutParams) overlayParams
                            : new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) overlayParams);
                    flParams.gravity = parseGravity(layout.layouts.get(0).alignX);
                    overlayContent.setLayoutParams(flParams);
                }

                // The anonymous listener captures config. Each time it is called with a video URL,
                // it records a "videoWatched" event.
                VideoTileView videoTileView = new VideoTileView(context, layout, overlayContent, config, new ProgressListener() {
                    @Override
                    public void setText(String videoUrl) {
                        String appKey = Sdk.getInstance().getConfig().appKey;
                        String userId = Sdk.getInstance().getConfig().userId;
                        // An event is only sent when both the app key and the action id are
                        // non-null and non-empty. userId is passed through even when it is null.
                        if (appKey != null && !appKey.isEmpty() && config.actionId != null && !config.actionId.isEmpty()) {
                            EventTracker.track(
                                    appKey,
                                    config.actionId,
                                    userId,
                                    "videoWatched",
                                    videoUrl,
                                    false,
                                    null
                            );
                        }
                    }
                });

                // The params are set before applyMarginsAndPadding and applySize, because
                // applySize reads them back through getLayoutParams.
                videoTileView.setLayoutParams(layoutParams);
                applyMarginsAndPadding(videoTileView, layoutParams, layout);
                applySize(videoTileView, clampToScreenWidth(context, layout.width), clampToScreenHeight(context, layout.height));

                return videoTileView;
            }
            case "CAROUSEL": {
                // Build a view for each slide
                ArrayList<View> slideViews = new ArrayList<>();
                // All slides are built first. Any null slide drops the carousel, so CarouselView
                // only ever receives a full list.
                for (int i = 0; i < layout.layouts.size(); i++) {
                    View slideView = buildView(context, layout.layouts.get(i), config, layoutCallback, false);
                    if (slideView == null) return null;
                    slideViews.add(slideView);
                }

                CarouselView carouselView = new CarouselView(context, layout, slideViews);

                LinearLayout.LayoutParams carouselParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        layout.layoutWeight.intValue()
                );
                carouselView.setLayoutParams(carouselParams);
                applyMarginsAndPadding(carouselView, carouselParams, layout);
                applySize(
                        carouselView,
                        clampToScreenWidth(context, layout.width),
                        clampToScreenHeight(context, layout.height)
                );

                return carouselView;
            }
            // Builds the same row-by-row grid as GRID, but in horizontal mode. It skips the
            // divisibility check, and each cell takes its size from its first sub-layout.
            case "HORIZONTALSCROLL": {
                LinearLayout gridLayout = buildGridLayout(context, config, layout, layoutCallback, style, true);
                if (gridLayout == null) return null;

                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
                // The scroll view always starts at full width, so a -1 width changes nothing.
                // Positive sizes reach only the inner grid, through applySize inside
                // buildGridLayout.
                horizontalScrollView.setHorizontalScrollBarEnabled(false);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Only vertical margins are set on the scroll view. The node's left and right
                // margins are applied inside buildGridLayout to the first and last column, so they
                // scroll with the content.
                layoutParams.setMargins(
                        0,
                        (int) DimensionUtils.dpToPx(layout.margin[MARGIN_TOP]),
                        0,
                        (int) DimensionUtils.dpToPx(layout.margin[MARGIN_BOTTOM])
                );

                if (layout.width == -1) layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (layout.height == -1) layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                horizontalScrollView.setLayoutParams(layoutParams);
                horizontalScrollView.addView(gridLayout);
                return horizontalScrollView;
            }
            case "GRID": {
                // In this mode buildGridLayout rejects an item count that does not fill every row,
                // so a grid with 3 columns and 7 items returns null.
                LinearLayout gridLayout = buildGridLayout(context, config, layout, layoutCallback, style, false);
                if (gridLayout == null) return null;

                MaterialCardView materialCardView = new MaterialCardView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                materialCardView.setLayoutParams(layoutParams);
                materialCardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                if (layout.width == -1) layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (layout.height == -1) layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Card params are LinearLayout params here, so applyMargins always applies all
                // four margins.
                applyMargins(layoutParams, layout);

                materialCardView.addView(gridLayout);
                materialCardView.setCardElevation(0);
                return materialCardView;
            }
            case "WEBVIEW": {
                // FlowWebView receives the layout callback directly, so the web content can raise
                // actions without a listener from this class.
                FlowWebView webView = new FlowWebView(context, layout, layoutCallback);
                webView.setBackgroundColor(Color.TRANSPARENT);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        layout.layoutWeight.intValue()
                );

                webView.setLayoutParams(layoutParams);
                // Size and margins are applied before gravity, but all three write to the same
                // params object, so the order does not matter.
                applySize(webView, clampToScreenWidth(context, layout.width), clampToScreenHeight(context, layout.height));
                applyMarginsAndPadding(webView, layoutParams, layout);
                layoutParams.gravity = parseGravity(layout.alignX);

                return webView;
            }
            case "SHAPEABLEIMAGE": {
                ShapeableImageView shapeableImageView = new ShapeableImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        layout.layoutWeight.intValue()
                );
                layoutParams.gravity = parseGravity(layout.alignX);

                shapeableImageView.setLayoutParams(layoutParams);
                applyMarginsAndPadding(shapeableImageView, layoutParams, layout);
                applySize(shapeableImageView, clampToScreenWidth(context, layout.width), clampToScreenHeight(context, layout.height));

                // Only the corner size of the existing shape model changes. Without a
                // borderRadius, the view keeps its default shape.
                if (style.borderRadius != null) {
                    ShapeAppearanceModel shapeAppearanceModel = shapeableImageView
                            .getShapeAppearanceModel()
                            .withCornerSize(DimensionUtils.dpToPx((float) style.borderRadius.intValue()));
                    shapeableImageView.setShapeAppearanceModel(shapeAppearanceModel);
                }

                if (ColorUtils.isValidColor(style.backgroundColor)) {
                    shapeableImageView.setBackgroundColor(Color.parseColor(style.backgroundColor));
                }

                shapeableImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // As with IMAGE, a 0 side lets the image's aspect ratio decide that dimension.
                if (layout.width == 0 || layout.height == 0) shapeableImageView.setAdjustViewBounds(true);

                DimensionUtils.loadImage(layout.value, context, shapeableImageView);
                return shapeableImageView;
            }
            // Unknown types return null, which in turn drops every enclosing container, grid or
            // carousel.
            default: {
                return null;
            }
        }
    }

    /**
     * Depth-first search in child order. Returns the first VideoTileView found, including v
     * itself, or null when there is none.
     */
    public static VideoTileView findVideoTile(View v) {
        if (v == null) return null;
        if (v instanceof VideoTileView) return (VideoTileView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                VideoTileView r = findVideoTile(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * The view must already have layout params; every caller here sets them first. For width 120,
     * the param becomes dpToPx(120) truncated. For -1 it becomes MATCH_PARENT. For 0 or other
     * negatives, the current value, usually WRAP_CONTENT, is left as it is.
     */
    public static void applySize(View view, float width, float height) {
        if (width > 0) {
            view.getLayoutParams().width = (int) DimensionUtils.dpToPx(width);
        }
        if (height > 0) {
            view.getLayoutParams().height = (int) DimensionUtils.dpToPx(height);
        }
        if (width == -1) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height == -1) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Margins go on the params object and padding goes on the view. The margins only take effect
     * when layoutParams is the view's own params, as with every caller here. Both arrays are read
     * top, right, bottom, left and reordered for Android.
     */
    public static void applyMarginsAndPadding(View materialTextView, LinearLayout.LayoutParams layoutParams, Layout layout) {
        layoutParams.setMargins(
                (int) DimensionUtils.dpToPx(layout.margin[MARGIN_LEFT]),
                (int) DimensionUtils.dpToPx(layout.margin[MARGIN_TOP]),
                (int) DimensionUtils.dpToPx(layout.margin[MARGIN_RIGHT]),
                (int) DimensionUtils.dpToPx(layout.margin[MARGIN_BOTTOM])
        );
        materialTextView.setPadding(
                (int) DimensionUtils.dpToPx(layout.padding[PADDING_LEFT]),
                (int) DimensionUtils.dpToPx(layout.padding[PADDING_TOP]),
                (int) DimensionUtils.dpToPx(layout.padding[PADDING_RIGHT]),
                (int) DimensionUtils.dpToPx(layout.padding[PADDING_BOTTOM])
        );
    }

    /**
     * A null value throws, because the switch dereferences it. Any unlisted string, such as
     * "LEFT", gives NO_GRAVITY.
     */
    public static int parseGravity(String value) {
        switch (value) {
            case "CENTER":
                return Gravity.CENTER;
            case "START":
                return Gravity.START;
            case "TOP":
                return Gravity.TOP;
            case "END":
                return Gravity.END;
            case "BOTTOM":
                return Gravity.BOTTOM;
            default:
                return Gravity.NO_GRAVITY;
        }
    }

    /**
     * Only the exact string "HORIZONTAL" gives a horizontal layout. Any other non-null value gives
     * vertical.
     */
    public static int parseOrientation(String value) {
        switch (value) {
            case "HORIZONTAL":
                return LinearLayout.HORIZONTAL;
            default:
                return LinearLayout.VERTICAL;
        }
    }

    /**
     * Caps the width at DimensionUtils.getScreenWidthDp(). Values not above it pass unchanged, so
     * the -1 and 0 markers reach applySize. A null width throws when it is unboxed for the
     * comparison.
     */
    public static Float clampToScreenWidth(Context context, Float width) {
        Float clampedWidth = width;
        Float screenWidth = DimensionUtils.getScreenWidthDp();
        if (clampedWidth > screenWidth) {
            clampedWidth = screenWidth;
        }
        return clampedWidth;
    }

    /**
     * Same rule for height, capped at DimensionUtils.getScreenHeightDp().
     */
    public static Float clampToScreenHeight(Context context, Float height) {
        Float clampedHeight = height;
        Float screenHeight = DimensionUtils.getScreenHeightDp();
        if (clampedHeight > screenHeight) {
            clampedHeight = screenHeight;
        }
        return clampedHeight;
    }

    /**
     * Builds only when the question's content is present and marked valid. It passes a fresh
     * ViewConfig and a null callback, so the notify helpers skip their calls for these views.
     */
    public static View createQuestionView(Context context, Question question) {
        if (question.content != null && question.content.valid) {
            return buildView(context, question.content, new ViewConfig(), null, false);
        } else {
            return null;
        }
    }

    /**
     * Replaces whatever text the view had with the styled HTML result.
     */
    public static void applyStyledText(List<String> textStyles, TextView textView, String originalText) {
        textView.setText(buildStyledHtml(textStyles, originalText));
    }

    /**
     * Start tags are added in the fixed order BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, whatever
     * order the list has. Unknown entries add nothing. An empty list runs no loop and only parses
     * the text. The text itself also goes through Html.fromHtml, so any markup or entities in it
     * are interpreted.
     */
    public static CharSequence buildStyledHtml(List<String> textStyles, String text) {
        StringBuilder styleStartTagsBuilder = new StringBuilder();
        StringBuilder styleEndTagsBuilder = new StringBuilder();

        for (int i = 0; i < textStyles.size(); i++) {
            if (textStyles.contains("BOLD")) {
                styleStartTagsBuilder.append("<b>");
                styleEndTagsBuilder.append("</b>");
            }
            if (textStyles.contains("ITALIC")) {
                styleStartTagsBuilder.append("<i>");
                styleEndTagsBuilder.append("</i>");
            }
            if (textStyles.contains("UNDERLINE")) {
                styleStartTagsBuilder.append("<u>");
                styleEndTagsBuilder.append("</u>");
            }
            if (textStyles.contains("STRIKETHROUGH")) {
                styleStartTagsBuilder.append("<s>");
                styleEndTagsBuilder.append("</s>");
            }
        }

        String styledTextResult = styleStartTagsBuilder.toString() + text + styleEndTagsBuilder.toString();

        return Html.fromHtml(styledTextResult);
    }

    /**
     * The placeholder search decides whether replacement runs. Text without placeholders is
     * returned as the same reference, and config.placeholderValue is then never read.
     */
    public static String resolveText(String value, ViewConfig config) {
        List<String> placeholders = DimensionUtils.findUserPlaceholders(value);
        if (placeholders.size() > 0) {
            String modifiedText = value;
            modifiedText = DimensionUtils.replaceUserPlaceholders(modifiedText, config.placeholderValue);
            return modifiedText;
        }
        return value;
    }

    /**
     * Applies background and border, font size, color, letter spacing, caps, gravity, decorated
     * text and, when FontLoader asks for it, a custom typeface. Each style field is applied only
     * when present or valid, so missing values keep the view's theme defaults.
     */
    public static void applyTextStyle(Context context, Layout layout, TextStyle style, TextView textView, String value, Boolean shouldHide) {
        // Background, Border
        if (ColorUtils.isValidColor(style.backgroundColor) && style.borderSize != null && style.borderRadius != null && ColorUtils.isValidColor(style.borderColor)) {
            // The rounded background is only built when all four fields (background color, border
            // size, border radius, border color) are valid. If any one is missing, no background
            // is set at all.
            textView.setBackground(ColorUtils.createBackground(
                    context,
                    R.drawable.plotline_corner_radius,
                    style.borderRadius.intValue(),
                    Color.parseColor(style.backgroundColor),
                    style.borderSize.intValue(),
                    Color.parseColor(style.borderColor)
            ));
        }

        // Font Size
        if (style.fontSize != null) {
            // Font size is in sp, so it scales with the user's font size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.floatValue());
        }

        // Color
        if (ColorUtils.isValidColor(style.fontColor)) {
            textView.setTextColor(Color.parseColor(style.fontColor));
        }

        if (style.fontSpacing != null) {
            // TextView letter spacing is in ems, so 0.1 adds a tenth of the text size between
            // letters.
            textView.setLetterSpacing(style.fontSpacing.floatValue());
        }
        // This turns off any caps transformation that the theme may apply, so text shows as given.
        textView.setAllCaps(false);

        textView.setGravity(parseGravity(layout.alignX));

        // Gravity is set before the text, and the text comes from applyStyledText, so decorations
        // are always applied through HTML.
        applyStyledText(style.textDecorations, textView, value);

        // With shouldHide true, the view stays invisible until the typeface arrives, so the
        // fallback font never flashes.
        FontLoader fontLoader = new FontLoader(style);
        if (fontLoader.shouldLoad()) {
            if (shouldHide) {
                textView.setVisibility(View.INVISIBLE);
            }
            // The callback only acts on a non-null typeface. A null one leaves both the current
            // typeface and the visibility as they are.
            FontResolver.resolve(context, fontLoader, typeface -> {
                if (typeface != null) {
                    textView.setTypeface(typeface);
                    textView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Builds a vertical stack of horizontal rows, filling it row by row from layout.layouts. It
     * returns null on bad settings or on any child that cannot be built. In horizontal mode, cells
     * take fixed sizes, and the node's side margins go on the outer cells.
     */
    public static LinearLayout buildGridLayout(
            Context context,
            ViewConfig config,
            Layout layout,
            FlowEvents.ActionListener layoutCallback,
            TextStyle style,
            Boolean isHorizontal
    ) {
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        GridSettings gridSettings = layout.gridSettings;
        // Zero or negative columns, or no children, give null before any child is built.
        if (gridSettings.columns <= 0 || layout.layouts.isEmpty()) {
            return null;
        }

        int totalItems = layout.layouts.size();
        int columns = gridSettings.columns;
        int index = 0;

        // Rows are rounded up. With 7 items and 3 columns there are 3 rows, and the last row holds
        // 1 item, which only horizontal mode allows.
        int rows = (int) Math.ceil((double) totalItems / columns);

        if(!isHorizontal && totalItems % columns != 0) {
            return null;
        }

        for (int i = 0; i < rows; i++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            // Index advances across rows, so row i holds items i*columns up to the end of that
            // row. Once index reaches totalItems, the slots left in the last row are skipped.
            for (int j = 0; j < columns; j++) {
                if (index < totalItems) {
                    Layout childLayout = layout.layouts.get(index++);
                    View childView = buildView(context, childLayout, config, layoutCallback, false);
                    if (childView == null) {
                        return null;
                    }

                    // Set children width equal and margin
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.0f
                    );
                    if(isHorizontal) {
                        // The cell size comes from the child's first sub-layout, so each child in
                        // horizontal mode needs at least one sub-layout. The cell then has no
                        // weight.
                        int width = (int) DimensionUtils.dpToPx(childLayout.layouts.get(0).width);
                        int height = (int) DimensionUtils.dpToPx(childLayout.layouts.get(0).height);
                        params = new LinearLayout.LayoutParams(width, height);
                    }

                    // Let the card's first child fill the card
                    if (childView instanceof ViewGroup) {
                        ViewGroup childViewGroup = (ViewGroup) childView;
                        if(childViewGroup.getChildCount() > 0) {
                            View v = childViewGroup.getChildAt(0);
                            // For a container child, this replaces the inner layout's params. Any
                            // fixed size that applySize set there is dropped, and the cell size
                            // governs.
                            v.setLayoutParams(new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            ));
                        }
                    }

                    // Left margin is the node's left margin for the first column in horizontal
                    // mode, horizontalSpacing for any later column, and 0 otherwise. Top margin is
                    // verticalSpacing on every row after the first. Right margin is the node's
                    // right margin only on the last column in horizontal mode. With spacing 8 and
                    // 3 columns, columns 1 and 2 each start 8 after the previous one.
                    params.setMargins(
                            isHorizontal && j == 0 ? (int) DimensionUtils.dpToPx(layout.margin[MARGIN_LEFT]) : j != 0 ? (int) DimensionUtils.dpToPx(gridSettings.horizontalSpacing) : 0,
                            i != 0 ? (int) DimensionUtils.dpToPx(gridSettings.verticalSpacing) : 0,
                            isHorizontal ? j == columns - 1 ? (int) DimensionUtils.dpToPx(layout.margin[MARGIN_RIGHT]) : 0 : 0,
                            0
                    );
                    childView.setLayoutParams(params);
                    rowLayout.addView(childView);
                }
            }
            mainLayout.addView(rowLayout);
        }

        // Padding is read top, right, bottom, left from the array, as in the other helpers.
        mainLayout.setPadding(
                (int) DimensionUtils.dpToPx(layout.padding[PADDING_LEFT]),
                (int) DimensionUtils.dpToPx(layout.padding[PADDING_TOP]),
                (int) DimensionUtils.dpToPx(layout.padding[PADDING_RIGHT]),
                (int) DimensionUtils.dpToPx(layout.padding[PADDING_BOTTOM])
        );

        if (ColorUtils.isValidColor(style.backgroundColor)) {
            mainLayout.setBackgroundColor(Color.parseColor(style.backgroundColor));
        }

        // mainLayout's params were set at creation, so applySize can read them. A -1 size sets
        // MATCH_PARENT, which is already its width.
        applySize(
                mainLayout,
                clampToScreenWidth(context, layout.width),
                clampToScreenHeight(context, layout.height)
        );

        return mainLayout;
    }

    /**
     * Only LinearLayout params get margins. Any other params type, such as the FrameLayout params
     * of a video overlay, is left without margins.
     */
    public static void applyMargins(ViewGroup.LayoutParams layoutParams, Layout layout) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams arrangedLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            arrangedLayoutParams.setMargins(
                    (int) DimensionUtils.dpToPx(layout.margin[MARGIN_LEFT]),
                    (int) DimensionUtils.dpToPx(layout.margin[MARGIN_TOP]),
                    (int) DimensionUtils.dpToPx(layout.margin[MARGIN_RIGHT]),
                    (int) DimensionUtils.dpToPx(layout.margin[MARGIN_BOTTOM])
            );
        }
    }

    /**
     * Pre-order walk that keeps one FontLoader per node whose style asks for loading. Duplicate
     * fonts across nodes each get their own loader.
     */
    public static List<FontLoader> collectFontLoaders(Layout layout) {
        List<FontLoader> list = new ArrayList<>();

        TextStyle style = layout.styles;
        // A node without styles returns early, so its children are not visited either.
        if (style == null) {
            return list;
        }

        FontLoader loader = new FontLoader(style);
        if (loader.shouldLoad()) {
            list.add(loader);
        }

        for (Layout child : layout.layouts) {
            list.addAll(collectFontLoaders(child));
        }

        return list;
    }

    /**
     * Gathers the placeholders found in TEXT and BUTTON values across the subtree, in depth-first
     * order, duplicates included.
     */
    public static List<String> collectTexts(Layout layout) {
        List<String> list = new ArrayList<>();

        if (layout.layoutType.equals("TEXT") || layout.layoutType.equals("BUTTON")) {
            List<String> texts = DimensionUtils.findUserPlaceholders(layout.value);
            list.addAll(texts);
        }

        for (Layout child : layout.layouts) {
            list.addAll(collectTexts(child));
        }

        return list;
    }

    /**
     * A VIDEO node is listed only when it has both video settings and a value. Its children are
     * searched too.
     */
    public static List<Layout> collectVideos(Layout layout) {
        List<Layout> list = new ArrayList<>();
        if (layout.layoutType.equals("VIDEO") && layout.videoSettings != null && layout.value != null) {
            list.add(layout);
        }
        for (Layout child : layout.layouts) {
            list.addAll(collectVideos(child));
        }
        return list;
    }

    /**
     * Depth-first list of URLs to fetch: a node's own assets come before its children's, and
     * duplicates stay. Image values are added without a null check, while the first four video
     * URLs are skipped when null or empty.
     */
    public static List<String> collectAssets(Layout layout) {
        List<String> list = new ArrayList<>();

        if (layout.layoutType.equals("IMAGE") || layout.layoutType.equals("SHAPEABLEIMAGE")) {
            list.add(layout.value);
        }

        if (layout.layoutType.equals("VIDEO") && layout.videoSettings != null) {
            if (layout.videoSettings.url != null && !layout.videoSettings.url.isEmpty()) {
                list.add(layout.videoSettings.url);
            }
            if (layout.videoSettings.thumbnailUrl != null && !layout.videoSettings.thumbnailUrl.isEmpty()) {
                list.add(layout.videoSettings.thumbnailUrl);
            }
            if (layout.videoSettings.captionUrl != null && !layout.videoSettings.captionUrl.isEmpty()) {
                list.add(layout.videoSettings.captionUrl);
            }
            if (layout.videoSettings.subtitleUrl != null && !layout.videoSettings.subtitleUrl.isEmpty()) {
                list.add(layout.videoSettings.subtitleUrl);
            }
            // These two fields are only checked for emptiness, so they must be non-null whenever
            // videoSettings is present.
            if (!layout.videoSettings.extraAssetUrl.isEmpty()) {
                list.add(layout.videoSettings.extraAssetUrl);
            }
            if (!layout.videoSettings.additionalAssetUrl.isEmpty()) {
                list.add(layout.videoSettings.additionalAssetUrl);
            }
        }

        for (Layout child : layout.layouts) {
            list.addAll(collectAssets(child));
        }

        return list;
    }

    /**
     * Reports a click with both flags false. layout.onAction must be non-null whenever a callback
     * is present, because its fields are read before the call.
     */
    public static void notifyClicked(FlowEvents.ActionListener layoutCallback, ViewConfig config, Layout layout) {
        if (layoutCallback != null) {
            layoutCallback.onAction(
                    config.actionId,
                    layout.onAction.target,
                    layout.onAction.effect,
                    layout.onAction.action,
                    layout.onAction.platform,
                    false,
                    false
            );
        }
    }

    /**
     * Same fields as a click, but with the first flag true. This marks a show event for an element
     * that has an action.
     */
    public static void notifyShown(FlowEvents.ActionListener layoutCallback, ViewConfig config, Layout layout) {
        if (layoutCallback != null) {
            layoutCallback.onAction(
                    config.actionId,
                    layout.onAction.target,
                    layout.onAction.effect,
                    layout.onAction.action,
                    layout.onAction.platform,
                    true,
                    false
            );
        }
    }

    /**
     * Show event with no action fields. Usable for layouts that have no onAction.
     */
    public static void notifyShownSimple(FlowEvents.ActionListener layoutCallback, ViewConfig config) {
        if (layoutCallback != null) {
            layoutCallback.onAction(
                    config.actionId,
                    null,
                    null,
                    null,
                    null,
                    true,
                    false
            );
        }
    }

    /**
     * Sends the same arguments as notifyShown. onAction must be non-null whenever a callback is
     * present.
     */
    public static void notifyShownInline(FlowEvents.ActionListener layoutCallback, ViewConfig config, Layout layout) {
        if (layoutCallback != null) {
            layoutCallback.onAction(
                    config.actionId,
                    layout.onAction.target,
                    layout.onAction.effect,
                    layout.onAction.action,
                    layout.onAction.platform,
                    true,
                    false
            );
        }
    }

    /**
     * Both flags true and no action fields, which the listener receives as a dismissal. The close
     * button's listener receives the same config.
     */
    public static void notifyDismissed(FlowEvents.ActionListener layoutCallback, ViewConfig config) {
        if (layoutCallback != null) {
            layoutCallback.onAction(
                    config.actionId,
                    null,
                    null,
                    null,
                    null,
                    true,
                    true
            );
        }
    }
}
