/*
 * Keeps a Lottie animation's progress in step with a ViewPager, so that each page corresponds to a
 * stretch of the animation and swipes scrub through it. Page geometry is turned into fractions of
 * the animation's progress range. The page change listener drives progress live during drags,
 * eases to the page's start when scrolling goes idle, and slides an optional overlay image out as
 * the first page is left. Auto-scroll fakes a drag through a ValueAnimator and reposts itself on
 * each page selection. start() must be called to attach the listener, and release() detaches it
 * and stops pending work.
 */
package o

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import java.util.Timer
import kotlin.math.roundToLong
import common.ErrorLogger

class LottiePagerAnimator(
    val animationView: LottieAnimationView,
    val viewPager: ViewPager,
    var overlayView: ImageView?,
    val pagerAnimationListener: PageSelectionListener,
    val pagerAnimationData: PagerAnimationData
) {

    internal var progressAnimator: ValueAnimator? = null
    private var scrollAnimator: ValueAnimator? = null

    private val pageCount: Int = pagerAnimationData.pageCount
    private var baseOffset = 0f
    /**
     * Progress units are frames: for example pageCount 3, moveFrames 20 and animFrames 30 give 2 *
     * 50 = 100, because baseOffset is still 0 when this runs.
     */
    private val totalDistance = pageCount * baseOffset + (pageCount - 1) * (pagerAnimationData.moveFrames + pagerAnimationData.animFrames)
    private val startOffset = baseOffset / totalDistance
    /**
     * With the example above, pageFraction is 20 / 100 = 0.2 and animFraction is 30 / 100 = 0.3.
     */
    val pageFraction = pagerAnimationData.moveFrames / totalDistance
    val animFraction = pagerAnimationData.animFrames / totalDistance

    val autoPlayDuration = pagerAnimationData.autoPlayDuration

    /**
     * Milliseconds per frame. With the defaults and animFrames 30 it is 750 / 30 = 25.
     */
    private val durationScale = autoPlayDuration / (pagerAnimationData.animFrames + baseOffset)

    val autoScrollDelay = pagerAnimationData.autoScrollDelay
    private val slideDuration = 500L

    /**
     * Auto-scroll stops by itself at the last page, because nothing is dragged there and so no new
     * page selection reposts it.
     */
    var autoScrollRunnable = Runnable {
        if (viewPager.currentItem < pageCount - 1) fakeDragAnimate(true)
    }

    private val firstScrollRunnable = Runnable { scrollBackIfFirst() }

    val overlayWidth = DisplayUtils.getWidth(viewPager.context)

    private var pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            // Idle eases the animation to the current page's start, while a new drag or settle
            // cancels that easing so the live scroll can drive progress.
            when {
                state == ViewPager.SCROLL_STATE_IDLE -> {
                    animateProgress(
                        animationView.progress,
                        pageOffset(viewPager.currentItem)
                    )
                }

                progressAnimator != null -> progressAnimator?.cancel()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            var scrolledOneDirection = false
            // The progress value is only read for the overlay. A zero positionOffset leaves the
            // animation untouched and yields 0.
            val progress: Float = when {
                positionOffset > 0 -> {
                    val offset = pageOffset(position) + pageFraction * positionOffset
                    // If progress is already past the move-only point, the page's animation frames
                    // are scaled in as well. For example, at position 0 with offset 0.5 and
                    // progress at 0.2, progress becomes 0.1 + 0.3 * 0.5 = 0.25.
                    if (animationView.progress > offset) {
                        scrolledOneDirection = true
                        (offset + animFraction * positionOffset).also {
                            animationView.progress = it
                        }
                    } else {
                        animationView.progress = offset
                        offset
                    }
                }

                else -> 0f
            }

            overlayView?.let { overlay ->
                when {
                    // The overlay belongs to the first page only. Past it, the overlay is hidden
                    // and shifted a full width to the left.
                    position > 0 -> {
                        overlay.alpha = 0f
                        overlay.translationX = overlayWidth * -1f
                    }

                    else -> {
                        // The value is clamped to 1 so that progress beyond one page's move
                        // fraction leaves the overlay fully gone. On a plain swipe of offset 0.5
                        // it ends at alpha 0.5, shifted left by half its width.
                        val offset = if (scrolledOneDirection) {
                            if (progress > pageFraction) 1f else progress / pageFraction
                        } else {
                            positionOffset
                        }
                        overlay.alpha = 1 - offset
                        overlay.translationX = -1 * offset * overlayWidth
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            pagerAnimationListener.onPageSelected(position)
            // Any pending auto-scroll is dropped and restarted, so each page waits for
            // autoScrollDelay + autoPlayDuration (5750 ms with the defaults) from its own
            // selection.
            viewPager.removeCallbacks(autoScrollRunnable)
            if (pagerAnimationData.shouldAnimAutoScroll) {
                viewPager.postDelayed(autoScrollRunnable, autoScrollDelay + autoPlayDuration)
            }
        }
    }

    private val progressUpdateListener = ValueAnimator.AnimatorUpdateListener { anim ->
        updateProgress(anim)
    }

    init {
        // Lottie resolves the animation's image assets from this assets subfolder.
        animationView.setImageAssetsFolder("images")

        viewPager.adapter = PagesAdapter(viewPager.context, pageCount)

        Timer()
    }

    // Lottie progress at which the given page starts
    fun pageOffset(page: Int): Float {
        // Page start as a progress fraction. With the example above, page 1 starts at 0.5 and page
        // 2 at 1.0.
        return (animFraction + pageFraction) * page + startOffset * (page + 1)
    }

    /**
     * Progress never jumps backwards, because the animator starts at the current progress when
     * that is further along. The duration still uses the given start.
     */
    fun animateProgress(start: Float, stop: Float) {
        val startAt: Float = if (start < animationView.progress) animationView.progress else start
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(startAt, stop)
            .setDuration(durationFor(start, stop)).also {
                it?.addUpdateListener(progressUpdateListener)
            }
        progressAnimator?.start()
    }

    private fun durationFor(start: Float, stop: Float): Long {
        val diff = if (start > stop) start - stop else stop - start
        // The gap is turned back into frames and then into milliseconds. From 0.5 to 1.0, that is
        // 100 * 0.5 * 25 = 1250 ms.
        return (totalDistance * diff * durationScale).roundToLong()
    }

    private fun updateProgress(animation: ValueAnimator) {
        animationView.progress = animation.animatedValue as Float
    }

    private fun fakeDragAnimate(left: Boolean) {
        scrollAnimator?.cancel()

        val width = viewPager.width
        val paddingL = if (left) viewPager.paddingLeft else viewPager.paddingRight
        // The animated value is the total drag distance in pixels. Each update feeds only the
        // change since the previous frame to fakeDragBy.
        scrollAnimator = ValueAnimator.ofInt(0, width - paddingL).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The fake drag is ended only while one is active, on both end and cancel, so
                    // that the pager is not left stuck in a drag.
                    if (viewPager.isFakeDragging) {
                        try {
                            viewPager.endFakeDrag()
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (viewPager.isFakeDragging) {
                        try {
                            viewPager.endFakeDrag()
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            interpolator = AccelerateInterpolator()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                private var lastValue: Int = 0
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val value = animation.animatedValue as Int
                    val currentDragX = value - lastValue
                    lastValue = value
                    try {
                        // A negative offset drags content left, which moves toward the next page
                        // when left is true.
                        viewPager.fakeDragBy((currentDragX * if (left) -1 else 1).toFloat())
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                }
            })
            // A left drag takes 500 ms; otherwise autoPlayDuration is added.
            duration = slideDuration + if (left) 0L else autoPlayDuration
        }
        // The fake drag has to be begun before the animator's first update calls fakeDragBy.
        viewPager.beginFakeDrag()
        scrollAnimator?.start()
    }

    fun release() {
        // Pending runnables are removed first, so that none can start a new fake drag during
        // teardown.
        viewPager.removeCallbacks(autoScrollRunnable)
        viewPager.removeCallbacks(firstScrollRunnable)
        viewPager.removeOnPageChangeListener(pageChangeListener)
        // Cancelling first lets the listener end any active fake drag before listeners are removed.
        scrollAnimator?.cancel()
        scrollAnimator?.removeAllListeners()
        scrollAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        scrollAnimator?.cancel()
        scrollAnimator = null
    }

    fun start() {
        // The animation first moves from 0 to the first page's start offset.
        animateProgress(0f, startOffset)
        viewPager.addOnPageChangeListener(pageChangeListener)
        // When the pager already shows page 0, the listener is told directly; setCurrentItem below
        // then jumps to that same page.
        if (viewPager.currentItem == 0) {
            pagerAnimationListener.onPageSelected(0)
        }
        viewPager.setCurrentItem(0, false)
        overlayView?.alpha = 1f
        if (pagerAnimationData.shouldAnimAutoScroll) {
            scheduleAutoScroll()
        }
    }

    private fun scheduleAutoScroll() {
        // The first auto-scroll fires after half the usual delay (2500 ms with the defaults), and
        // only if the user is still on page 0.
        viewPager.postDelayed(firstScrollRunnable, autoScrollDelay / 2)
    }

    private fun scrollBackIfFirst() {
        if (viewPager.currentItem == 0) {
            fakeDragAnimate(true)
        }
    }

    interface PageSelectionListener {

        fun onPageSelected(selectedPageNumber: Int)

    }

    data class PagerAnimationData(
        val moveFrames: Float,
        val animFrames: Float,
        val pageCount: Int,
        val autoScrollDelay: Long = 5000,
        val autoPlayDuration: Long = 750,
        val shouldAnimAutoScroll: Boolean = true
    )

    /**
     * Every page inflates the same layout, and the inflated view itself serves as the page's key
     * object, which isViewFromObject checks by identity.
     */
    class PagesAdapter(private val context: Context,
                       private val pageCount: Int
    ) : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_images_pager_item, collection, false)
            collection.addView(view)
            return view
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount(): Int {
            return pageCount
        }
    }
}
