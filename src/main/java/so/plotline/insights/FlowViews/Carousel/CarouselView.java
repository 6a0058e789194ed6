/*
 * Shows a set of item views as swipeable pages with an optional row of tappable dot indicators and
 * an optional timed auto-advance. The constructor builds a ViewPager2 over the items, jumps to the
 * configured start page and registers a page callback. It then posts indicator creation until
 * after layout. Each page change restyles the new and previous dots and re-arms the auto-advance
 * timer. Attaching to a window starts the timer, and detaching clears every pending message on its
 * handler.
 */
package so.plotline.insights.FlowViews.Carousel;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import internal.ViewListAdapter;
import o.IndicatorConfig;
import o.DimensionUtils;
import internal.ColorUtils;
import o.Layout;
import o.R;

public class CarouselView extends RelativeLayout {
    public ViewPager2 viewPager;
    public ImageView[] indicators;
    public LinearLayout indicatorContainer;
    public IndicatorConfig config;
    public int indicatorCount = 0;
    public Layout layout;
    public Handler autoScrollHandler;
    public Runnable autoScrollRunnable;
    public Boolean isPageChanging = false;
    /**
     * A fixed id lets the indicator container be placed BELOW the pager through a RelativeLayout
     * rule.
     */
    public int pagerId = 1001;

    public CarouselView(Context context, Layout layout, ArrayList<View> items) {
        super(context);
        this.layout = layout;
        config = layout.carouselConfig;
        // The count comes from layout.layouts, not from items. It sizes the dot array and is the
        // modulus that auto-advance wraps around.
        indicatorCount = layout.layouts.size();
        setGravity(Gravity.CENTER);

        viewPager = new ViewPager2(context);
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(pagerParams);
        viewPager.setId(pagerId);
        ViewListAdapter adapter = new ViewListAdapter(items);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(config.selectedIndex, true);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Starts at 0 whatever selectedIndex is. With selectedIndex 2, the first callback at
            // position 2 makes dot 2 active and dot 0 inactive.
            public int lastPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires on every scroll frame. The lastPage and isPageChanging guards restyle
                // the dots once per new position, and the flag is cleared once the change is handled.
                if (position != lastPage && !isPageChanging) {
                    // Cancels any pending auto-advance so the delay is measured again from this
                    // page change.
                    if(autoScrollHandler != null) autoScrollHandler.removeCallbacksAndMessages(null);
                    isPageChanging = true;
                    if(config.showIndicators && indicators != null) refreshIndicators(position, lastPage, context);
                    isPageChanging = false;
                    lastPage = position;
                    startAutoScroll();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // startAutoScroll removes its runnable before posting, so calls from both
                // callbacks still leave only one advance pending.
                startAutoScroll();
            }
        });

        addView(viewPager);
        // Built once the view is laid out, so the screen-tall check sees the carousel's height.
        if(config.showIndicators) post(() -> createIndicators(context));
    }

    public final void createIndicators(Context context) {
        // Skips creation when there are no dots or the start index has no dot, because the start
        // index is used to pick the active dot.
        if(indicatorCount == 0 || context == null || config.selectedIndex >= indicatorCount) return;
        indicatorContainer = new LinearLayout(context);
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.addRule(CENTER_HORIZONTAL);
        // An aspectRatio of -1, or a carousel at least as tall as the window, overlays the dots at
        // the bottom. Otherwise the dots sit under the pager.
        if(layout.aspectRatio == -1 || getHeight() >= DimensionUtils.getWindowHeight(context)) {
            containerParams.addRule(ALIGN_PARENT_BOTTOM);
        } else {
            containerParams.addRule(BELOW, pagerId);
        }
        indicatorContainer.setLayoutParams(containerParams);
        // The configured dp margins become vertical padding inside the container, converted to
        // pixels.
        int topPadding = (int) DimensionUtils.dpToPx(config.indicatorTopMargin);
        int bottomPadding = (int) DimensionUtils.dpToPx(config.indicatorBottomMargin);
        indicatorContainer.setPadding(0, topPadding, 0, bottomPadding);
        indicatorContainer.setGravity(Gravity.CENTER);

        indicators = new ImageView[indicatorCount];
        for (int i = 0; i < indicatorCount; i++) {
            indicators[i] = new ImageView(context);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            indicators[i].setLayoutParams(imageParams);
            if (i == config.selectedIndex) {
                styleIndicator(i, config.activeSize, context, config.activeColor);
            } else {
                styleIndicator(i, config.inactiveSize, context, config.inactiveColor);
            }
            // A per-iteration copy is captured so each listener keeps its own index rather than
            // the loop variable.
            int currentIndex = i;
            indicators[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping only moves the pager. The dots are restyled by the page callback
                    // when the scroll reports the new position.
                    viewPager.setCurrentItem(currentIndex, true);
                }
            });
            indicatorContainer.addView(indicators[i]);
        }

        addView(indicatorContainer);
    }

    public final void refreshIndicators(int newIndex, int prevIndex, Context context) {
        if(context == null || newIndex >= indicatorCount) return;
        styleIndicator(newIndex, config.activeSize, context, config.activeColor);
        styleIndicator(prevIndex, config.inactiveSize, context, config.inactiveColor);
        isPageChanging = false;
    }

    /**
     * Uses the tinted indicator drawable when the color string passes ColorUtils.isValidColor,
     * else the plain drawable. It sizes the dot as a size-by-size dp square. Only dots after the
     * first get a left margin of indicatorSpacing, so with 3 dots and 4dp spacing there are two
     * 4dp gaps and no leading one.
     */
    public final void styleIndicator(int index, int size, Context context, String color) {
        if(ColorUtils.isValidColor(color)) {
            indicators[index].setImageDrawable(ColorUtils.tintDrawable(context, R.drawable.plotline_carousel_indicator, Color.parseColor(color)));
        } else {
            indicators[index].setImageDrawable(context.getResources().getDrawable(R.drawable.plotline_carousel_indicator));
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicators[index].getLayoutParams();
        params.height = (int) DimensionUtils.dpToPx(size);
        params.width = (int) DimensionUtils.dpToPx(size);
        int spacingInPx = (int) DimensionUtils.dpToPx(config.indicatorSpacing);
        if (index == 0) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(spacingInPx, 0, 0, 0);
        }
        indicators[index].setLayoutParams(params);
    }

    public final void startAutoScroll() {
        // Does nothing unless auto-scroll is on with a positive delay. The handler and runnable
        // are created once and then reused.
        if (config.autoScroll && config.autoScrollDelay > 0) {
            if(autoScrollHandler == null) autoScrollHandler = new Handler();
            if(autoScrollRunnable == null ) {
                autoScrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        int currentIndex = viewPager.getCurrentItem();
                        int totalCount = indicatorCount;
                        // Wraps to the first page: with 3 dots, index 2 gives (2 + 1) % 3 = 0.
                        viewPager.setCurrentItem((currentIndex + 1) % totalCount, true);
                    }
                };
            }
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
            autoScrollHandler.postDelayed(autoScrollRunnable, config.autoScrollDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes every pending callback, so no advance runs against a detached view.
        if(autoScrollHandler != null) autoScrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
