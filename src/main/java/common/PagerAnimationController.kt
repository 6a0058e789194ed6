package common

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/**
 * Plays the onboarding Lottie animation in a loop and tells which page it shows: the first page
 * takes the first [AnimationParams.firstPagePercent] of the animation, each later page
 * [AnimationParams.pagePercent]. The page selector's children mark the current page.
 */
class PagerAnimationController(
    private val lottieSplash: LottieAnimationView,
    private val pagerSelector: ViewGroup,
    private val pageCount: Int,
    private val listener: Listener,
    private val params: AnimationParams
) {
    interface Listener {
        fun onPageChanged(position: Int)
    }

    data class AnimationParams(val firstPagePercent: Float, val pagePercent: Float, val pageCount: Int)

    private var currentPage = -1
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        onProgress(lottieSplash.progress)
    }

    fun start() {
        lottieSplash.repeatCount = ValueAnimator.INFINITE
        lottieSplash.removeUpdateListener(updateListener)
        lottieSplash.addAnimatorUpdateListener(updateListener)
        onProgress(0f)
        lottieSplash.playAnimation()
    }

    fun release() {
        lottieSplash.removeUpdateListener(updateListener)
        lottieSplash.cancelAnimation()
    }

    /** The page shown at this progress (0..1). */
    fun pageAt(progress: Float): Int {
        val percent = progress * 100f
        if (percent < params.firstPagePercent) return 0
        val page = 1 + ((percent - params.firstPagePercent) / params.pagePercent).toInt()
        return page.coerceAtMost(maxOf(params.pageCount, pageCount) - 1)
    }

    private fun onProgress(progress: Float) {
        val page = pageAt(progress)
        if (page == currentPage) return
        currentPage = page
        for (i in 0 until pagerSelector.childCount) {
            pagerSelector.getChildAt(i).isSelected = i == page
        }
        listener.onPageChanged(page)
    }
}
