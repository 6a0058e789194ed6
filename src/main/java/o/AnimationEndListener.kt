package o

/** Told when a view animation started from a binding adapter has ended. */
interface AnimationEndListener {
    fun onAnimationEnd()
}
