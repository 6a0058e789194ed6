package common

/**
 * Where a reaction picker is in its show/hide cycle: moving in or out (with the vertical offset
 * path the animation runs from first to second), or shown and waiting for a pick.
 */
sealed class ReactionVisibility {
    object Shown : ReactionVisibility()

    sealed class State(val path: Pair<Int, Int>) : ReactionVisibility() {
        class Show(path: Pair<Int, Int>) : State(path)
        class Hide(path: Pair<Int, Int>) : State(path)
    }
}
