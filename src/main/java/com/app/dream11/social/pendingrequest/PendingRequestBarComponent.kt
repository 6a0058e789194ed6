/*
 * Hosts the pending-request bar layout inside a FrameLayout by giving a ComponentHelper subclass
 * the layout, a binding variable id and a presenter, then forwards incoming data to that helper's
 * presenter. The presenter comes lazily from PendingRequestModule, so it is fetched only when
 * first requested.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import common.PendingRequestData
import o.RequestCarouselViewModel
import common.PendingRequestModule
import common.PendingRequestPresenter

class PendingRequestBarComponent : FrameLayout {

    public constructor(context: Context) : super(context)

    public constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Lazy, so the module lookup runs on first access rather than when this declaration is
     * initialised; the helper reaches it only through presenter().
     */
    private val pendingRequestPresenter: PendingRequestPresenter by lazy {
        PendingRequestModule.getInstance().presenter()
    }

    private fun presenter() = pendingRequestPresenter

    private val helper: ComponentHelper<RequestCarouselViewModel> =
        BarHelper()

    /**
     * Forwards only when the helper's presenter is a PendingRequestPresenter; if it is anything
     * else, null included, the data is ignored.
     */
    public fun setData(data: PendingRequestData) {
        if (helper.presenter is PendingRequestPresenter) {
            (helper.presenter as PendingRequestPresenter).setData(
                data
            )
        }
    }

    /**
     * Inner so getScreenPresenter can call the outer component's presenter(); the outer view
     * itself is passed to the base constructor.
     */
    private inner class BarHelper() : ComponentHelper<RequestCarouselViewModel>(this@PendingRequestBarComponent) {
        override fun getLayout(): Int {
            return R.layout.custom_pending_request_bar
        }

        override fun getBindingVariableId(): Int {
            return 11
        }

        override fun getScreenPresenter() = presenter()
    }
}
