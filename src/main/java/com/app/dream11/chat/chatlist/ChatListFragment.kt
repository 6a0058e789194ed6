/*
 * Hosts the chat list screen as a fragment driven by a ChatListPresenter: it builds one
 * concatenated RecyclerView adapter from the page view model and reacts to events sent back by the
 * presenter. The adapter chain is built once per view, when the list has no adapter yet. It holds
 * a carousel, a promotion banner and the chat rows, and empty-state and suggested-people sections
 * are added or removed later by events. Numbered ViewEvents drive scrolling, section visibility, a
 * popup bottom sheet and pushes to React routes. Lifecycle callbacks pair up: the presenter is
 * observed from postViewCreated to onDestroyView, realtime updates run from postPresenterStart to
 * onDestroyView, and the empty-state animation flag is set in onStart and cleared in onStop.
 */
package com.app.dream11.chat.chatlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import common.ReactEvent
import common.ReactEventBus
import o.ViewEvent
import common.AppUtils
import o.FragmentChatListBindingBase
import common.toMap
import common.ChatListPresenterProvider
import common.ConcatenatedAdapter
import common.FlowOperationListener
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import common.LayoutAdapter
import io.reactivex.Observable
import o.PopupItem

class ChatListFragment : BaseFragmentMVP<ChatListVM>() {

    /**
     * Handed to the presenter factory. A flow operation opens the state's "url" in the web viewer,
     * but only when the host is a ReactHomeActivity; with any other host the call does nothing.
     * Result requests go straight to the base activity.
     */
    private val myPromotionViewListener = object : FlowOperationListener {
        override fun performFlowOperation(flowState: FlowState) {
            (baseActivity as? ReactHomeActivity)?.let {
                AppUtils.openWebViewer(it, "WEBVIEW".lowercase(), flowState.getString("url"))
            }
        }

        override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> {
            return baseActivity.performFlowOperationForResult(flowState)
        }
    }

    /**
     * Created on first access with the listener above, and every later access returns that same
     * instance.
     */
    private val chatListPresenter by lazy { ChatListPresenterProvider.instance().create(myPromotionViewListener) }
    private var viewBinding: FragmentChatListBindingBase? = null
    private var layoutManager: LinearLayoutManager? = null

    private val PAGINATION_THRESHOLD = 2
    /**
     * MVP Methods
     */

