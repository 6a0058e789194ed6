package o

/** The end of a window animation, as the registry's shared [AttachedWindow] reports it. */
interface AnimationEnd
