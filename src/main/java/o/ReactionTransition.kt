/*
 * Closed set of reaction transition kinds: one bound to a view, forward or reverse over an integer
 * pair, and a default.
 */
package o

import com.app.dream11.reaction.views.ReactionView

sealed class ReactionTransition {

    class ViewTransition(val view: ReactionView) : ReactionTransition()
    /**
     * Forward and Reverse share the pair field; only the subclass marks direction.
     */
    sealed class PairTransition(val pair: Pair<Int, Int>) : ReactionTransition() {
        class Forward(path: Pair<Int, Int>) : PairTransition(path)
        class Reverse(path: Pair<Int, Int>) : PairTransition(path)
    }

    object Default : ReactionTransition()
}
