/*
 * Backs a React Native list component with an Android RecyclerView whose rows are React views
 * handed over through addView. Each mounted list keeps its props in its own ListState. addView
 * routes its header, footer, cells and other children into that list's adapter, and attaches the
 * adapter once the cell count matches poolSize. After each prop transaction, the new data goes to
 * the adapter and only the changed rows are notified. One shared scroll listener sends
 * scroll-state, end-reached and visibility-range events back to JS.
 */
package com.garmeza.react.dreamlist

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.MessageQueueThread
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import common.DreamListAdapter

/**
 * All lists mounted from JS share this single manager instance, so anything kept outside ListState
 * is shared between them.
 */
class DreamListManager constructor(val context: ReactApplicationContext) : ViewGroupManager<RecyclerView>() {

    /**
     * These four fields are overwritten by every createViewInstance call, so they hold the values
     * of the most recently created list; rctContext is used to emit events for every list and is
     * handed to every adapter.
     */
    private var uiManager: UIManagerModule? = null
    private var recyclerList: RecyclerView? = null
    private var rctContext: ThemedReactContext? = null
    private var nativeModulesThread: MessageQueueThreadImpl? = null
    /**
     * Fixed at true, so the LinearLayoutManager setup and the scroll checks in onScrolled always
     * run.
     */
    private val isLinearLayoutManager: Boolean = true

    /**
     * One manager serves every mounted list, so each list keeps its own props, adapter and visible
     * range here, keyed by its view (see [state]).
     */
    private class ListState {
        /**
         * Row height in dp; addView converts it to pixels for each DreamListCell.
         */
        var height: Float = 0.0f
        /**
         * Expected number of cells; addView attaches the adapter only when the adapter's cell
         * count reaches this value.
         */
        var poolSize: Int = 0
        var data: ReadableArray? = null
        var notifyDataChangedIndices: ReadableArray? = null
        var adapter: DreamListAdapter? = DreamListAdapter()
        var hasHeader: Boolean = false
        var visibility: String? = null
        /**
         * Divides both sides of the pool check in addView, so for any nonzero value that check
         * reduces to poolSize == cell count.
         */
        var poolSizeFactor = 3.5
        /**
         * Both start at -1, so the first range computed for a list is reported unless it is also
         * -1 to -1.
         */
        var firstVisibleIndex: Int = -1
        var lastVisibleIndex: Int = -1
    }

    /**
     * Keyed by view instance; onDropViewInstance removes the entry so dropped lists are not kept
     * alive.
     */
    private val lists = HashMap<RecyclerView, ListState>()

    /**
     * Props can arrive before any child is added, so the first lookup for a view creates its state
     * and adapter.
     */
    private fun state(view: RecyclerView): ListState = lists.getOrPut(view) { ListState() }

