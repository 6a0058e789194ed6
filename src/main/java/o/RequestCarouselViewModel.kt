/*
 * Backs a data-bound carousel of request items. setItems and removeItem keep a full list and a
 * visible list capped at five, and the visible list feeds itemBinding. The labels, hasItems and
 * showMore are all mapped from count.asObservable(). setItems never sets count, so callers must
 * set it themselves. showEmptyState combines count with the private isEmpty flag, which only the
 * two list methods update.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import me.tatarka.bindingcollectionadapter2.ItemBinding

class RequestCarouselViewModel(
    val mHandler: Host,
    val resourceProvider: ResourceProvider
) : BaseObservable() {

    interface Host {
        fun refresh()
    }

    val count: RxObservableField<Int> = RxObservableField(0)
    private val allItems: ArrayList<RequestCenterItemVM> = ArrayList()
    val visibleItems: ObservableArrayList<RequestCenterItemVM> = ObservableArrayList()
    /**
     * Caps visibleItems at five, the same threshold CountOverFive uses for showMore.
     */
    private val maxVisible = 5

    // Plural label built from the formatted request count
    val countLabel: RxObservableField<String> =
        RxObservableField(count.asObservable().map { requests ->
            if (requests > 0)
                resourceProvider.getQuantityString(
                    2131755016,
                    requests,
                    requests.formatCount()
                )
            else ""
        })

    /**
     * Above 99 a fixed resource string replaces the digits, so 100 gives that string and 42 gives
     * "42".
     */
    val countText: RxObservableField<String> =
        RxObservableField(count.asObservable().map { requests ->
            if (requests > 99) resourceProvider.getString(2131887762) else requests.toString()
        })

    val countDescription: RxObservableField<String> =
        RxObservableField(count.asObservable().map { requests ->
            if (requests > 0)
                resourceProvider.getString(
                    2131887573,
                    requests.formatCount()
                )
            else ""
        })

    val hasItems: RxObservableField<Boolean> =
        RxObservableField(count.asObservable().map(PositiveCount::invoke))
    val isLoading: ObservableField<Boolean> = ObservableField(false)
    private val isEmpty: RxObservableField<Boolean> = RxObservableField(true)
    /**
     * True when count is zero or below or the list is empty, so a count of 3 with an empty list
     * still shows the empty state.
     */
    val showEmptyState: RxObservableField<Boolean> = RxObservableField(
        Observable.combineLatest(
            count.asObservable(),
            isEmpty.asObservable(),
            BiFunction<Int, Boolean, Boolean> { requests, isListEmpty ->
                requests <= 0 || isListEmpty
            })
    )
    private val itemSpacing = resourceProvider.getDimension(2131165403)

    // Outer spacing only on the first and the last item
    val itemMargins: (Int, Int) -> Margins = { idx, size ->
        when {
            idx == 0 -> Margins(itemSpacing.toInt(), 0, 0, 0)
            // A single item (idx 0, size 1) gets only the leading margin, because the first branch
            // wins.
            size == idx + 1 -> Margins(0, 0, itemSpacing.toInt(), 0)
            else -> Margins(0, 0, 0, 0)
        }
    }

    // Binding variable id and item layout
    val itemBinding: ItemBinding<RequestCenterItemVM> = ItemBinding.of<RequestCenterItemVM> { itemBinding, _, _ ->
        itemBinding.set(41, 2131558491)
    }

    fun setItems(
        list: ArrayList<RequestCenterItemVM>
    ) {
        allItems.clear()
        visibleItems.clear()
        allItems.addAll(list)
        // Only the first five items are shown, so seven items leave indexes 0 to 4 visible.
        if (allItems.size > maxVisible)
            visibleItems.addAll(allItems.subList(0, maxVisible))
        else
            visibleItems.addAll(allItems)
        isEmpty.set(allItems.isEmpty())
    }

    val showMore: RxObservableField<Boolean> = RxObservableField(count.asObservable().map(CountOverFive::invoke))

    val loaded = ObservableBoolean(false)

    fun removeItem(itemVM: RequestCenterItemVM) {
        allItems.remove(itemVM)
        visibleItems.remove(itemVM)
        // When count is null, the list size after removal is used as the base for the decrement.
        val value = count.get() ?: allItems.size
        count.set(value - 1)
        // With at least five items left, appends the item now at index four, so a removal from the
        // visible five keeps five shown.
        if (allItems.size >= maxVisible)
            visibleItems.add(allItems[maxVisible - 1])
        isEmpty.set(allItems.isEmpty())
    }
}
