/*
 * A FrameLayout that hosts a follow/unfollow control whose layout, data binding and view events
 * are run by a ComponentHelper around one FollowUnFollowPresenter. Callers pass profile data in
 * through setData, which binds it to the presenter. The presenter raises ViewEvents, which the
 * helper routes to a confirmation dialog, an unblock bottom sheet or a feedback message. The
 * dialog and the sheet each need a context that unwraps to an activity, and the sheet also needs
 * the profile data already bound.
 */
package com.app.dream11.social.profilerecommendation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import common.ChatListPresenterProvider
import o.ConfirmDialog
import o.FollowUnFollowPresenter
import o.ProfileData
import o.getSheetContext
import o.ViewEvent

class FollowUnFollowComponent : FrameLayout {

    /**
     * The provider is queried lazily, on the first access from the helper or a dialog, and that
     * one instance serves the helper, the sheet and the dialog.
     */
    private val followUnFollowPresenter: FollowUnFollowPresenter by lazy { FollowUnFollowPresenter(ChatListPresenterProvider.instance().socialFeature()) }

    val helper = object : ComponentHelper<Any>(this) {
        override fun getLayout(): Int {
            return 2131558555
        }

        override fun getScreenPresenter(): FollowUnFollowPresenter {
            return followUnFollowPresenter
        }

        // The base handling runs first; events that are not ViewEvents, or have a type other than
        // those listed, get no further handling here.
        override fun onViewEvent(o: Any) {
            super.onViewEvent(o)
            if (o is ViewEvent) {
                // 1: confirm follow change, 3: unblock user, 4: privacy setting changed
                when (o.type) {
                    1 -> {
                        showConfirmDialog(component.context)
                    }
                    3 -> {
                        showUnblockSheet()
                    }
                    4 -> {
                        // Nothing is shown when no profile data is bound or it supplies no
                        // feedback object.
                        val messenger = (getPresenter() as FollowUnFollowPresenter).profileData?.feedback()
                        messenger?.showMessage(this@FollowUnFollowComponent.context.getString(2131887526))
                    }
                }
            }
        }

        override fun getBindingVariableId(): Int {
            return 11
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Data is silently dropped if the helper's presenter is not a FollowUnFollowPresenter.
     */
    fun setData(data: ProfileData) {
        if (helper.getPresenter() is FollowUnFollowPresenter) {
            val presenter = helper.getPresenter() as FollowUnFollowPresenter
            presenter.bind(data)
        }
    }

    private fun showUnblockSheet() {
        // Exits without showing anything if the other user's id is missing or not an Int (for
        // example "abc", or a number beyond Int range), or if the display name is missing.
        val id = followUnFollowPresenter.profileData?.otherUserId()?.toIntOrNull() ?: return
        val name = followUnFollowPresenter.profileData?.displayName() ?: return
        val sheet = UnBlockUserBottomSheet(followUnFollowPresenter.getSheetContext())
        // A missing connection status text or source is passed on as an empty string rather than
        // stopping the flow.
        sheet.flowState = UnBlockUserBottomSheetFlowState(id, followUnFollowPresenter.profileData?.connection()?.statusText
                ?: "", name, followUnFollowPresenter.profileData?.source() ?: "")
        // Only a BaseActivity yields a fragment manager; a theme wrapper whose base context is not
        // itself a BaseActivity leaves the manager null, so no sheet appears.
        val activity = context.unwrapContext as? BaseActivity
        val manager = activity?.supportFragmentManager
        manager?.let {
            sheet.show(it, "unblock_user")
        }
    }

    private fun showConfirmDialog(context: Context) {
        // No dialog is shown when the context is neither an activity nor a theme wrapper.
        val baseActivity = context.unwrapContext ?: return
        val listener = object : ConfirmDialog.Callback {
            // Confirming passes true to the presenter and then refetches the follow status,
            // declining passes false, and the cross button does nothing.
            override fun onPositiveButtonClicked() {
                (helper.getPresenter() as FollowUnFollowPresenter).showUnfollowDialog(true)
                if (helper.getPresenter() is FollowUnFollowPresenter) {
                    val presenter = helper.getPresenter() as FollowUnFollowPresenter
                    presenter.fetchStatus()
                }
            }

            override fun onNegativeButtonClicked() {
                (helper.getPresenter() as FollowUnFollowPresenter).showUnfollowDialog(false)
            }

            override fun onCrossButtonClicked() {

            }
        }
        // Both texts are formatted with the display name; the second uses an empty string when no
        // name is bound.
        ConfirmDialog(baseActivity, listener,
                context.resources.getString(2131887760, (helper.getPresenter() as? FollowUnFollowPresenter)?.profileData?.displayName()),
                context.resources.getString(2131886412, (helper.getPresenter()
                        as FollowUnFollowPresenter).profileData?.displayName() ?: ""),
                null, context.resources.getString(2131886207), context.resources.getString(2131886292),
                null, false).show()
    }

    /**
     * Unwraps only one level: a BaseActivity is returned as is, a ContextThemeWrapper gives its
     * baseContext of any type, and anything else gives null.
     */
    private val Context.unwrapContext
        get() = when (this) {
            is BaseActivity -> {
                this
            }
            is ContextThemeWrapper -> {
                baseContext
            }
            else -> null
        }

}