    companion object {
        const val ON_SCROLL_STATE_DRAGGING: String = "onScrollStateDragging"
        const val ON_SCROLL_STATE_SETTLING: String = "onScrollStateSettling"
        const val ON_SCROLL_STATE_IDLE: String = "onScrollStateIdle"
        const val ON_END_REACHED: String = "onEndReached"
        private const val RECYCLER_VIEW_ID: Int = 0
        private const val ON_HEADER_CHANGE: Int = 1
        private const val REACT_CLASS: String = "RNDDreamList"
        const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
        const val BUBBLED = "bubbled"
        const val VISIBILITY_RANGE = "visibilityRange"
        const val VISIBILITY = "visibility"
        const val START = "start"
        const val END = "end"
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    /**
     * Creates the RecyclerView (with its LinearLayoutManager; its adapter comes with its [ListState])
     * that backs the list. This View will be passed into [addView] as the parent View.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): RecyclerView {
        rctContext = reactContext
        uiManager = reactContext.getNativeModule<UIManagerModule?>(UIManagerModule::class.java)
        recyclerList = RecyclerView(reactContext)
        recyclerList?.id = RECYCLER_VIEW_ID
        if (isLinearLayoutManager) {
            setLinearLayoutManagerForRecyclerView()
        }
        // A change duration of zero makes rows rebound by notifyItemChanged redraw at once, with
        // no crossfade.
        recyclerList?.itemAnimator?.changeDuration = 0L
        recyclerList?.itemAnimator?.moveDuration = 100L

        // Default of one cached off-screen row; the cacheSize prop replaces it.
        recyclerList?.setItemViewCacheSize(1)

        // The same listener object is attached to every list and looks up each list's state by the
        // view it receives.
        recyclerList?.addOnScrollListener(listScrollListener)

        val nativeThread: MessageQueueThread? =
            this.rctContext?.getCatalystInstance()?.getReactQueueConfiguration()?.nativeModulesQueueThread
        this.nativeModulesThread = nativeThread as MessageQueueThreadImpl
        return recyclerList as RecyclerView
    }

    override fun onDropViewInstance(view: RecyclerView) {
        super.onDropViewInstance(view)
        // Calls super first, then discards the list's state and adapter so a remount starts fresh.
        lists.remove(view)
    }

    private fun setLinearLayoutManagerForRecyclerView() {

        /**
         * The list matches its parent's width and wraps the height of its content.
         */
        recyclerList?.setLayoutManager(LinearLayoutManager(rctContext))
        // The list fills its parent's width and wraps its content's height.
        recyclerList?.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (recyclerList?.layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
    }

    @ReactProp(name = "cacheSize")
    fun setCacheSize(view: RecyclerView, cacheSize: Int) {
        // Applied straight to the view and not kept in ListState.
        view.setItemViewCacheSize(cacheSize)
    }

    @ReactProp(name = "itemHeight")
    fun setRowHeight(view: RecyclerView, height: Float) {
        state(view).height = height
    }

    @ReactProp(name = "poolSize")
    fun setPoolSize(view: RecyclerView, numberCells: Int) {
        state(view).poolSize = numberCells
    }

    @ReactProp(name = "hasHeader")
    fun setHasHeader(view: RecyclerView, hasHeader: Boolean) {
        state(view).hasHeader = hasHeader
    }

    @ReactProp(name = "notifyDataChangedIndices")
    fun setNotifyDataChangedIndices(view: RecyclerView, notifyDataChangedIndices: ReadableArray?) {
        state(view).notifyDataChangedIndices = notifyDataChangedIndices
    }

    @ReactProp(name = "conditions")
    fun setConditions(view: RecyclerView, conditions: ReadableArray?) {
        // Passed straight to the adapter and not stored; with no adapter the value is dropped.
        state(view).adapter?.setConditions(conditions)
    }

    @ReactProp(name = "data")
    fun setData(view: RecyclerView, data: ReadableArray?) {
        state(view).data = data
    }

    @ReactProp(name = "poolSizeFactor")
    fun setPoolSizeFactor(view: RecyclerView, poolSizeFactor: Double) {
        state(view).poolSizeFactor = poolSizeFactor
    }

    @ReactProp(name = "visibility")
    fun setVisibility(view: RecyclerView, visibility: String?) {
        state(view).visibility = visibility
    }

    private fun ListState.headerCount(): Int {
        // The header occupies adapter position 0, so data index i sits at adapter position i +
        // headerCount().
        return if (hasHeader) 1 else 0
    }

    private fun ListState.hasFooter(): Boolean {
        return (adapter?.hasFooter() ?: false)
    }

    /**
     * Exposes onHeaderChange to JS under command id 1, which receiveCommand dispatches.
     */
    override fun getCommandsMap(): Map<String, Int>? {
        return mapOf(
            "onHeaderChange" to ON_HEADER_CHANGE
        )
    }

    override fun receiveCommand(root: RecyclerView, commandId: Int, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        when (commandId) {
            ON_HEADER_CHANGE -> onHeaderChange(root)
        }
    }

    /**
     * With no header this does nothing; otherwise it flips the header's visibility and redraws row
     * 0.
     */
    fun onHeaderChange(view: RecyclerView) {
        val list = state(view)
        if (list.hasHeader) {
            // A null flag counts as not visible, so the first toggle shows the header.
            list.adapter?.isHeaderVisible = list.adapter?.isHeaderVisible != true

            list.adapter?.notifyItemChanged(0)
            /**
             * Scrolls the list by one pixel.
             */
            view.smoothScrollBy(0, Math.max(1, 0))
        }
    }

    /**
     * hasHeader must already be set when children arrive: child 0 becomes the header and child 1
     * the footer only then. Without it, both fall through to the cell or plain-child branches.
     */
    override fun addView(parent: RecyclerView, child: View, index: Int) {
        val list = state(parent)
        if (index == 0 && list.hasHeader && child is ReactViewGroup) {
            list.adapter?.addHeader(child)
        } else if (index == 1 && list.hasHeader && child is ReactViewGroup) {
            list.adapter?.addFooter(child)
            // The footer is shown by the adapter, so it is detached from the RecyclerView itself.
            parent.removeView(child)
            parent.removeViewInLayout(child)
        } else if (child is DreamListCell) {
            /**
             * Converts the item height from dp to pixels for each list cell
             */
            child.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                list.height,
                parent.getResources().displayMetrics
            ).toInt()
            /**
             * If adapter is null, some initialization has gone wrong.
             */
            list.adapter?.addCell(child)
        } else if (child is ReactViewGroup) {
            list.adapter?.addChild(child)
        }
        // Repeated on every child so the adapter always holds the current context.
        list.adapter?.setReactContext(rctContext)
        /**
         * Set the adapter to the recycler view once the pool of cells is filled.
         */
        if ((list.poolSize / list.poolSizeFactor) == (list.adapter?.getCellCount()?.div(list.poolSizeFactor))) {
            parent.setAdapter(list.adapter)
        }
    }

