package reactions

import android.content.Context
import o.ReactionModel

/**
 * Settings of a reaction picker: its reactions, the size of each icon, the gap around them and
 * how the row is placed.
 */
class ReactionsConfig(val context: Context, private val reactions: List<ReactionModel>) {
    var itemWidth: Int = 0
    var itemHeight: Int = 0
    var spacing: Int = 0

    /** Whether the row may be shown below the anchor when there is no room above. */
    var isFlipEnabled: Boolean = true
    var isHapticsEnabled: Boolean = false
    var isCenterAligned: Boolean = false
        private set

    fun setCenterAligned(centerAligned: Boolean) {
        isCenterAligned = centerAligned
    }

    fun reactions(): List<ReactionModel> = reactions
}
