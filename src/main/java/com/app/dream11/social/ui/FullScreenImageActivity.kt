/*
 * An activity that shows one image full screen. onCreate sets the status bar colour and the
 * content layout and hides the toolbar. handleFlowState then puts a FullScreenImageFragment,
 * carrying the flow state, into a container through a lazily made FragmentHelper.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import o.FragmentHelper

class FullScreenImageActivity : BaseActivity() {

    private val imageFragmentHelper by lazy {
        FragmentHelper(supportFragmentManager, 2131362557)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(2131099708)
        setChildsContent(2131558436)
        hideToolbar()
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        if (flowState != null) {
            // A non-null state other than FULL_SCREEN_IMAGE returns false without reaching the
            // superclass; only a null state is passed to super.
            when (flowState.flowState) {
                FlowStates.FULL_SCREEN_IMAGE -> {
                    val fragment = FullScreenImageFragment()
                    fragment.setFlowState(flowState)
                    // The flow state's string serves as the fragment tag.
                    imageFragmentHelper.show(fragment, flowState.flowState.string)
                }
                else -> return false
            }
            return true
        }
        return super.handleFlowState(flowState)
    }
}
