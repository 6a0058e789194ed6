package o

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DiffUtil

/**
 * A bindable list that replaces its content item by item: items the callback finds the same (with
 * the same content) are kept in place, changed ones are set, the rest are removed or appended, so
 * bound views hear only of the positions that changed.
 */
class ObservableList<T : Any>(private val callback: DiffUtil.ItemCallback<T>) : ObservableArrayList<T>() {

    fun replaceAll(newItems: List<T>) {
        val common = minOf(size, newItems.size)
        for (i in 0 until common) {
            val old = get(i)
            val new = newItems[i]
            if (!(callback.areItemsTheSame(old, new) && callback.areContentsTheSame(old, new))) {
                set(i, new)
            }
        }
        while (size > newItems.size) {
            removeAt(size - 1)
        }
        if (newItems.size > size) {
            addAll(newItems.subList(size, newItems.size))
        }
    }
}
