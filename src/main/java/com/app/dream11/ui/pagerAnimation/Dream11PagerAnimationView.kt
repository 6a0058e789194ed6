/*
 * Hosts a data-bound Lottie animation and page selector, driven by a PagerAnimationController. The
 * first view model set here is bound to the layout. Unless a controller was injected, a controller
 * is then built from the binding and the Lottie file is loaded. An active-state subscription makes
 * true start the controller and false release it. The controller reports page changes back through
 * onPageChanged, which forwards them to the view model's page listener.
 */
package com.app.dream11.ui.pagerAnimation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.reactivex.disposables.Disposable
import common.PagerAnimationBinding
import common.PagerAnimationController
import common.PagerAnimationViewModel

class Dream11PagerAnimationView : FrameLayout, PagerAnimationController.Listener {

    private var binding: PagerAnimationBinding? = null
    private var pagerAnimationVM: PagerAnimationViewModel? = null
    private var pagerAnimationController: PagerAnimationController? = null
    private var subscription: Disposable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    // Only this constructor inflates the layout and creates the binding.
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .run {
                binding = PagerAnimationBinding.inflate(
                    this, this@Dream11PagerAnimationView, true
                )
            }
    }

    fun setBinding(binding: PagerAnimationBinding?) {
        this.binding = binding
    }

    fun setPagerAnimationController(pagerAnimationController: PagerAnimationController?) {
        this.pagerAnimationController = pagerAnimationController
    }

    fun getPagerAnimationVM(): PagerAnimationViewModel? = pagerAnimationVM

    fun setVm(pagerAnimationVM: PagerAnimationViewModel?) {
        this.pagerAnimationVM = pagerAnimationVM
    }

    fun setPagerAnimationVM(pagerAnimationVM: PagerAnimationViewModel?) {
        // The view model can be set only once: a later call is ignored, even with a different view
        // model. setVm bypasses this guard, but it does no binding or subscribing.
        if (this.pagerAnimationVM != null) return
        pagerAnimationVM?.let {
            this.pagerAnimationVM = it
            binding?.apply {
                setVariable(62, it)

                // If a controller was injected through setPagerAnimationController, it is kept,
                // and the Lottie file is not set here.
                if (pagerAnimationController == null) {
                    pagerAnimationController = PagerAnimationController(
                        lottieSplash = animationView,
                        pagerSelector = loginPageSelector,
                        pageCount = pageCount,
                        listener = this@Dream11PagerAnimationView,
                        params = it.animationParams
                    )
                    animationView.setAnimation(it.pagerAnimationLottieFileName)
                }
            }
            // Drops any earlier subscription so that at most one observer drives start and
            // release.
            subscription?.dispose()
            subscription = it.activeState.asObservable().subscribe { isActive ->
                if (isActive) {
                    startAnimation()
                } else {
                    stopAnimation()
                }
            }
        }
    }

    fun startAnimation() {
        pagerAnimationController?.start()
    }

    fun stopAnimation() {
        // Stopping releases the controller rather than pausing it.
        pagerAnimationController?.release()
    }

    /** Stops the animation for good: releases the controller and drops the active-state subscription. */
    fun releaseAnimation() {
        stopAnimation()
        // Once this is null, start and stop do nothing. setPagerAnimationVM will not rebuild the
        // controller either, because the view model is still set.
        pagerAnimationController = null
        disposeSubscription()
    }

    fun disposeSubscription() {
        // The field is not cleared; observeActiveState replaces it on its next call.
        subscription?.dispose()
    }

    /**
     * Re-subscribes to the stored view model, for example after disposeSubscription. Does nothing
     * if no view model has been set.
     */
    fun observeActiveState() {
        if (pagerAnimationVM != null) {
            subscription?.dispose()
            subscription = pagerAnimationVM!!.activeState.asObservable().subscribe({ isActive ->
                if (isActive) {
                    startAnimation()
                } else {
                    stopAnimation()
                }
            })
        }
    }

    override fun onPageChanged(position: Int) {
        // This route carries the controller's page change to the manager's listener, which sends
        // the analytics event.
        pagerAnimationVM?.pageListener?.onPageSelected(position)
    }
}
