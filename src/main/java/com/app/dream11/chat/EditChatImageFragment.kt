/*
 * Shows a chosen chat image with a message box and lets the user crop it or open an overflow menu.
 * It then returns the image path and trimmed message to the calling activity as a FlowStateResult.
 * User actions arrive as ViewEvent codes in onViewEvent. Cropping runs a separate crop flow whose
 * successful result replaces the presenter's stored image path.
 */
package com.app.dream11.chat

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import o.ViewEvent
import o.BasePresenter
import common.PresenterFactory
import common.ViewUtils


class EditChatImageFragment : BaseFragmentMVP<EditChatImageVM>() {

    /**
     * Created on first access and then reused. cropImage both reads and updates its imagePath.
     */
    private val imageEditPresenter by lazy {
        PresenterFactory.getInstance().createEditImageChatPresenter()
    }

    override fun getPresenter(): BasePresenter<EditChatImageVM> {
        return imageEditPresenter
    }

    override fun getFragmentLayout(): Int =
        R.layout.fragment_edit_chat_image

    override fun onPageVMUpdate(pageVM: EditChatImageVM) {
        rootBinding.setVariable(53, pageVM)
        hideToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageContainerCl = view.findViewById<View>(R.id.image_container_cl)!!
        // Sizes the image area to the full display height minus a fixed top-and-bottom bar
        // dimension.
        imageContainerCl.layoutParams.height = resources.displayMetrics.heightPixels - resources.getDimensionPixelOffset(R.dimen.dimen_top_bottom_view_height)

        // Swallows every touch on this view
        view.findViewById<View>(2131363709)!!.setOnTouchListener { _, _ -> true }
    }

    override fun onViewEvent(`object`: Any?) {
        super.onViewEvent(`object`)
        if (`object` is ViewEvent) {
            val event = `object`
            when (event.type) {
                1 -> {
                    baseActivity.finish()
                }
                2 -> {
                    cropImage()
                }
                // Returns success with the event data as image_path and the trimmed message text.
                // If the EditText cannot be found, the message extra becomes the text "null".
                4 -> {
                    val messageEt = view?.findViewById<EditText>(R.id.message_et)
                    val message: Editable? = messageEt?.text
                    val result = FlowStateResult(true)
                    result.putExtra("image_path", event.data.toString())
                    result.putExtra("message", message?.trim().toString())
                    baseActivity.setResultAndFinish(result)
                }
                3 -> {
                    val anchorView = view?.findViewById<View>(R.id.overflow_btn)
                    if (anchorView != null) {
                        ViewUtils.showAnchored(baseActivity, anchorView)
                    }
                }
            }
        }
    }

    /**
     * Starts the crop flow with the presenter's current path. A successful result with a non-null
     * path replaces imagePath; a failed or pathless result keeps the old one. The subscription is
     * added to the presenter's disposable container.
     */
    private fun cropImage() {
        val flowState = FlowState(FlowStates.CROP_IMAGE)
        flowState.putExtra("image_path", imageEditPresenter.imagePath)
        imageEditPresenter.presenterDisposable.add(baseActivity.performFlowOperationForResult(flowState)
                .subscribe { flowStateResult ->
                    if (flowStateResult.success) {
                        val imagePath = flowStateResult.getString("image_path")
                        if (imagePath != null) {
                            imageEditPresenter.imagePath = imagePath
                        }
                    }
                })
    }

}
