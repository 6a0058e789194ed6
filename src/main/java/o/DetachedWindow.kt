package o

/** The single detached-window object that DetachedWindowProvider hands out. */
object DetachedWindow : AttachedWindow<AnimationEnd>
