package o

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * Chat messages grouped in sections (one per day), kept in key order; the section list is
 * observable so a bound list shows sections as they are added or removed.
 */
class SectionedMessageList<K : Comparable<K>, V> {
    private val sectionList: ObservableArrayList<Section<K, V>> = ObservableArrayList()

    /** The sections in key order (the live list). */
    val values: List<Section<K, V>>
        get() = sectionList

    fun sections(): ObservableList<Section<K, V>> = sectionList

    /** The section for [key], made and put in key order when there is none yet. */
    operator fun get(key: K): Section<K, V> {
        sectionList.firstOrNull { it.key == key }?.let { return it }
        val section = Section<K, V>(key)
        val index = sectionList.indexOfFirst { it.key > key }
        if (index < 0) sectionList.add(section) else sectionList.add(index, section)
        return section
    }

    /** Appends [item] to [section], putting the section in the list when it is not there. */
    fun add(section: Section<K, V>, item: V) {
        if (!sectionList.contains(section)) {
            val index = sectionList.indexOfFirst { it.key > section.key }
            if (index < 0) sectionList.add(section) else sectionList.add(index, section)
        }
        section.addAllItems(listOf(item))
    }

    fun clear() {
        sectionList.clear()
    }

    /** Index of the first held message among all loaded ones: the list keeps every loaded section, so 0. */
    fun offset(): Int = 0

    /** The number of messages in all sections. */
    fun count(): Int = sectionList.sumOf { it.items.size }

    val size: Int
        get() = count()

    fun isEmpty(): Boolean = count() == 0

    fun isNotEmpty(): Boolean = !isEmpty()

    /** The last message of the last non-empty section. */
    fun lastItem(): V? = sectionList.lastOrNull { !it.isEmpty }?.items?.lastOrNull()

    /** The newest message (the list is in time order). */
    fun latest(): V? = lastItem()
}
