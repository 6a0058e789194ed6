/*
 * Hosts the pending-request carousel layout through a ComponentHelper subclass and relays data,
 * refresh and chat-list state to the helper's presenter. View events from the layout come back
 * into CarousalHelper.onViewEvent: type 1 opens a confirm dialog whose buttons call back into the
 * presenter, and types 2 and 3 push routes on the hosting ReactHomeActivity. Each public method
 * does nothing unless the helper's presenter is a PendingRequestPresenter.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import o.ViewEvent
import o.ConfirmDialog
import common.PendingRequestData
import o.RequestCarouselViewModel
import common.PendingRequestModule
import common.PendingRequestPresenter
import common.toMap

class PendingRequestCarousalComponent : FrameLayout {

    public constructor(context: Context) : super(context)
    public constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Resolved on first access, so the module is queried only when the helper or a public method
     * first needs the presenter.
     */
    private val pendingRequestPresenter: PendingRequestPresenter by lazy {
        PendingRequestModule.getInstance().presenter()
    }

    private fun presenter() = pendingRequestPresenter

    private val helper: ComponentHelper<RequestCarouselViewModel> =
        CarousalHelper()

    public fun setData(data: PendingRequestData) {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).setData(
                data
            )
        }
    }

    /**
     * Like the other forwards, this is skipped when the helper holds no PendingRequestPresenter.
     */
    public fun refresh() {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).refresh()
        }
    }

    /**
     * A null flag is forwarded as false, so the presenter always receives a definite value.
     */
    public fun setChatListFilled(isChatListFilled: Boolean?) {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).setChatListFilled(isChatListFilled ?: false)
        }
    }

    private inner class CarousalHelper() : ComponentHelper<RequestCarouselViewModel>(this@PendingRequestCarousalComponent) {
        override fun getLayout(): Int {
            return R.layout.custom_pending_request
        }

        /**
         * Differs from the id 11 used by the bar and icon helpers.
         */
        override fun getBindingVariableId(): Int {
            return 53
        }

        override fun getScreenPresenter() = presenter()

        override fun onViewEvent(event: Any) {
            // Base handling runs first for every event; the branches below only add a dialog or
            // navigation afterwards.
            super.onViewEvent(event)

            // Event type 1 carries a request item whose cancellation needs confirming.
            if (event is ViewEvent && event.type == 1) {

                (event.data as? RequestCenterItemVM)?.let {
                    // The dialog uses the outer view's context; if the data is not a
                    // RequestCenterItemVM, no dialog is shown.
                    showCancelDialog(this@PendingRequestCarousalComponent.context, it)
                }
            }

            // A separate check from the one above, so a type-1 event also reaches this when but
            // matches no branch.
            if (event is ViewEvent) {
                // Both branches do nothing if the context is not a ReactHomeActivity; type 2 also
                // needs a FlowState payload, while type 3 sends an empty source when the payload
                // is not a String.
                when (event.type) {
                    // Opens the chat window for the group's flow state.
                    2 -> {
                        (event.payload as? FlowState)?.let {
                            (this@PendingRequestCarousalComponent.context as? ReactHomeActivity)
                                ?.openReactRoute(
                                    it.extras.toMap(),
                                    ReactRoute.DMChatWindow.name,
                                    FlipNavigate.PUSH
                                )
                        }
                    }

                    // Opens the request center with the payload as source.
                    3 -> {

                        (this@PendingRequestCarousalComponent.context as? ReactHomeActivity)?.openReactRoute(
                            mapOf("source" to (event.payload as? String ?: "")),
                            ReactRoute.RequestCenter.name,
                            FlipNavigate.PUSH
                        )
                    }
                }
            }
        }

        private fun showCancelDialog(
            context: Context,
            requestCenterItemVM: RequestCenterItemVM
        ) {
            // Positive confirms the request, negative sends a cancel action keyed by the group's
            // channel URL, and the cross button does nothing.
            val listener = object : ConfirmDialog.Callback {
                override fun onPositiveButtonClicked() {
                    presenter().confirmRequest(requestCenterItemVM)
                }

                override fun onNegativeButtonClicked() {
                    presenter().sendAction(requestCenterItemVM.group.channelUrl, "cancel")
                }

                override fun onCrossButtonClicked() {

                }
            }
            // All four texts come from string resources; the two null arguments and the trailing
            // false are passed to ConfirmDialog as they are.
            var title: String? = context.resources.getString(R.string.cancel_group_chat)
            var message: String? = context.resources.getString(R.string.cancel_group_chat_message)
            var positiveButtonText: String? =
                context.resources.getString(R.string.cancel_group_chat_positive_button)
            var negativeButtonText: String? =
                context.resources.getString(R.string.cancel_group_chat_negative_button)
            var confirmDialog = ConfirmDialog(
                context,
                listener,
                title,
                message,
                null,
                positiveButtonText,
                negativeButtonText,
                null,
                false
            )

            // A new dialog is built and shown for each type-1 event.
            confirmDialog.show()
        }


    }
}
