package o

import com.app.dream11.R
import com.app.dream11.chat.viewmodels.UserGlRankVm
import common.BindingListAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The group leaderboard band: a header row followed by the rank rows. Each row is bound as the
 * variable (id 53) the rank row bindings take, in the layout its rank row type asks for.
 */
class LeaderboardAdapter<T> : BindingListAdapter<T>() {
    private var header: T? = null
    private var rows: List<T> = emptyList()

    init {
        setItemBinding(ItemBinding.of { itemBinding, _, item -> itemBinding.set(53, layoutOf(item)) })
    }

    fun submitHeader(item: T) {
        header = item
        setItems(listOfNotNull(header) + rows)
    }

    fun submitItems(items: List<T>) {
        rows = items
        setItems(listOfNotNull(header) + rows)
    }

    private fun layoutOf(item: T): Int = when ((item as? UserGlRankVm)?.type) {
        UserGlRankVm.TYPE.TYPE_SINGLE_ITEM -> R.layout.layout_group_leaderboard_single_row
        UserGlRankVm.TYPE.TYPE_VIEW_ALL -> R.layout.layout_group_leaderboard_view_all
        UserGlRankVm.TYPE.TYPE_EMPTY -> R.layout.layout_group_leaderboard_empty_state
        else -> R.layout.layout_group_leaderboard_row
    }
}
