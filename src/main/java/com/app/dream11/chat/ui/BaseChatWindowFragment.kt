/*
 * Hosts a chat window: a message list, a text input, long-press reactions, GIF and reaction
 * sheets, image sharing and contest joining. Subclasses supply the input, list and overlay views,
 * the presenter and the view-model binding. The first page view-model update builds the list once
 * as one date-headed adapter per section. The presenter and view model then drive the screen
 * through numbered DataViewEvent codes and ChatNavigationEvent ids, handled in onDataViewEvent.
 * The reaction popup is an ActionMode whose state lives in mode, longClickOptions and
 * shouldSendReactionDismissedEvent; results from the image picker and crop flow return through
 * onActivityResult and a flow-operation subscription.
 */
package com.app.dream11.chat.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.ChatSpacingItemDecoration
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.ContestJoinNavUtils
import com.app.dream11.chat.rncjhelper.RNCJHelperParams
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.react.NativeFrameLayout
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.ui.Giphy
import droidninja.filepicker.utils.Orientation
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import common.AdapterBindingCallback
import common.AppExtensions
import o.BasePresenter
import common.BindingListAdapter
import common.ReactEvent
import common.AppUtils
import common.EmptyViewAdapter
import o.ErrorHandler
import common.FileUtils
import common.HeaderViewAdapter
import common.HeaderWrapperAdapter
import droidninja.filepicker.FilePickerBuilder
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.ContestTypeItem
import o.ProgressHelper
import o.PopupItem
import common.ReactEventBus
import o.RouteResolver
import o.Section
import common.SectionedAdapter
import o.DataViewEvent

/**
 * Generic over the page view model T; each subclass must return a presenter from
 * getChatWindowPresenter and bind T in bindVM.
 */
