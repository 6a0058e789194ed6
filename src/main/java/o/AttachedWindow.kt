package o

/**
 * The window the feature registry's features share (one instance for all of them); [T] is the kind
 * of event it reports to them, e.g. [AnimationEnd].
 */
interface AttachedWindow<out T>
