package common

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A fragment pager adapter whose pages belong to one event ([eventId]); an EventsViewPager reports
 * each page shown under that event. The pages are made from [items], one page per item.
 */
abstract class EventsFragmentStatePagerAdapter<T>(
    fragmentManager: FragmentManager,
    val eventId: String?
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    protected val items: MutableList<T> = ArrayList()

    /** Replaces the pages' items and redraws the pager. */
    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size
}