abstract class BaseChatWindowFragment<T : IChattableVM> :
    BaseFragmentMVP<T>(),
    ActionMode.Callback,
    IGroupJoinListener {

    /**
     * Set only inside getPresenter, so it stays null until the base fragment asks for the
     * presenter; nearly every use below is null-safe and does nothing while it is null.
     */
    @JvmField
    var chatWindowPresenter: BaseChatWindowPresenter<T>? = null
    /**
     * The reaction ActionMode while it is open, and null otherwise; onStop, onDestroyView and
     * event 1002 finish it, and scrollToBottom(Int) will not auto-scroll while it is set.
     */
    private var mode: ActionMode? = null
    /**
     * Built once, on the first onPageVMUpdate where the RecyclerView has no adapter; it stays null
     * until then, so scroll helpers and the loading toggle do nothing before it exists.
     */
    private var chatAdapter: SectionedAdapter<Section<ChatMessageSectionKey, ChatMessageVM>>? = null
    private var emptyAdapter: EmptyViewAdapter<BaseChatWindowVM>? = null
    /**
     * Captured by showReactionPopUp just before startActionMode, so that onCreateActionMode can
     * decide which menu items to show.
     */
    private var longClickOptions: MessageLongClickOptions? = null
    private var isMessageReactionIxtelinEventSent: Boolean = false
    /**
     * Written in onStop and read once in onStart: if the list was at its last item when the
     * fragment stopped, it is scrolled back there on return and the flag is cleared.
     */
    private var isScrolledToBottom: Boolean = false
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Created only when the presenter allows text chat; otherwise it stays null and swipe handling
     * and the action-mode decoration swaps are skipped.
     */
    private var touchHelper: ItemTouchHelper? = null
    private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupItem>? = null
    private var gifBottomSheet: BaseBottomSheetFragment<GifBottomSheetVM>? = null
    private var reactionBottomSheet: ChatReactionViewAllBottomSheet? = null

    /**
     * Sent to the pre-R file picker as its maximum selection count, so a single photo is picked.
     */
    private val IMAGE_COUNT = 1
    /**
     * Request code shared by both gallery paths in openGallery and matched again in
     * onActivityResult.
     */
    private val RC_PICK_IMAGE = 101
    /**
     * Used in calculateSpeedPerPixel: dividing it by the screen dpi gives the smooth scroller's
     * milliseconds per pixel.
     */
    private val MILLISECONDS_PER_INCH = 100f
    /**
     * Both popup menu sheets are shown under this tag, and event 22 looks up a fragment by it to
     * decide whether to delay the keyboard.
     */
    private val popupBottomSheetDialogTag = "message_actions_dialog"
    /**
     * Decides whether closing the action mode reports a reaction-overlay dismissal; a menu click
     * or event 1002 with anything but true clears it, and onDestroyActionMode sets it back to
     * true.
     */
    var shouldSendReactionDismissedEvent: Boolean = true
    /**
     * Extra key under which the contest-join params are placed in the flow state before it is
     * turned into a map for openContestJoinHelper.
     */
    private val contestJoinNativeParams = "contestJoinNativeParams"

    abstract fun getInputChatMessageView(): CustomEditTextView?

    abstract fun getChatMessageRecyclerView(): RecyclerView?

    abstract fun getReactionOverlayView(): View?

    var leagueJoinProgressable: ProgressHelper? = null
    /**
     * Created lazily on first access, which happens only in handleAppUpdate on Play Store builds;
     * its callback is empty.
     */
    private val playStoreAppUpdateManager: PlayStoreAppUpdateManager by lazy {
        PlayStoreAppUpdateManager(
            baseActivity
        ) {}
    }
    /**
     * Layout resource ids kept in one list, among them the scorecard, welcome header, load-more
     * and date header rows.
     */
    val nonSupportedItemsForTooltip: ArrayList<Int> = arrayListOf(
        R.layout.item_chat_scorecard,
        2131558453,
        R.layout.item_chat_header_welcome,
        R.layout.item_load_more,
        R.layout.item_chat_header_date
    )

    abstract fun bindVM(pageVM: T)

    /**
     * Called by SectionedAdapter for each section, and it delegates to getAdapterForSection, so
     * every section becomes its own date-headed list adapter.
     */
    private val adapterBindingCallback: AdapterBindingCallback<Section<ChatMessageSectionKey, ChatMessageVM>> =
        object : AdapterBindingCallback<Section<ChatMessageSectionKey, ChatMessageVM>>() {
            override fun getAdapter(t: Section<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
                return getAdapterForSection(t)
            }
        }

    /**
     * Adds to the inflated view a non-cancelable league-join progress helper, the input-window
     * layout transition and a watcher that toggles that transition as the text changes.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = super.onCreateView(inflater, group, bundle)
        leagueJoinProgressable = ProgressHelper(baseActivity)
        leagueJoinProgressable?.setCancelable(false)
        // The field starts empty, so the CHANGING transition is enabled up front, which matches
        // what the watcher does for empty text.
        addTransition()

        view?.findViewById<EditText>(R.id.editTextMessage)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                    // nothing to do here
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                    // nothing to do here
                }

                // Empty text turns the CHANGING animation on for clInputWindow and any text turns
                // it off; a null Editable leaves the state unchanged.
                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null) {
                        return
                    }
                    if (editable.isEmpty()) {
                        addTransition()
                    } else {
                        removeTransition()
                    }
                }
            })
        // Giphy is configured with the controller's key only when the social feature reports
        // isLogoutPending.
        SocialController().apply {
            if (this.getSocialFeature().isLogoutPending) {
                Giphy.configure(requireContext(), this.getGiphyConfigKey(), true)
            }
        }
        return view
    }

    /**
     * When this fragment sits inside a NativeFrameLayout, that parent's container view is hidden;
     * any other parent leaves it untouched.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val rnFrameLayout = view.parent as? NativeFrameLayout
        rnFrameLayout?.let {
            val tabLayout =
                rnFrameLayout.findViewById<FrameLayout>(R.id.container)
            tabLayout?.visibility = View.GONE
        }
    }

    /**
     * Enables the CHANGING transition type on clInputWindow only when it is off, so repeated calls
     * are harmless; it does nothing when there is no view or no such child.
     */
    fun addTransition() {
        view?.run {
            (findViewById<ViewGroup>(R.id.clInputWindow))?.let {
                val layoutTransition = it.layoutTransition
                if (!layoutTransition.isTransitionTypeEnabled(LayoutTransition.CHANGING)) {
                    layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                }
            }
        }
    }

    /**
     * Mirror of addTransition: turns the CHANGING type off only when it is on.
     */
    fun removeTransition() {
        view?.run {
            (findViewById<ViewGroup>(R.id.clInputWindow))?.let {
                val layoutTransition = it.layoutTransition
                if (layoutTransition.isTransitionTypeEnabled(LayoutTransition.CHANGING)) {
                    layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
                }
            }
        }
    }

    /**
     * bindVM runs on every update, but the list setup runs only while the RecyclerView has no
     * adapter, in practice on the first update. Later updates must reach the list through the
     * sections already handed to chatAdapter.
     */
    override fun onPageVMUpdate(pageVM: T) {
        bindVM(pageVM)

        val baseChatWindowVM = pageVM.getBaseChatWindowVM()
        getChatMessageRecyclerView()?.run {
            if (adapter == null) {
                this@BaseChatWindowFragment.layoutManager = LinearLayoutManager(baseActivity)
                // With the animator removed, item inserts and changes show at once instead of
                // animating.
                itemAnimator = null
                // stackFromEnd makes a short conversation sit at the bottom of the list, next to
                // the input, as chat lists do.
                this@BaseChatWindowFragment.layoutManager?.stackFromEnd = true
                addItemDecoration(
                    ChatSpacingItemDecoration(
                        this@BaseChatWindowFragment.resources.getDimensionPixelOffset(
                            R.dimen.margin_16
                        ),
                        this@BaseChatWindowFragment.resources.getDimensionPixelOffset(
                            R.dimen.margin_medium
                        )
                    )
                )
                setLayoutManager(this@BaseChatWindowFragment.layoutManager)
                chatWindowPresenter?.let {
                    if (!it.isTextChatNotAllowed()) {
                        // The presenter must also implement
                        // GroupChatSwipeController.IMessageSwipeHandler, because the cast throws
                        // ClassCastException if it does not.
                        touchHelper = ItemTouchHelper(
                            GroupChatSwipeController(
                                requireContext(),
                                it as GroupChatSwipeController.IMessageSwipeHandler
                            )
                        )
                        touchHelper!!.attachToRecyclerView(this)
                    }
                }

                chatAdapter = SectionedAdapter(adapterBindingCallback)
                emptyAdapter = EmptyViewAdapter(R.layout.item_chat_list_empty, baseChatWindowVM)

                // The sections come from the view model's listOfSections once, when the adapter is
                // built.
                chatAdapter?.setSections(baseChatWindowVM.listOfSections())
                // Keeps up to 10 off-screen rows ready to reattach without rebinding.
                setItemViewCacheSize(10)
                // The empty adapter renders item_chat_list_empty with the base chat view model; it
                // relies on emptyAdapter having just been assigned above.
                chatAdapter?.setEmptyAdapter(emptyAdapter!!)

                adapter = chatAdapter
            }
        }
    }

    /**
     * Consumes the flag saved by onStop, so a list that was at its bottom is scrolled back there
     * when it becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        if (this.isScrolledToBottom) {
            this.scrollToBottom()
            this.isScrolledToBottom = false
        }
    }

    /**
     * Closes any open reaction popup and the keyboard, and records the bottom state before
     * stopping the presenter.
     */
    override fun onStop() {
        super.onStop()
        mode?.finish()
        AppUtils.hideKeyboardFromActivity(baseActivity)
        isScrolledToBottom = this.isScrolledToBottom()
        chatWindowPresenter?.onStop()
    }

    /**
     * True only when the last visible row is the adapter's last item, for example last visible 19
     * with 20 items; it is false when either the layout manager or the adapter is missing.
     */
    fun isScrolledToBottom(): Boolean {
        if ((layoutManager != null) && chatAdapter != null) {
            val lastVisiblePosition = layoutManager!!.findLastVisibleItemPosition()
            return lastVisiblePosition == chatAdapter!!.itemCount - 1
        }
        return false
    }

    /**
     * Fetches the presenter from the subclass on each call and caches it in chatWindowPresenter; a
     * null return throws here because of the non-null assertion.
     */
    override fun getPresenter(): BasePresenter<T> {
        this.chatWindowPresenter = getChatWindowPresenter()
        return this.chatWindowPresenter!! as BasePresenter<T>
    }

    abstract fun getChatWindowPresenter(): BaseChatWindowPresenter<T>?

    fun scrollToBottom() {
        // Jumps to the last position without animation, using the adapter's count; it does nothing
        // before the list is built.
        if ((chatAdapter != null) && (layoutManager != null)) {
            layoutManager!!.scrollToPosition(chatAdapter!!.count - 1)
        }
    }

    /**
     * Wraps one section's messages in a BindingListAdapter, then in a HeaderWrapperAdapter whose
     * header is a date row built from the section key's sectionDate.
     */
    fun getAdapterForSection(sectionItem: Section<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
        val adapter = BindingListAdapter<ChatMessageVM>()
        adapter.setItems(sectionItem.getItems())
        // Without an item binding from the presenter, the list adapter is left with no binding
        // set.
        chatWindowPresenter?.itemBinding()?.let {
            adapter.setItemBinding(it)
        }
        val headerAdapter = HeaderWrapperAdapter(adapter)
        headerAdapter.setHeaderAdapter(
            HeaderViewAdapter(
                R.layout.item_chat_header_date,
                sectionItem.getKey().sectionDate
            )
        )
        return headerAdapter
    }

    private fun getDefaultItemAnimator(): DefaultItemAnimator {
        val animator = DefaultItemAnimator()
        animator.supportsChangeAnimations = false
        return animator
    }

    /**
     * Only a non-null channel is passed to the presenter; with no channel, or with no presenter,
     * the answer is true.
     */
    override fun shouldShowChatNotification(groupChannel: String?): Boolean {
        return if (groupChannel != null) {
            chatWindowPresenter?.shouldShowNotification(groupChannel) ?: true
        } else {
            true
        }
    }

    /**
     * On Android R and above it opens the system content chooser for images; below it, it uses the
     * FilePicker library, limited to one portrait-only photo with the camera turned off. Both
     * paths reply to onActivityResult with RC_PICK_IMAGE.
     */
    private fun openGallery() {
        AppUtils.hideKeyboardFromActivity(baseActivity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(
                Intent.createChooser(intent, "PROFILE_PIC"),
                RC_PICK_IMAGE
            )
        } else {
            FilePickerBuilder.getInstance()
                .setMaxCount(IMAGE_COUNT)
                .setActivityTheme(R.style.FilePickerRedTheme)
                .withOrientation(Orientation.PORTRAIT_ONLY)
                .enableCameraSupport(false)
                .pickPhoto(this, RC_PICK_IMAGE)
        }
    }

    /**
     * Dispatches presenter events: a DataViewEvent is routed by its numeric type, with its payload
     * cast to whatever that type expects, and a ChatNavigationEvent goes to handleNavigationEvent.
     * Unknown types and other objects are ignored.
     */
    override fun onDataViewEvent(action: Any?) {
        when (action) {
            is DataViewEvent -> {
                when (action.getType()) {
                    // The payload is a Boolean force flag or an Int offset; see
                    // scrollToBottom(Any?).
                    1 -> scrollToBottom(action.getData())
                    2 -> openGallery()
                    // Shows or hides the adapter's loading row, and only when the payload is a
                    // Boolean.
                    3 -> (action.getData() as? Boolean)?.let { chatAdapter?.setLoading(it) }
                    8 -> baseActivity.onBackPressed()
                    // Data that is not a List is ignored; element types are not checked here,
                    // because generics are erased at runtime.
                    10 -> (action.getData() as? List<PopupItem>)?.let { showPopupMenuBottomSheet(it) }
                    11 -> popupMenuBottomSheet?.dismiss()
                    // This cast is unchecked, so a payload that is not an IMessage throws here.
                    19 -> showReportAbuseAlert(action.getData() as IMessage)
                    20 -> AppUtils.copyToClipboard(
                        activity,
                        getString(2131886407),
                        action.getData().toString()
                    )
                    // Only an Int payload scrolls; see scrollListToPosition.
                    21 -> (action.getData() as? Int)?.let { scrollListToPosition(it) }
                    // Any exception while focusing the input or toggling the keyboard is printed,
                    // not thrown.
                    22 -> {
                        try {
                            // Give the actions sheet time to go away before the keyboard opens
                            if (baseActivity.supportFragmentManager.findFragmentByTag(popupBottomSheetDialogTag) != null) {
                                getInputChatMessageView()?.postDelayed({ showKeyboard() }, 500L)
                            } else {
                                showKeyboard()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Posting makes the jump to the top run after the RecyclerView's pending
                    // layout pass.
                    26 -> getChatMessageRecyclerView()?.post {
                        layoutManager?.scrollToPosition(0)
                    }
                    29 -> (action.getData() as? ChatContestCard)?.let { joinContest(it) }
                    30 -> showGIFBottomSheet()
                    31 -> AppUtils.hideKeyboardFromActivity(baseActivity)
                    33 -> chatWindowPresenter?.updateJoinedContests()
                    37 -> (action.getData() as? List<ContestTypeItem>)?.let {
                        showPopupMenuBottomSheetWithLabel(it)
                    }
                    // Opens the React know-more sheet for the group id with type KNOW_MORE; the
                    // source names a group or a direct-message window, depending on
                    // isGroupChannel.
                    38 -> (action.getData() as? String)?.let { groupId ->
                        val source = if (chatWindowPresenter?.isGroupChannel() == true) {
                            "group_chat_window"
                        } else {
                            "dm_chat_window"
                        }
                        (baseActivity as? ReactHomeActivity)?.openReactRoute(
                            mapOf(
                                "groupId" to groupId,
                                "type" to "KNOW_MORE",
                                "source" to source
                            ),
                            ReactRoute.KnowMoreBottomSheet.name,
                            FlipNavigate.PUSH
                        )
                    }
                    // Same source choice as event 38, but it opens the tour picker route without a
                    // type.
                    39 -> (action.getData() as? String)?.let { groupId ->
                        val source = if (chatWindowPresenter?.isGroupChannel() == true) {
                            "group_chat_window"
                        } else {
                            "dm_chat_window"
                        }
                        (baseActivity as? ReactHomeActivity)?.openReactRoute(
                            mapOf(
                                "groupId" to groupId,
                                "source" to source
                            ),
                            ReactRoute.TourPicker.name,
                            FlipNavigate.PUSH
                        )
                    }
                    // Shows the String payload through ErrorHandler on the root view; a payload of
                    // another type becomes a null message.
                    203 -> ErrorHandler.getInstance().showError(rootView, ErrorModel(action.getData() as? String))
                    205 -> (action.getData() as? String)?.let { url ->
                        (baseActivity as? ReactHomeActivity)?.openWebUrl(url, "WEBVIEW".lowercase(Locale.ROOT))
                    }
                    1001 -> (action.getData() as? MessageLongClickOptions)?.let { showReactionPopUp(it) }
                    1002 -> {
                        // Only an explicit true keeps the dismissal event on; null, false or any
                        // other payload turns it off before the mode closes.
                        shouldSendReactionDismissedEvent = (action.getData() as? Boolean) == true
                        mode?.finish()
                    }
                    1003 -> (action.getData() as? ChatReactionViewAllBottomSheetFlowState)?.let {
                        showReactionBottomSheet(it)
                    }
                    // Refreshes the joined contests and the current contest card only after a
                    // successful React-side join.
                    1004 -> (action.getData() as? RNJoinFeatureUpdate)?.let {
                        if (it.isSuccess) {
                            chatWindowPresenter?.updateJoinedContests()
                            chatWindowPresenter?.updateCurrentContestJoinedCardData()
                        }
                    }
                }
            }
            is ChatNavigationEvent -> {
                handleNavigationEvent(action)
            }
        }
    }

    /**
     * Maps navigation ids to React routes opened on the host ReactHomeActivity. Ids not listed
     * here are ignored, and so is every id when the activity is some other type.
     */
    private fun handleNavigationEvent(event: ChatNavigationEvent) {
        when (event.id) {
            0 -> {
                val propsMap = HashMap<String, Serializable>()
                // The util fills propsMap and returns a route, or null, in which case nothing
                // opens; this is the only case that opens without FlipNavigate.PUSH.
                ContestNavUtils.getLeagueDetailsRoute(event.flowState, propsMap)
                    ?.let {
                        (baseActivity as? ReactHomeActivity)?.openReactRoute(propsMap, it.name)
                    }
            }
            6 -> {
                val propsMap = HashMap<String, Serializable>()
                val route = ContestNavUtils.getMatchPickerParams(propsMap, event.flowState)
                (baseActivity as? ReactHomeActivity)?.openReactRoute(propsMap, route.name, FlipNavigate.PUSH)
            }
            14 -> {
                (baseActivity as? ReactHomeActivity)?.openReactRoute(
                    mapOf("url" to event.flowState.getString("url")),
                    ReactRoute.RNWebView.name,
                    FlipNavigate.PUSH
                )
            }
            8 -> {
                val props = HashMap<String, Any>()
                RouteResolver.addFlowStateParams(event.flowState, props)
                // Marks the private-contest creation as coming from group chat, on top of the
                // flow-state params.
                props["contestCreationType"] = "GROUP_CHAT"
                (baseActivity as? ReactHomeActivity)?.openReactRoute(props, ReactRoute.PrivateContest.name, FlipNavigate.PUSH)
            }
            9 -> {
                val props = HashMap<String, Any>()
                val route = RouteResolver.getRouteWithParams(props, event.flowState, true)
                (baseActivity as? ReactHomeActivity)?.openReactRoute(props, route.name, FlipNavigate.PUSH)
            }
            10 -> {
                // The flow-state extras become the props handed to the React app-update route, if
                // that route is used.
                val props = AppUtils.toMap(event.flowState.extras)
                handleAppUpdate(props)
            }
            11 -> {
                // The cast to MutableMap must succeed for the isFromChat flag to be added.
                val props = AppUtils.toMap(event.flowState.extras) as MutableMap<String, Any>
                props["isFromChat"] = true
                (baseActivity as? ReactHomeActivity)?.openReactRoute(props, ReactRoute.FullScreenImage.name, FlipNavigate.PUSH)
            }
            12 -> {
                val props = HashMap<String, Any>()
                val route = RouteResolver.getRoute(event.flowState, props)
                (baseActivity as? ReactHomeActivity)?.openReactRoute(props, route.name, FlipNavigate.PUSH)
            }
        }
    }

    /**
     * Play Store builds check for updates in place through the lazy manager; other builds open the
     * React app-update route with the given props.
     */
    private fun handleAppUpdate(props: Map<String, Serializable>) {
        AppUtils.hideKeyboardFromActivity(context)

        if (o.BuildFlags.isPlayStoreBuild) {
            playStoreAppUpdateManager.checkForUpdates()
        } else {
            (baseActivity as? ReactHomeActivity)?.openReactRoute(props, ReactRoute.AppUpdate.name, FlipNavigate.PUSH)
        }
    }

    /**
     * Builds the event key unique to one message, for example REPORT_ABUSE_CALLBACK_42 for message
     * id 42.
     */
    private fun getReportAbuseCallback(messageId: String): String {
        return "REPORT_ABUSE_CALLBACK_$messageId"
    }

    /**
     * Registers a one-message promise on the React event bus, then opens the React report-abuse
     * route with the same callback key, so the route can answer with a map that is shown here as a
     * snackbar.
     */
    private fun showReportAbuseAlert(message: IMessage) {
        val isGroup = chatWindowPresenter?.isGroupChannel() ?: false
        val callbackKey = getReportAbuseCallback(message.getMessageId().toString())
        ReactEventBus.register(
            ReactEvent(callbackKey),
            PromiseImpl({
                        // An empty result list, or a first element that is not a
                        // WritableNativeMap, shows nothing; a missing title or message becomes an
                        // empty string.
                        if (it.isNotEmpty()) {
                            val map: WritableNativeMap? =
                                it.first() as? WritableNativeMap
                            map?.let {
                                val title = map.getString("title") ?: ""
                                val message = map.getString("message") ?: ""
                                // The value "warning" uses the snackbar call without the flag,
                                // "success" passes true, and any other value, or none, passes
                                // false.
                                when (map.getString("toastType") ?: "") {
                                    "warning" -> {
                                        AppUtils.showSnackbar(
                                            activity,
                                            rootBinding.root,
                                            title,
                                            message
                                        )
                                    }
                                    "success" -> {
                                        AppUtils.showSnackbar(
                                            activity,
                                            rootBinding.root,
                                            title,
                                            message,
                                            true
                                        )
                                    }
                                    else -> {
                                        AppUtils.showSnackbar(
                                            activity,
                                            rootBinding.root,
                                            title,
                                            message,
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    },
                {
                })
        )
        // The entity is MESSAGE_GROUP or MESSAGE_DM according to the channel; a missing chat URL
        // becomes an empty string and a missing sender id becomes -1.
        val propsMap = mapOf(
            "entity" to (if (isGroup) EntityType.MESSAGE_GROUP.rawValue else EntityType.MESSAGE_DM.rawValue),
            "channelUrl" to (flowState as? BaseChatFlowState)?.getChatUrl().orEmpty(),
            "messageId" to message.getMessageId().toString(),
            "userId" to (message.getSenderId()?.toInt() ?: -1),
            "callbackKey" to callbackKey
        )
        (baseActivity as? ReactHomeActivity)?.openReactRoute(propsMap, ReactRoute.ReportAbuse.name, FlipNavigate.PUSH)
    }

    /**
     * The options must be stored before startActionMode, because the framework calls
     * onCreateActionMode synchronously and reads them there.
     */
    private fun showReactionPopUp(longClickOptions: MessageLongClickOptions) {
        this.longClickOptions = longClickOptions
        requireView().startActionMode(this)
    }

    /**
     * Opens the reaction popup with a blank title bar. Each menu item shows only when
     * longClickOptions asks for it, so null options hide all four.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        this.mode = mode
        mode.title = ""
        mode.subtitle = ""
        mode.menuInflater.inflate(R.menu.menu_chat_reactions, menu)
        val replyMenu = menu.findItem(R.id.menuReact)
        replyMenu?.isVisible = longClickOptions?.getShouldShowReply() ?: false
        val copyMenu = menu.findItem(R.id.menuCopy)
        copyMenu?.isVisible = longClickOptions?.getShouldShowCopy() ?: false
        val reportMenu = menu.findItem(R.id.menuReport)
        reportMenu?.isVisible = longClickOptions?.getShouldShowReport() ?: false
        val useTeamMenu = menu.findItem(R.id.menuUseTeam)
        useTeamMenu?.isVisible = longClickOptions?.getShouldShowUseTeam() ?: false
        // The swipe helper's decoration is taken off the list while the popup is open, and
        // onDestroyActionMode adds it back.
        getChatMessageRecyclerView()?.run {
            touchHelper?.let { removeItemDecoration(it) }
        }
        return true
    }

    /**
     * Hides the reaction overlay, reports the dismissal when the flag allows it, notifies the
     * presenter, resets the flag to true, clears mode and restores the swipe decoration.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        getReactionOverlayView()?.visibility = View.GONE
        if (shouldSendReactionDismissedEvent) {
            chatWindowPresenter?.sendReactionOverlayDismissedEvent()
        }
        chatWindowPresenter?.onReactionPopUpDismiss()
        shouldSendReactionDismissedEvent = true
        this.mode = null
        getChatMessageRecyclerView()?.run {
            touchHelper?.let { addItemDecoration(it) }
        }
    }

    /**
     * Returning false tells the framework that the menu needs no update after creation.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    /**
     * A menu choice clears the dismissal flag first, so the finish() call below, which leads to
     * onDestroyActionMode, does not also report a plain dismissal.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        shouldSendReactionDismissedEvent = false
        when (item.itemId) {
            R.id.menuReact -> {
                chatWindowPresenter?.onActionModeReplyMessage()
            }
            R.id.menuCopy -> {
                chatWindowPresenter?.onActionModeCopyMessage()
            }
            R.id.menuReport -> {
                chatWindowPresenter?.onActionModeReportMessage()
            }
            R.id.menuUseTeam -> {
                chatWindowPresenter?.onActionModeUseThisTeamClick()
            }
        }
        mode.finish()
        return false
    }

    /**
     * Does nothing when the position is already fully on screen. Otherwise it jumps straight to
     * the position, then smooth-scrolls to settle it, so a long distance is never animated.
     */
    private fun scrollListToPosition(position: Int) {
        layoutManager?.let {
            if (position < it.findFirstCompletelyVisibleItemPosition() ||
                position > it.findLastCompletelyVisibleItemPosition()
            ) {
                // Stops any fling in progress so it does not fight the jump.
                getChatMessageRecyclerView()?.stopScroll()
                it.scrollToPosition(position)

                val smoothScroller = object : LinearSmoothScroller(
                    context
                ) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }

                    // Every step moves by a fixed margin_128 offset, whatever the target view's
                    // real distance.
                    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                        return resources.getDimensionPixelOffset(R.dimen.margin_128)
                    }

                    // For example, at 420 dpi this gives 100 / 420, or about 0.24 ms per pixel.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                    }
                }
                smoothScroller.targetPosition = position
                // Posted so the smooth scroll starts after the layout caused by the jump.
                getChatMessageRecyclerView()?.post {
                    it.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

    /**
     * A Boolean true forces a jump to the last item, while false does nothing. An Int is the
     * number of newly added rows: the list follows only if the user was at the bottom before they
     * arrived.
     */
    private fun scrollToBottom(shouldScrollForce: Any?) {
        if (chatAdapter == null) {
            return
        }
        when (shouldScrollForce) {
            is Boolean -> {
                if (shouldScrollForce) {
                    getChatMessageRecyclerView()?.stopScroll()
                    layoutManager?.scrollToPosition(chatAdapter!!.count - 1)
                }
            }
            is Int -> {
                // For example, with last fully visible position 17, an offset of 2 and 20 items,
                // 17 + 2 equals 19, so it scrolls; with no layout manager it is false.
                val lastVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                val isLastMessageVisible: Boolean = layoutManager?.let {
                    lastVisiblePosition + shouldScrollForce == it.itemCount - 1
                } ?: false
                // Auto-scroll is held back while the reaction popup is open, so the selected
                // message stays in place.
                if (isLastMessageVisible && mode == null) {
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * Clears the system notification for this chat's URL whenever the window is resumed with a
     * chat flow state.
     */
    override fun onResume() {
        super.onResume()
        (flowState as? BaseChatFlowState)?.getChatUrl()?.run {
            ChatNotificationHelper.clearGroupNotification(baseActivity, this)
        }
    }

    /**
     * Hides the keyboard, then shows a new sheet each time, replacing the earlier reference; event
     * 11 dismisses whichever sheet is current.
     */
    private fun showPopupMenuBottomSheet(dataList: List<PopupItem>) {
        AppUtils.hideKeyboardFromActivity(context)
        popupMenuBottomSheet = PopupMenuBottomSheet()
        popupMenuBottomSheet?.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CKLoginHintBottomSheetTheme
        )
        popupMenuBottomSheet?.setItems(
            dataList,
            ItemBinding.of { itemBinding, position, item ->
                itemBinding.set(49, R.layout.item_option_popup)
            }
        )
        // Shown under the tag that event 22 checks, so the keyboard waits while this sheet is
        // present.
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, popupBottomSheetDialogTag)
    }

    /**
     * Same flow as showPopupMenuBottomSheet, but with contest-type items, a labelled row layout
     * and an underlined-title theme.
     */
    private fun showPopupMenuBottomSheetWithLabel(dataList: List<ContestTypeItem>) {
        AppUtils.hideKeyboardFromActivity(context)
        popupMenuBottomSheet = PopupMenuBottomSheet()
        popupMenuBottomSheet?.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetUnderlinedTitleTheme
        )
        popupMenuBottomSheet?.setItems(
            dataList,
            ItemBinding.of { itemBinding, position, item ->
                itemBinding.set(50, R.layout.item_option_popup_with_label)
            }
        )
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, popupBottomSheetDialogTag)
    }

    /**
     * A missing invite code becomes empty, and the source follows the channel type, as in events
     * 38 and 39.
     */
    fun joinContest(chatContestCard: ChatContestCard) {
        val inviteCode = chatContestCard.match.contestCardMetaInfo.inviteCode ?: ""
        val isGroup = chatWindowPresenter?.isGroupChannel() ?: false
        val source = if (isGroup) "group_chat_window" else "dm_chat_window"
        triggerRNContestJoin(chatContestCard, inviteCode, source)
    }

    /**
     * Builds positional RNCJHelperParams from the card's match and contest info, with the current
     * time in milliseconds as a string among them. It wraps the derived params in a flow state and
     * asks the host activity to open the contest-join helper.
     */
    private fun triggerRNContestJoin(
        contestCard: ChatContestCard,
        inviteCode: String,
        source: String
    ) {
        val params = RNCJHelperParams(
            false,
            false,
            contestCard.match.tour.tourId,
            contestCard.match.matchId,
            contestCard.match.wlsSlug,
            System.currentTimeMillis().toString(),
            false,
            contestCard.match.contestCardMetaInfo.id,
            arrayListOf<Int>(),
            -1,
            contestCard.match.contestCardMetaInfo.category ?: "",
            contestCard.match.contestCardMetaInfo.isConfirmed,
            contestCard.match.contestCardMetaInfo.isMultiEntry,
            contestCard.match.contestCardMetaInfo.contestSize,
            contestCard.match.contestCardMetaInfo.prizeAmount,
            contestCard.match.contestCardMetaInfo.type ?: "",
            -1,
            false,
            false,
            -1,
            "",
            "",
            contestCard.match.contestCardMetaInfo.entryFee,
            inviteCode.trim(),
            source,
            source,
            (flowState as? BaseChatFlowState)?.getChatUrl() ?: "",
            "",
            "group_contest_card",
            false,
            source,
            "group_contest_card",
            true,
            true,
            chatWindowPresenter?.getChannelMemberCount() ?: 0,
            chatWindowPresenter?.getChannelType() ?: "",
            -1
        )
        // The derived params are stored under contestJoinNativeParams, and the flow-state extras
        // are turned into a map for openContestJoinHelper.
        val rnJoinFrameParams = ContestJoinNavUtils.getCJIParams(params)
        val flowState = FlowState(FlowStates.RN_CONTEST_JOIN_HELPER)
        flowState.putExtra(this.contestJoinNativeParams, rnJoinFrameParams)
        (activity as? ReactHomeActivity)?.openContestJoinHelper(AppUtils.toMap(flowState.getExtras()))
    }

    private fun hideDialog() {
        leagueJoinProgressable?.hide()
    }

    private fun showDialog() {
        leagueJoinProgressable?.show()
    }

    /**
     * Focuses the input first and toggles the keyboard only when it is hidden, since a toggle on a
     * visible keyboard would close it.
     */
    fun showKeyboard() {
        getInputChatMessageView()?.requestFocus()
        if (!AppExtensions.isKeyboardVisible(baseActivity)) {
            AppUtils.toggleKeyboard(baseActivity)
        }
    }

    /**
     * Handles only successful results for RC_PICK_IMAGE. On R and above the returned content URI
     * string goes to crop; below it, the first path in SELECTED_PHOTOS is used only when it names
     * a valid file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_PICK_IMAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                openCropImageFlowState(data?.data.toString())
            } else {
                val result: java.util.ArrayList<String>? = data?.getExtras()
                    ?.getStringArrayList("SELECTED_PHOTOS")
                if (AppUtils.isNotEmpty(result) && result != null) {
                    val path: String? = result[0]
                    if (path != null && FileUtils.isValidFile(File(path))) {
                        openCropImageFlowState(result[0])
                    }
                }
            }
        }
    }

    /**
     * Starts the crop-and-share flow with the image path and the current input text, trimmed, as
     * caption. On success the returned path and caption are sent as an image message, a missing
     * path becomes an empty string, and errors are only printed.
     */
    private fun openCropImageFlowState(imagePath: String) {
        val flowState: CropShareImageFlowState = CropShareImageFlowState()
        flowState.putExtra("image_path", imagePath)
        getInputChatMessageView()?.run {
            flowState.putExtra("message", this.text?.trim().toString())
        }
        // The subscription is held by the presenter's disposable, so the presenter can dispose it;
        // without a presenter nothing subscribes.
        chatWindowPresenter?.presenterDisposable?.add(
            baseActivity.performFlowOperationForResult(flowState)
                .subscribe({ result ->
                    if (result.success) {
                        val imagePath: String? = result.getString("image_path")
                        val caption: String? = result.getString("message")
                        chatWindowPresenter?.sendImageMessageToGroup(imagePath ?: "", caption)
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Hides the keyboard and opens a fresh GIF sheet in the child fragment manager, unless one is
     * already up.
     */
    private fun showGIFBottomSheet() {
        AppUtils.hideKeyboardFromActivity(baseActivity)
        // Skip when the sheet is already added and its dialog is not hidden
        if (gifBottomSheet != null && gifBottomSheet!!.isAdded &&
            gifBottomSheet?.dialog?.isShowing != false
        ) {
            return
        }
        // Because isShowing != false also holds for a null dialog, an added sheet whose dialog is
        // not yet created also counts as showing.
        gifBottomSheet = GifBottomSheet()
        // The sheet's picks (GIF, search, media type) go to the presenter through GifSheetListener.
        (gifBottomSheet as? GifBottomSheet)?.let { it.mListener = GifSheetListener(it, this) }
        gifBottomSheet?.show(this.childFragmentManager, "chat_gif")
    }

    /**
     * Same guard as the GIF sheet, then it opens a new reaction sheet with the given flow state in
     * the child fragment manager.
     */
    private fun showReactionBottomSheet(flowState: ChatReactionViewAllBottomSheetFlowState) {
        AppUtils.hideKeyboardFromActivity(context)
        // Skip when the sheet is already added and its dialog is not hidden
        if (reactionBottomSheet != null && reactionBottomSheet!!.isAdded &&
            reactionBottomSheet?.dialog?.isShowing != false
        ) {
            return
        }
        reactionBottomSheet = ChatReactionViewAllBottomSheet()
        (reactionBottomSheet as? ChatReactionViewAllBottomSheet)?.setListener(
            chatWindowPresenter as IReactionBottomSheetListener?
        )
        (reactionBottomSheet as? NewBottomSheetFragment<*>)?.flowState = flowState
        reactionBottomSheet?.show(childFragmentManager, "chat_reaction_bottom_sheet")
    }

    /**
     * Closes the popup and dismisses any added sheets with state loss allowed, so this works after
     * the state is saved; progress indicators are hidden before the view goes.
     */
    override fun onDestroyView() {
        mode?.finish()
        chatWindowPresenter?.hideProgressBarIfVisible()
        if (reactionBottomSheet?.isAdded == true) {
            reactionBottomSheet?.dismissAllowingStateLoss()
        }
        if (gifBottomSheet?.isAdded == true) {
            gifBottomSheet?.dismissAllowingStateLoss()
        }
        showHideProgressBar(false)
        super.onDestroyView()
    }

    /**
     * Switches the window to the joined group only when its chat URL differs from the current one,
     * then tells the host activity that this chat window has focus.
     */
    override fun onGroupJoin(flowState: GroupChatFlowState) {
        if ((flowState.getChatUrl()) != (
                (getFlowState() as? BaseChatFlowState)
                    ?.getChatUrl()
                )
        ) {
            setFlowState(flowState)
            (baseActivity as? ReactHomeActivity)?.onChatWindowFocusChanged(true, flowState.getChatUrl())
        }
    }
}
