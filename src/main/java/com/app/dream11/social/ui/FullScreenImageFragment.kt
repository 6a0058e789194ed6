/*
 * A fragment that shows a full-screen image page. It takes its presenter from the shared
 * Dependencies instance, and each page view-model update from it is passed to bindData. bindData
 * binds the model to the layout and then sets up the toolbar.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.view.View
import com.app.dream11.dream11.BaseFragmentMVP
import common.Dependencies
import databinding.FragmentFullScreenImageBinding
import o.ImagePageVM
import o.ImagePresenter
import o.imagePresenter
import o.BasePresenter

class FullScreenImageFragment : BaseFragmentMVP<ImagePageVM>() {

    private var binding: FragmentFullScreenImageBinding? = null

    private val imagePresenter: ImagePresenter by lazy { Dependencies.instance().imagePresenter() }

    override fun onPageVMUpdate(`object`: ImagePageVM?) {
        bindData(`object` as ImagePageVM?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves binding null if the root binding is of another type; bindData then
        // skips the toolbar setup.
        binding = rootBinding as? FragmentFullScreenImageBinding
    }

    fun bindData(imagePageVM: ImagePageVM?) {
        // Set on rootBinding directly, so the model is bound even when the typed cast failed.
        rootBinding.setVariable(53, imagePageVM)
        binding?.let {
            baseActivity.setSupportActionBar(it.toolbar)
        }
        baseActivity.showBackArrow()
        hideToolBar()
    }

    override fun getPresenter(): BasePresenter<ImagePageVM> {
        return imagePresenter
    }

    override fun getFragmentLayout(): Int {
        return 2131558628
    }
}
