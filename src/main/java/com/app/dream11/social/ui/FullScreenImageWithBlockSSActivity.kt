/*
 * Works the same way as FullScreenImageActivity, opening a FullScreenImageFragment through the
 * same container and layout. It differs in implementing BlockSsAware and in handling only the
 * FULL_SCREEN_IMAGE_WITH_BLOCK_SS flow state.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import o.BlockSsAware
import o.FragmentHelper

class FullScreenImageWithBlockSSActivity : BaseActivity(), BlockSsAware {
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
            // Any other non-null state returns false without reaching the superclass; only a null
            // state goes to super.
            when (flowState.flowState) {
                FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS -> {
                    val fragment = FullScreenImageFragment()
                    fragment.setFlowState(flowState)
                    imageFragmentHelper.show(fragment, flowState.flowState.string)
                }
                else -> return false
            }
            return true
        }
        return super.handleFlowState(flowState)
    }
}