    override fun shouldShowChatNotification(groupId: String) = false

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_chat_list
    }

    private var mainAdapter: ConcatenatedAdapter? = null
    private var emptyStateAdapter: LayoutAdapter<ChatEmptyStateVM>? = null
    private var emptyStateView: View? = null
    private var suggestedPeopleAdapter: LayoutAdapter<ChatListSuggestedPeopleVM>? = null
    private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupItem>? = null
    /**
     * Set in onStop from the scroll position and read in onStart, so a list left at its top is
     * scrolled back to the top when the screen starts again.
     */
    private var isScrolledTopTop = false

    override fun getPresenter(): ChatListPresenter {
        return chatListPresenter
    }

    /**
     * Binds the VM as pageVm on the root binding even when it is null, but builds adapters only
     * for a non-null VM.
     */
    override fun onPageVMUpdate(pageVM: ChatListVM?) {
        rootBinding.setVariable(BR.pageVm, pageVM)
        pageVM?.apply {
            // Adapters are built only while the list has none, so later updates just rebind
            // pageVm. After onDestroyView a new view has no adapter, and the chain is built again.
            if (viewBinding?.chatList?.adapter == null) {
                layoutManager = LinearLayoutManager(baseActivity)
                viewBinding?.chatList?.layoutManager = layoutManager
                viewBinding?.chatList?.itemAnimator = null

                val mainList = BindingRecyclerViewAdapter<ChatListItemVM>().apply {
                    setItems(pageVM.chatListLiveVM.chatList)
                    setItemBinding(pageVM.itemBinding)
                }

                emptyStateAdapter = LayoutAdapter(
                    R.layout.chat_empty_state_layout, emptyStateVM
                )
                suggestedPeopleAdapter = LayoutAdapter(R.layout.chat_list_suggested_people, suggestedPeopleVM)

                // Sub-adapter order is carousel (index 0), promotion banner (1), chat rows (2).
                // The empty state is later inserted at index 2, ahead of the chat rows, and
                // suggested people are appended after them.
                mainAdapter = ConcatenatedAdapter().apply {
                    add(LayoutAdapter(R.layout.social_dream_squad_carousal, pendingRequestCarousalVM))
                    add(LayoutAdapter(R.layout.my_promotion_view_layout, promotionBannerVM, BR.viewModel))
                    add(mainList)
                }.also {
                    viewBinding?.chatList?.setPaginatedAdapter(it, paginationVM)
                    viewBinding?.chatList?.setPaginationThreshold(PAGINATION_THRESHOLD)
                }
            }
        }
    }

    /**
     * Runs the base handling first. Flow states go to onFlowStateChange and ViewEvents are routed
     * by their numeric type; other event classes and unlisted numbers are ignored.
     */
    override fun onDataViewEvent(event: Any?) {
        super.onDataViewEvent(event)
        when (event) {
            is FlowState -> {
                onFlowStateChange(event)
            }

            is ViewEvent -> {
                when (event.type) {
                    // Scrolls only when the list is already at the top or its first visible row is
                    // position 1. For example, a first visible row of 5 leaves the list alone.
                    // With no layout manager the elvis gives 0, which is not 1, and isScrolledTop
                    // is false, so nothing happens.
                    1 -> {
                        if (isScrolledTop() || (layoutManager?.findFirstVisibleItemPosition()
                                ?: 0) == 1
                        ) {
                            scrollToTop()
                        }
                    }

                    2 -> {
                        // A missing or non-Boolean payload ends the handler with nothing changed.
                        val isVisible = event.data as? Boolean ?: return
                        handleEmptyStateVisibility(isVisible)
                    }

                    7 -> {
                        val isVisible = event.data as? Boolean ?: return
                        handleSuggestedPeopleVisibility(isVisible)
                    }

                    3 -> popupMenuBottomSheet?.dismiss()
                    6 -> {
                        // The cast cannot check element types, so only the list itself is checked
                        // here.
                        val items = event.data as? List<PopupItem> ?: return
                        showPopupMenuBottomSheet(items)
                    }

                    // Actions 8 and 9 push a React route with the flow state's extras as
                    // arguments: 8 opens the group chat window and 9 the DM chat window. Nothing
                    // happens if the activity is not a ReactHomeActivity.
                    8 -> {
                        val flowState = event.data as? FlowState ?: return
                        (activity as? ReactHomeActivity)?.openReactRoute(
                            flowState.extras.toMap(),
                            ReactRoute.GroupChatWindow.name,
                            FlipNavigate.PUSH
                        )
                    }

                    9 -> {
                        (event.data as? FlowState)?.let {
                            (activity as? ReactHomeActivity)?.openReactRoute(
                                it.extras.toMap(),
                                ReactRoute.DMChatWindow.name,
                                FlipNavigate.PUSH
                            )
                        }
                    }

                    10 -> {
                        // The payload map is passed as is to the user picker route.
                        val navArgs = event.data as? Map<String, Any?> ?: return
                        (activity as? ReactHomeActivity)?.openReactRoute(
                            navArgs,
                            ReactRoute.UserPicker.name,
                            FlipNavigate.PUSH
                        )
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    private fun handleEmptyStateVisibility(isEmptyStateVisible: Boolean) {
        if (isEmptyStateVisible) {
            // The contains check keeps the empty state from being added twice. Its view is looked
            // up at adapter position 2, the row after the carousel and the banner when each of
            // those takes one row. If that row has no view holder yet, emptyStateView stays null
            // and no animation starts here, though the presenter is still told the animation is
            // active.
            if (emptyStateAdapter != null && mainAdapter?.contains(emptyStateAdapter!!) == false) {
                mainAdapter?.add(emptyStateAdapter, 2)
                emptyStateView = viewBinding?.chatList?.findViewHolderForAdapterPosition(2)?.itemView
                (emptyStateView as? Dream11PagerAnimationView)?.startAnimation()
                presenter.setAnimationActive(true)
            }
        } else {
            // On hide, the animation is stopped and released and the view reference is dropped.
            // After that, onStart, onStop and onDestroyView no longer treat the empty state as
            // shown.
            if (emptyStateAdapter != null && mainAdapter?.contains(emptyStateAdapter!!) == true) {
                mainAdapter?.remove(emptyStateAdapter)
                presenter.setAnimationActive(false)
                (emptyStateView as? Dream11PagerAnimationView)?.let {
                    it.stopAnimation()
                    it.releaseAnimation()
                }
                emptyStateView = null
            }
        }
    }

    private fun handleSuggestedPeopleVisibility(isSuggestedPeopleVisible: Boolean) {
        if (isSuggestedPeopleVisible) {
            // Suggested people go at the end of the chain, after the chat rows. The contains
            // checks turn repeated show or hide events into no-ops.
            if (suggestedPeopleAdapter != null && mainAdapter?.contains(suggestedPeopleAdapter!!) == false) {
                mainAdapter?.add(suggestedPeopleAdapter)
            }
        } else {
            if (suggestedPeopleAdapter != null && mainAdapter?.contains(suggestedPeopleAdapter!!) == true) {
                mainAdapter?.remove(suggestedPeopleAdapter)
            }
        }
    }

    private fun showPopupMenuBottomSheet(items: List<PopupItem>) {
        // A new sheet is created on each request. The field keeps only the latest one, and that is
        // the sheet dismissed by action 3, in onDestroyView and in onDestroy.
        popupMenuBottomSheet = PopupMenuBottomSheet()
        popupMenuBottomSheet?.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        popupMenuBottomSheet?.setItems(
            items,
            ItemBinding.of<PopupItem> { itemBinding, _, _ ->
                itemBinding.set(BR.item, R.layout.item_popup_menu_bottom_sheet)
            }
        )
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, "group_list_fab_action_dialog")
    }

    /**
     * Tells the presenter the screen stopped; refreshPage is its counterpart and calls
     * onScreenStarted.
     */
    fun disconnectSenbird(){
        chatListPresenter.onScreenStopped()
    }

    override fun postPresenterStart() {
        super.postPresenterStart()
        // Realtime updates start only after the presenter has started, and they are stopped in
        // onDestroyView.
        presenter.subscribeForRealtimeUpdates()
    }

    fun refreshPage() {
        chatListPresenter.onScreenStarted()
    }

    fun onNewGroupInviteFlowState(flowState: FlowState) {
        presenter.onNewGroupInviteFlowState(flowState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation is released here only if the empty state is still in the chain, because
        // hiding it has already released it.
        if (mainAdapter != null && emptyStateAdapter != null && mainAdapter!!.contains(emptyStateAdapter!!)) {
            (emptyStateView as? Dream11PagerAnimationView)?.let {
                it.releaseAnimation()
            }
        }
        presenter.unsubscribeForRealtimeUpdates()
        // Undoes the observer added in postViewCreated, then drops view-bound references so the
        // next view rebuilds its adapters in onPageVMUpdate.
        lifecycle.removeObserver(chatListPresenter)
        mainAdapter = null
        layoutManager = null
        popupMenuBottomSheet?.apply {
            // isAdded skips a sheet that is no longer attached. The state-loss variant lets the
            // dismissal run even after state has been saved.
            if (isAdded) dismissAllowingStateLoss()
        }
        popupMenuBottomSheet = null
        suggestedPeopleAdapter = null
        emptyStateAdapter = null
        emptyStateView = null
    }


    override fun postViewCreated(
        savedInstanceState: Boolean,
        arguments: Bundle?
    ) {
        setTitle(getString(R.string.chat_title))
        // Registered here and removed in onDestroyView, pairing the registration with the view's
        // lifetime.
        lifecycle.addObserver(chatListPresenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_chat_info, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Chat notifications are cleared every time the screen resumes.
        ChatNotificationHelper.clearNotifications(baseActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other binding type gives null, and every list access through viewBinding then does
        // nothing.
        viewBinding = rootBinding as? FragmentChatListBindingBase
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.info)?.apply {
            // The info item is shown only when the presenter reports DMs enabled; a menu without
            // that item is left unchanged.
            isVisible = chatListPresenter.isDMEnabled()
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        if (isScrolledTopTop) {
            scrollToTop()
        }
        // Pairs with onStop, so the animation flag is active only while the screen is started and
        // the empty state is in the chain.
        if (mainAdapter != null && emptyStateAdapter != null && mainAdapter!!.contains(emptyStateAdapter!!)) {
            presenter.setAnimationActive(true)
        }
        // Only a screen opened from a chat window deep link registers for the back-press event.
        // Its resolve callback refreshes the chat list, and the reject side is null.
        if (flowState.getExtra("isFromChatWindowDeeplink") == true) {
            ReactEventBus.register(
                ReactEvent("CHAT_WINDOW_BACK_PRESS"),
                PromiseImpl({
                    chatListPresenter.refreshChatlist()
                }, null)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        if (mainAdapter != null && emptyStateAdapter != null && mainAdapter!!.contains(emptyStateAdapter!!)) {
            presenter.setAnimationActive(false)
        }
        // Recorded after the animation flag is cleared; onStart reads it to restore the top
        // position.
        isScrolledTopTop = isScrolledTop()
    }

    override fun onPause() {
        // Any scroll in progress is stopped before the fragment pauses.
        stopScroll()
        super.onPause()
    }

    private fun isScrolledTop(): Boolean {
        return layoutManager?.findFirstVisibleItemPosition() == 0
    }

    private fun scrollToTop() {
        // Any exception from scrolling is printed and swallowed, so callers never see it.
        try {
            viewBinding?.chatList?.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopScroll() {
        viewBinding?.chatList?.stopScroll()
    }

    override fun onDestroy() {
        // Dismisses a sheet that is still referenced and attached when the fragment itself is
        // destroyed.
        popupMenuBottomSheet?.apply {
            if (isAdded) dismissAllowingStateLoss()
        }
        super.onDestroy()
    }
}