    private val listScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isLinearLayoutManager) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The visible range is reported before the end-of-list checks on every scroll
                // callback.
                state(recyclerView).viewabilityConfig(recyclerView, linearLayoutManager)


                val pos = linearLayoutManager.findLastVisibleItemPosition()
                // Fires each time onScrolled runs while the final adapter item is visible and no
                // further downward scroll is possible, so JS can receive it more than once.
                if (pos == linearLayoutManager.itemCount - 1 && !recyclerView.canScrollVertically(1)) {
                    /**
                     * End reached callback which gets called when last visible item is the end of the list and
                     * the user has reached the end of the vertical scroll.
                     */
                    rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_END_REACHED, null)
                } else if (pos < linearLayoutManager.itemCount - 1 && !recyclerView.canScrollVertically(1)) {
                    // The last visible row is not the final item, yet the list cannot scroll
                    // further, so every row is rebound. The rebind is posted because RecyclerView
                    // rejects adapter notifications made while it is scrolling or laying out.
                    recyclerView.post { state(recyclerView).adapter?.notifyDataSetChanged() }
                }
            }
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Each RecyclerView scroll state maps to its own event name, sent with no payload.
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_DRAGGING, null)
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_SETTLING, null)
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_IDLE, null)
                }
            }
        }
    }

    /**
     * Only "partial" and "complete" produce events; any other value, including null, returns
     * without reporting. Positions are shifted by headerCount() so JS receives data indices.
     * Example: with a header, adapter rows 0 to 5 partly visible give start -1 and end 4.
     */
    private fun ListState.viewabilityConfig(view: RecyclerView, linearLayoutManager: LinearLayoutManager) {
        var start: Int;
        var end: Int;
        if (this.visibility == "partial") {
            start = linearLayoutManager.findFirstVisibleItemPosition() - headerCount()
            end = linearLayoutManager.findLastVisibleItemPosition() - headerCount()
        } else if (this.visibility == "complete") {
            start = linearLayoutManager.findFirstCompletelyVisibleItemPosition() - headerCount()
            end = linearLayoutManager.findLastCompletelyVisibleItemPosition() - headerCount()
        } else {
            return;
        }

        // An event is sent only when the range differs from the last one reported for this list.
        if (!(firstVisibleIndex == start && lastVisibleIndex == end)) {
            firstVisibleIndex = start
            lastVisibleIndex = end
            val event: WritableMap = Arguments.createMap();
            event.putInt(START, start)
            event.putInt(END, end)
            event.putString(VISIBILITY, visibility)
            rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(view.id, VISIBILITY_RANGE, event)
        }
    }


    /**
     * Registers all five event names as bubbling, each under the same name, so JS handlers can be
     * bound to them.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return mutableMapOf<String, Any>(
            ON_END_REACHED to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(
                    BUBBLED to ON_END_REACHED
                )
            ), ON_SCROLL_STATE_DRAGGING to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(
                    BUBBLED to ON_SCROLL_STATE_DRAGGING
                )
            ), ON_SCROLL_STATE_SETTLING to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(
                    BUBBLED to ON_SCROLL_STATE_SETTLING
                )
            ), ON_SCROLL_STATE_IDLE to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(
                    BUBBLED to ON_SCROLL_STATE_IDLE
                )
            ), VISIBILITY_RANGE to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(
                    BUBBLED to VISIBILITY_RANGE
                )
            )
        )
    }

    /**
     * Runs once all props in a transaction are applied, so data and notifyDataChangedIndices set
     * together are read together.
     */
    override fun onAfterUpdateTransaction(view: RecyclerView) {
        super.onAfterUpdateTransaction(view)
        val list = state(view)
        if (list.data == null) {
            return
        }
        // On the first load the adapter has no data and is filled without row notifications; later
        // loads notify only what changed.
        if (list.adapter?.getData() != null) {
            list.adapter?.setData(list.data)
            list.intelligentDataHandling()
        } else {
            list.adapter?.setData(list.data)
        }

        // Nudges the list one pixel so the scroll listener recomputes the visible range.
        view.smoothScrollBy(0, 1)
    }

    /**
     * The first entry is taken as the minimum and the last as the maximum, so indices are read as
     * sorted ascending.
     */
    private fun ListState.intelligentDataHandling() {
        val dataSize = this.data?.size() ?: 0
        val indicesToChangeSize = this.notifyDataChangedIndices?.size() ?: 0
        if (indicesToChangeSize == 0) {
            return
        }

        // Trying to find max and min indices to be changed
        val minChangedIndex: Int = this.notifyDataChangedIndices?.getInt(0) ?: -1
        // With [-1], both min and max are -1, and the full-refresh check below wins.
        val maxChangedIndex: Int = this.notifyDataChangedIndices?.getInt(indicesToChangeSize - 1) ?: -1

        // If min is -1 the whole data set is refreshed
        if (minChangedIndex == -1) {
            adapter?.notifyDataSetChanged()
            return
        }
        // Nothing is refreshed if max is -1 or the first index is greater than the last index
        if (maxChangedIndex == -1 || minChangedIndex > maxChangedIndex) {
            return
        }

        // If no of indices to be changed is less than 4, each index is invalidated on its own
        if (indicesToChangeSize < 4) {
            // Example with a header: [2, 3, 7] notifies positions 3, 4 and 8.
            for (index in 0..<indicesToChangeSize) {
                // Indices are zero based, so only the header count is added
                this.notifyDataChangedIndices?.getInt(index)?.let { adapter?.notifyItemChanged(it + headerCount()) }
            }
            // When the count of changed indices equals the data size, the footer sits just past
            // the last row. Example: 3 rows, [0, 1, 2] and a header give rows 1 to 3 plus the
            // footer at 4.
            if (hasFooter() && indicesToChangeSize == dataSize) {
                adapter?.notifyItemChanged(indicesToChangeSize + headerCount())
            }
            return
        }

        // Checking if the indices to be changed are contiguous
        for (index in 1..<indicesToChangeSize) {
            val prevIndex: Int = this.notifyDataChangedIndices?.getInt(index - 1) ?: -1
            val currentIndex: Int = this.notifyDataChangedIndices?.getInt(index) ?: -1

            // Indices read as -1 are skipped by this check
            if ((prevIndex != -1 && currentIndex != -1) && (prevIndex + 1 != currentIndex)) {
                // Any gap, such as [4, 5, 7, 8], falls back to a full rebind.
                adapter?.notifyDataSetChanged()
                return
            }
        }

        // If control reaches this point, then this means that dirty data is continuous and this can be
        // changed with notifyItemRangeChanged call. Adding header count to min and the difference as
        // diff+1 as its zero indexed
        adapter?.notifyItemRangeChanged(headerCount() + minChangedIndex, (maxChangedIndex - minChangedIndex) + 1)
    }
}
