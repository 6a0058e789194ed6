/*
 * Creates the React Native pager animation views and reports page selections to analytics. Each
 * new view gets its own view model, built with the current locale's Lottie file and this manager's
 * page listener. The "animate" prop then toggles that view model's active state, which the view
 * observes to start or release its animation. When the view reports a page change, the view
 * model's listener passes it to sendCaraousalEvent.
 */
package com.app.dream11.ui.pagerAnimation

import com.app.dream11.localeManager.D11Locale
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import common.AnalyticsTracker
import common.EventLabel
import common.LocaleManager
import common.PagerAnimationController
import common.PagerAnimationViewModel
import common.ScreenContext
import common.SelectionEvent
import common.trackAction
import `in`.picksgame.R

class Dream11PagerAnimationManager(val context: ReactApplicationContext) : ViewGroupManager<Dream11PagerAnimationView>() {

    override fun createViewInstance(reactContext: ThemedReactContext): Dream11PagerAnimationView {
        val themedReactContext: ThemedReactContext = reactContext
        // The two-argument constructor is used because only it inflates the binding. Without a
        // binding, setPagerAnimationVM builds no controller, and the animation never runs.
        return Dream11PagerAnimationView(themedReactContext, null).apply {
            // The last animation parameter is the page count, 4. That matches the four positions
            // sendCaraousalEvent maps to named labels.
            setPagerAnimationVM(
                PagerAnimationViewModel(
                    drawable = R.drawable.players,
                    pageListener = pagerAnimationHandler,
                    pagerAnimationLottieFileName = getLottieFileName(),
                    animationParams = PagerAnimationController.AnimationParams(17f, 28f, ANIMATION_PAGE_COUNT)
                )
            )
        }
    }

    @ReactProp(name = "animate", defaultBoolean = false)
    fun setAnimationEnabled(view: Dream11PagerAnimationView, active: Boolean) {
        // Skips the write when the value is unchanged, so React re-sending the same prop does not
        // restart or release the animation. The check reads the state of this view, since the
        // manager creates many views.
        if (view.getPagerAnimationVM()?.activeState?.get() == active) return
        view.getPagerAnimationVM()?.activeState?.set(active)
    }

    // Marathi has no own animation file, so it falls back to English.
    private fun getLottieFileName(): String = LocaleManager.getInstance().locale.let {
        it.takeUnless { it == D11Locale.MARATHI } ?: D11Locale.ENGLISH
    }.let {
        "splash_to_mobile_${it.androidLangKey}.json"
    }

    /**
     * Every view this manager creates shares this one listener. It is set up when the manager is
     * constructed, so it is non-null by the time createViewInstance runs, even though it is
     * declared below that method.
     */
    private val pagerAnimationHandler = object : PagerAnimationViewModel.PageListener {
        override fun onPageSelected(position: Int) {
            sendCaraousalEvent(position)
        }
    }

    private fun sendCaraousalEvent(position: Int) {
        trackAction {
            AnalyticsTracker.getInstance().eventTracker.trackEvent(
                SelectionEvent(
                    EventLabel(
                        when (position) {
                            0 -> "welcomeScreen"
                            1 -> "selectAMatch"
                            2 -> "createTeams"
                            3 -> "joinContests"
                            else -> "na"
                        }
                    ),
                    ScreenContext("login_selection")
                )
            )
        }
    }

    /**
     * React Native looks up this manager by this name, so the JavaScript side must use the same
     * string.
     */
    override fun getName(): String = REACT_CLASS

    companion object {
        const val REACT_CLASS = "Dream11PagerAnimation"
        const val ANIMATION_PAGE_COUNT = 4
    }
}
