/*
 * Hosts a Giphy media picker in a full-height bottom sheet dialog, passing user actions to a
 * presenter that answers with numbered view events. When the dialog shows, a bottom tab bar with
 * recents, GIF, sticker and emoji tabs is added to the container and the GIF tab is selected,
 * which sends the first content type to the presenter. The presenter replies with content and a
 * span count, and the grid view shows them. Search tags arrive as an event and become tabs in a
 * second tab layout, whose selected position goes back to the presenter. Back presses go to the
 * presenter, and keyboard state is tracked so that scrolling the grid can hide the keyboard.
 */
package com.app.dream11.chat.gif

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.ui.CustomTabLayout
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.giphy.sdk.ui.pagination.GPHContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.giphy.sdk.ui.views.GPHSearchGridCallback
import com.giphy.sdk.ui.views.GifView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

import `in`.picksgame.R

import o.BasePresenter
import common.ComponentHolder
import o.ViewEvent
import o.GifBottomSheetBinding
import common.KeyboardUtil
import common.AppUtils

class GifBottomSheet : BaseBottomSheetFragment<GifBottomSheetVM>(),
    DialogInterface.OnShowListener, DialogInterface.OnKeyListener, KeyboardUtil.Listener {

    /**
     * Set by onKeyboardOpen and cleared on the first vertical grid scroll, so the keyboard is
     * hidden once per opening rather than on every scroll event.
     */
    private var isKeyboardOpen = false
    /**
     * Typed view of the base binding, assigned in onViewCreated; it is null before that, so each
     * use goes through a safe call.
     */
    private var viewBinding: GifBottomSheetBinding? = null
    /**
     * Bottom tab bar inflated in onShow; it stays null until the dialog is shown.
     */
    private var tlBottom: CustomTabLayout? = null
    /**
     * Must be set before the presenter is first used, because the lazy presenter copies this value
     * only once, when it is created.
     */
    var mListener: IGifBottomSheetListener? = null
    /**
     * Created in onShow around the inflated tab view and destroyed in viewDismissed.
     */
    private var keyboardUtil: KeyboardUtil? = null

    override val fragmentLayout = R.layout.gif_bottom_sheet

    /**
     * Built on first access from the shared component holder; changing mListener after that does
     * not reach the presenter.
     */
    private val gifBottomSheetPresenter: GifBottomSheetPresenter by lazy {
        (ComponentHolder.instance().provideGifBottomSheetPresenter()).apply {
            gifBottomSheetListener = mListener
        }
    }

    /**
     * The base fragment reads this property, and it returns the same lazy instance, so reading it
     * creates the presenter if needed.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter: BasePresenter<GifBottomSheetVM?>
        get() = gifBottomSheetPresenter as BasePresenter<GifBottomSheetVM?>

    /**
     * Registers this fragment as key and show listener on the dialog built by the base class, so
     * back handling and the tab setup in onShow both run.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(this@GifBottomSheet)
            setOnShowListener(this@GifBottomSheet)
        }
    }

    /**
     * Called when the presenter publishes its view model: binds it, sizes the sheet, then attaches
     * the loading drawable and the scroll callback to the grid.
     */
    override fun onPageVMUpdate(pageVM: GifBottomSheetVM?) {
        binding?.setVariable(21, pageVM)
        // Bound now, so the fields derived from the media type listen before the first tab selects it.
        binding?.executePendingBindings()
        setBottomSheetHeight()
        viewBinding?.giphyGridView?.setGiphyLoadingProvider(loadingProviderClient)
        viewBinding?.giphyGridView?.setSearchCallback(giphySearchCallback)
    }

    override fun setSheetStyle() {
        setStyle(STYLE_NORMAL, R.style.AppTheme_Sticker)
    }

    override fun onShow(di: DialogInterface?) {
        // Only a BottomSheetDialog gets the bottom tab bar; with any other dialog type tlBottom stays
        // null and the tab calls below do nothing.
        val dialog = di as? BottomSheetDialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<CoordinatorLayout>(R.id.coordinator)
            val rlContainer = dialog.findViewById<FrameLayout>(R.id.container)
            // Inflated with a null parent, so the layout params are set by hand below before the
            // view is added to the container.
            val view = dialog.layoutInflater.inflate(R.layout.layout_bottom_tab, null)
            tlBottom = view.findViewById(R.id.tabLayout)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // Gravity BOTTOM pins the tab bar to the bottom edge of the FrameLayout container,
            // over the sheet content.
            params.gravity = Gravity.BOTTOM
            view.layoutParams = params
            rlContainer?.addView(view)
            // Tabs are added only after the bar is attached, and selecting the GIF tab there
            // starts the first content load through the presenter.
            setBottomTabs()
            // The keyboard helper needs the activity; if there is none, no helper is created and
            // keyboard-open callbacks never arrive.
            activity?.let {
                keyboardUtil = KeyboardUtil(it, view, this)
            }
        }
    }

    /**
     * Supplies the same placeholder drawable for every grid position while a GIF loads.
     */
    private val loadingProviderClient = object : GiphyLoadingProvider {
        override fun getLoadingDrawable(position: Int): Drawable = resources.getDrawable(R.drawable.bg_gif_loading, null)
    }

    private val giphySearchCallback = object : GPHSearchGridCallback {
        // Only vertical movement while the keyboard is marked open hides it; the flag is cleared
        // first, so later scroll events do nothing until the keyboard opens again.
        override fun didScroll(dx: Int, dy: Int) {
            if (dy != 0 && isKeyboardOpen) {
                isKeyboardOpen = false
                viewBinding?.searchInput?.let {
                    AppUtils.hideKeyboard(activity, it)
                }
            }
        }

        override fun didTapUsername(username: String) {}
        override fun didLongPressCell(gifView: GifView) {}
    }

    /**
     * Hides the keyboard for the search field and releases the keyboard helper; called from
     * onDestroyView.
     */
    private fun viewDismissed() {
        viewBinding?.let { view ->
            AppUtils.hideKeyboard(activity, view.searchInput)
        }
        keyboardUtil?.destroy()
    }

    /**
     * Makes the sheet's parent as tall as the screen and sets the peek height to screen height
     * minus the 38dp dimension, e.g. a 2000px screen at density 3 gives 2000 - 114 = 1886px.
     */
    private fun setBottomSheetHeight() {
        ((binding?.root?.parent) as? View)?.let {
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                it.height = resources.displayMetrics.heightPixels
                (it.behavior as BottomSheetBehavior<*>).peekHeight =
                        (resources.displayMetrics.heightPixels -
                                resources.getDimension(R.dimen.dimen38dp)).toInt()
            }
        }
    }

    /**
     * Opens the sheet fully through the same parent view's BottomSheetBehavior; triggered by view
     * event 6.
     */
    private fun expandBottomSheet() {
        ((binding?.root?.parent) as? View)?.let {
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                (it.behavior as BottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Tab order fixes the positions as 0 recents, 1 GIF, 2 sticker and 3 emoji;
     * hideRecentAndEmojiTab and showRecentAndEmojiTab rely on positions 0 and 3.
     */
    private fun setBottomTabs() {
        tlBottom?.let { tabs ->
            tabs.addTab(tabs.newTab().apply {
                icon = ContextCompat.getDrawable(tabs.context, R.drawable.selector_chat_gif_recent)
                tag = GPHContentType.recents
            })
            tabs.addTab(tabs.newTab().apply {
                icon = ContextCompat.getDrawable(tabs.context, R.drawable.selector_chat_gif)
                tag = GPHContentType.gif
            })
            tabs.addTab(tabs.newTab().apply {
                icon = ContextCompat.getDrawable(tabs.context, R.drawable.selector_chat_sticker)
                tag = GPHContentType.sticker
            })
            tabs.addTab(tabs.newTab().apply {
                icon = ContextCompat.getDrawable(tabs.context, R.drawable.selector_chat_emoji)
                tag = GPHContentType.emoji
            })

            // The listener is added after all tabs exist, so the automatic selection of the first
            // added tab does not reach the presenter; only the explicit selection below does.
            tabs.addOnTabSelectedListener(bottomTabSelectedListener)
            tabs.getTabAt(1)?.select()
        }
    }

    private val bottomTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(p0: TabLayout.Tab?) {}

        override fun onTabUnselected(p0: TabLayout.Tab?) {}

        // Tab tags hold the content type; a tab without a GPHContentType tag is ignored.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.tag?.let { gifContentType ->
                (gifContentType as? GPHContentType)?.let {
                    gifBottomSheetPresenter.onBottomTabSelect(it)
                }
            }
        }
    }

    private val searchTagSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(p0: TabLayout.Tab?) {}

        override fun onTabUnselected(p0: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is reported as position 0.
            gifBottomSheetPresenter.onSearchTagSelected(tab?.position ?: 0)
        }
    }

    /**
     * Each tag becomes a custom-view tab. Only the first one also gets left padding, so it has 8dp
     * on both sides and the rest have 8dp only on the right, and the gap between tags stays one
     * padding wide.
     */
    private fun setSearchTags(searchTags: List<SearchTagVM>) {
        val padding = resources.getDimension(R.dimen.dimen8dp).toInt()
        searchTags.forEachIndexed { index, searchTagVM ->
            val tagView = (LayoutInflater.from(context).inflate(R.layout.row_gif_tag, null)) as? LinearLayout
            tagView?.findViewById<TextView>(R.id.txt_name)?.apply {
                text = searchTagVM.tagName
                if (index == 0) {
                    tagView.setPadding(padding, 0, padding, 0)
                } else {
                    tagView.setPadding(0, 0, padding, 0)
                }

                // Tabs are appended in list order, and the position reported on selection is the
                // tab's index in this layout.
                viewBinding?.tagTabLayout?.let { tabLayout ->
                    tabLayout.addTab(tabLayout.newTab().apply {
                        customView = tagView
                    })
                }
            }
        }
        // Registered after the tabs are added, so the automatic selection of the first tag does
        // not reach the presenter.
        viewBinding?.tagTabLayout?.addOnTabSelectedListener(searchTagSelectedListener)
    }

    /**
     * Handles events posted by the presenter; anything that is not a ViewEvent, and any type not
     * listed, is ignored.
     */
    override fun onDataViewEvent(vmEvent: Any?) {
        when (vmEvent) {
            is ViewEvent -> {
                with(vmEvent) {
                    when (type) {
                        // search tags fetched
                        1 -> {
                            (payload as? List<SearchTagVM>)?.let {
                                setSearchTags(it)
                            }
                        }
                        // show search tags
                        2 -> {
                            // Focus is cleared before the keyboard is hidden, then the recents and
                            // emoji tabs are shown again.
                            viewBinding?.searchInput?.clearFocus()
                            val activity = activity
                            if (activity != null) {
                                viewBinding?.searchInput?.let {
                                    AppUtils.hideKeyboard(activity, viewBinding?.searchInput!!)
                                }
                            }
                            showRecentAndEmojiTab()

                        }
                        // hide search tags
                        3 -> {
                            hideRecentAndEmojiTab()
                        }
                        // gif sent
                        4 -> {
                            dismiss()
                        }
                        // gif content type changed
                        5 -> {
                            (payload as? GPHContent)?.let {
                                // The span count is read from the presenter for each new content,
                                // and set before the content itself.
                                viewBinding?.giphyGridView?.spanCount =gifBottomSheetPresenter.getSpanCount()
                                viewBinding?.giphyGridView?.setContent(it)
                            }
                        }
                        // expand the sheet
                        6 -> {
                            expandBottomSheet()
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the selection to the GIF tab if recents or emoji is selected, which also notifies the
     * presenter, then hides both tab views. The code treats the TabLayout's first child as the
     * strip holding one view per tab, so children 0 and 3 match tab positions 0 and 3.
     */
    private fun hideRecentAndEmojiTab() {
        tlBottom?.let {
            if (it.selectedTabPosition == 0 || it.selectedTabPosition == 3) {
                it.getTabAt(1)?.select()
            }
            (it.getChildAt(0) as? ViewGroup)?.let {
                it.getChildAt(0)?.visibility = View.GONE
                it.getChildAt(3)?.visibility = View.GONE
            }
        }
    }

    /**
     * Restores the two tab views hidden above and leaves the current selection as it is.
     */
    private fun showRecentAndEmojiTab() {
        tlBottom?.let {
            (it.getChildAt(0) as? ViewGroup)?.let {
                it.getChildAt(0)?.visibility = View.VISIBLE
                it.getChildAt(3)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Back is consumed on both key down and key up, so the dialog's default back handling does not
     * run; only the up event notifies the presenter.
     */
    override fun onKey(v: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                gifBottomSheetPresenter.onBackPressed()
            }
            return true
        }
        return false
    }

    /**
     * Listeners are removed and the keyboard is hidden before the base class tears down the view.
     */
    override fun onDestroyView() {
        viewBinding?.tagTabLayout?.removeOnTabSelectedListener(searchTagSelectedListener)
        tlBottom?.removeOnTabSelectedListener(bottomTabSelectedListener)
        viewDismissed()
        super.onDestroyView()
    }

    /**
     * The flag lets the next vertical grid scroll hide the keyboard; the presenter is told as
     * well.
     */
    override fun onKeyboardOpen() {
        isKeyboardOpen = true
        gifBottomSheetPresenter.onKeyboardOpened()
    }

    /**
     * The typed binding is captured after the base class has created the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = (binding as? GifBottomSheetBinding)
    }
}
