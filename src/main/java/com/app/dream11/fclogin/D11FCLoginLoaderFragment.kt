/*
 * Shows a React screen with a full-screen white overlay carrying a looping Lottie logo, until the
 * presenter side calls removeLoader. onCreate builds the empty root FrameLayout and gets the
 * presenter from ComponentHolder, so it must run before onCreateView, which uses that root.
 * onCreateView queues, through TaskLauncher, a block that adds the React view and then the loader
 * into the root. removeLoader takes the overlay away and passes the call on to the presenter.
 */
package com.app.dream11.fclogin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.app.dream11.dream11.BaseActivity
import com.garmeza.react.D11ReactFragment
import `in`.picksgame.R
import common.TaskLauncher
import o.ComponentHolder
import o.D11FCLoginLoaderPresenter
import o.D11FCLoginLoaderView

class D11FCLoginLoaderFragment : D11ReactFragment(), D11FCLoginLoaderView {
    lateinit var presenter: D11FCLoginLoaderPresenter
    lateinit var progressBarLayout: FrameLayout
    lateinit var rootView: FrameLayout

    /**
     * Sets the lateinit progressBarLayout, so removeLoader needs this to have run first.
     */
    private fun createLoader() : FrameLayout {
        progressBarLayout = FrameLayout(requireContext())
        progressBarLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        progressBarLayout.setBackgroundColor(ContextCompat.getColor(progressBarLayout.context, R.color.white_color))
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These overwrite the MATCH_PARENT/WRAP_CONTENT values just passed, fixing the
            // animation at 150 by 150 raw pixels.
            layoutParams.width = 150
            layoutParams.height = 150
            layoutParams.gravity = Gravity.CENTER
        val lottieView = LottieAnimationView(activity)
        lottieView.layoutParams = layoutParams
        lottieView.setAnimation(R.raw.d11_logo)
        lottieView.loop(true)
        lottieView.playAnimation()
        progressBarLayout.addView(lottieView)

        return progressBarLayout
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = FrameLayout(requireContext())
        presenter = ComponentHolder.getInstance().getD11FCLoginLoaderPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attach the React view once, with the loader overlay on top of it
        if(rootView.indexOfChild(super.onCreateView(inflater, container, savedInstanceState)) == -1) {
            TaskLauncher.launchBlock {
                rootView.addView(super.onCreateView(inflater, container, savedInstanceState))
                // The loader is added after the React view, so the FrameLayout draws it on top and
                // it covers the React content.
                rootView.addView(createLoader())
            }
        }
        return rootView
    }

    /**
     * The toolbar is hidden on the parent fragment's activity; nothing happens when there is no
     * parent fragment or that activity is not a BaseActivity.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment?.activity as? BaseActivity)?.hideToolbar()
    }

    override fun removeLoader() {
        TaskLauncher.launchBlock {
            // After the first call the overlay is GONE, so later calls skip this block and the
            // presenter hears removeLoader at most once.
            if(progressBarLayout.visibility == View.VISIBLE) {
                progressBarLayout.visibility = View.GONE
                rootView.removeView(progressBarLayout)
                presenter.removeLoader()
            }
        }
    }
}
