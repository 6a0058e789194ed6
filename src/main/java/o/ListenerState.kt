/*
 * Holds an optional state-change listener and a mutable counter, open for subclassing.
 */
package o

open class ListenerState {
    var listener: StateChangedListener? = null

    var count = 0
}
