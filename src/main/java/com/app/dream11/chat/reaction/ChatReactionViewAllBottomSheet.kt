/*
 * Shows a bottom sheet listing who reacted to a chat message, with its height set from the screen
 * height. The presenter comes from ComponentHolder and drives the sheet. On the first page VM
 * update the fragment builds a ViewPager of ChatReactionUserListingFlowState pages: one page for a
 * DM channel, or one page per reaction with custom tabs otherwise. View events from the presenter
 * either dismiss the sheet or refresh one tab's count, and each tab selection is reported back to
 * the presenter.
 */
package com.app.dream11.chat.reaction

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

import `in`.picksgame.BR
import `in`.picksgame.R

import common.ChatReactionPagerAdapter
import common.ComponentHolder
import common.TabBuilder
import o.BasePresenter
import o.ViewEvent

class ChatReactionViewAllBottomSheet : NewBottomSheetFragment<ReactionViewAllBottomSheetVM>(),
    TabLayout.OnTabSelectedListener {

    override val fragmentLayout = R.layout.layout_reaction_view_all_bottomsheet

    /**
     * Obtained once per fragment instance at construction; setListener, the presenter getter and
     * getReactionBottomSheetListener all configure or hand out this same object.
     */
    val reactionViewAllPresenter: ChatReactionViewAllPresenter =
        ComponentHolder.instance().chatReactionViewAllPresenter()

    private var adapter: ChatReactionPagerAdapter? = null

    fun setListener(listener: IReactionBottomSheetListener?) {
        reactionViewAllPresenter.setListener(listener)
    }

    /**
     * Unchecked cast that gives the base class the presenter typed to this sheet's VM; the generic
     * type is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter: BasePresenter<ReactionViewAllBottomSheetVM?>?
        get() = reactionViewAllPresenter as BasePresenter<ReactionViewAllBottomSheetVM?>

    override fun onPageVMUpdate(pageVM: ReactionViewAllBottomSheetVM?) {
        binding?.setVariable(BR.viewState, pageVM)
        // Bound now, so the header's count text listens before getReactionTabs sets the total.
        binding?.executePendingBindings()
        // Pages and tabs are built only on the first update. Later updates only rebind the header,
        // and count changes reach the tabs through updateReactionCount.
        if (adapter == null) {
            adapter = ChatReactionPagerAdapter(childFragmentManager)
            val list = reactionViewAllPresenter.chatReactionList
            val tabList = reactionViewAllPresenter.getReactionTabs()
            // A DM channel gets a single page holding the whole reaction list, with the flag set
            // to true and no tabs; other channels get one page per reaction model.
            if (reactionViewAllPresenter.isDMChannel) {
                adapter?.addState(
                    ChatReactionUserListingFlowState(
                        reactionViewAllPresenter.chatReactionList,
                        reactionViewAllPresenter.messageId,
                        reactionViewAllPresenter.channelUrl,
                        reactionViewAllPresenter.senderId, true
                    ), 0
                )
            } else {
                // Each page receives a one-element list, so three reaction models give pages at
                // indexes 0, 1 and 2.
                list.forEachIndexed { index, chatReactionModel ->
                    adapter?.addState(
                        ChatReactionUserListingFlowState(
                            arrayListOf(chatReactionModel),
                            reactionViewAllPresenter.messageId,
                            reactionViewAllPresenter.channelUrl,
                            reactionViewAllPresenter.senderId, false
                        ), index
                    )
                }
            }

            view?.findViewById<ViewPager>(R.id.reaction_view_pager)?.let {
                it.adapter = adapter

                if (!reactionViewAllPresenter.isDMChannel) {
                    view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let { tabLayout ->
                        tabLayout.setupWithViewPager(it)
                        // setupWithViewPager fills tabs from the adapter, so they are cleared here
                        // and rebuilt from getReactionTabs, passing each cell's key, formatted
                        // count and drawable at the same index.
                        tabLayout.removeAllTabs()
                        tabList.forEachIndexed { index, cell ->
                            TabBuilder.build(
                                tabLayout, index,
                                cell.key, resources.getString(R.string.reaction_tab_count, cell.count),
                                cell.drawable
                            )
                        }
                        setCustomMarginBetweenTabs(
                            tabLayout,
                            resources.getDimensionPixelOffset(R.dimen._8dp),
                            resources.getDimensionPixelOffset(R.dimen._16dp)
                        )
                        tabLayout.addOnTabSelectedListener(this)
                        // Selecting the first tab is requested only when tabs exist and only after
                        // the listener is attached; an empty tab list skips it.
                        if (tabLayout.tabCount > 0) {
                            tabLayout.getTabAt(0)?.select()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetHeight()
    }

    override fun setSheetStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetTheme)
    }

    // The sheet takes 60% of the screen height
    private fun setBottomSheetHeight() {
        try {
            // Multiplies before dividing in integer math: a 2400 px tall screen gives 2400 * 60 /
            // 100 = 1440 px, used for both the root height and the peek height.
            val height = resources.displayMetrics.heightPixels * 60 / 100

            if (context != null) {
                // The root's parent must carry CoordinatorLayout params holding a
                // BottomSheetBehavior. If binding is null or either cast fails, the exception is
                // caught below and the sheet keeps its default size.
                val layoutParam = (binding?.root?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
                binding?.root?.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                val behaviour = layoutParam.behavior
                (behaviour as BottomSheetBehavior<*>).peekHeight = height
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewEvent(event: Any?) {
        super.onViewEvent(event)
        if (event is ViewEvent) {
            // Type 0 dismisses the sheet. Type 1 carries a Pair of reaction key and new count;
            // data that is not a Pair is ignored.
            when (event.eventType) {
                0 -> {
                    dismiss()
                }
                1 -> {
                    val value = event.data as? Pair<String, Int> ?: return
                    updateReactionCount(value.first, value.second)

                }
            }
        }
    }

    private fun updateReactionCount(reaction: String, count: Int) {
        // Only the first tab whose tag equals the reaction key is updated. If that tab has no
        // count TextView the method returns, and a key with no matching tab changes nothing.
        view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let { tabLayout ->
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab?.customView != null && tab.tag != null && tab.tag == reaction) {
                    tab.customView?.findViewById<TextView>(R.id.tvTabCountValue)?.let {
                        it.text = resources.getString(R.string.reaction_tab_count, count)
                    } ?: return
                    break
                }
            }
        }
    }

    /**
     * Zeroes each tab view's minimum width and horizontal padding inside the TabLayout's first
     * child, then sets margins. The first tab gets startMargin at its start, inner tabs get
     * endMargin at their end, and the last tab gets startMargin at its end. With tabs A, B, C and
     * margins 8 and 16, the gaps read 8 before A, 16 after A, 16 after B and 8 after C.
     */
    private fun setCustomMarginBetweenTabs(tabLayout: TabLayout, startMargin: Int, endMargin: Int) {
        (tabLayout.getChildAt(0) as? ViewGroup)?.apply {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.minimumWidth = 0
                child.setPadding(0, child.paddingTop, 0, child.paddingBottom)
                if (child.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
                    if (i == 0) {
                        layoutParams.marginStart = startMargin
                    }
                    layoutParams.marginEnd = if (i < childCount - 1) endMargin else startMargin
                }
            }
            tabLayout.requestLayout()
        }
    }

    /**
     * Casts the same presenter; this throws ClassCastException if the presenter does not implement
     * IChatReactionBottomSheetListener.
     */
    fun getReactionBottomSheetListener(): IChatReactionBottomSheetListener {
        return reactionViewAllPresenter as IChatReactionBottomSheetListener
    }

    /**
     * Recolors every tab's count, then reports the tab's tag to the presenter, or null when the
     * tag is not a String.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        changeTabTextColor()
        reactionViewAllPresenter.sendTabSelectedEvent(tab?.tag as? String)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun changeTabTextColor() {
        view?.findViewById<TabLayout>(R.id.reactionsTabs)?.let { tabLayout ->
            val selectedTabPos = tabLayout.selectedTabPosition
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab?.customView?.findViewById<TextView>(R.id.tvTabCountValue)?.let {
                    // Only the selected position gets the highlight color; every other count gets
                    // the default color.
                    if(i== selectedTabPos){
                        it.setTextColor(ContextCompat.getColor(it.context,R.color.highlighted_red))
                    }else{
                        it.setTextColor(ContextCompat.getColor(it.context,R.color.color_242424))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super, while view is still set, so the listener added in onPageVMUpdate can
        // be found and removed.
        view?.findViewById<TabLayout>(R.id.reactionsTabs)?.removeOnTabSelectedListener(this)
        super.onDestroyView()
    }
}
