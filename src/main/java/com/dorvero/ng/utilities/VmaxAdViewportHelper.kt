/*
 * startObservation first detaches from any earlier view. It then registers scroll and
 * global-layout listeners on the new view's tree observer and checks visibility at once. Every
 * check recomputes visibility, and only a change of state triggers callbacks, so enter and exit
 * always alternate. enteredOnce is never reset, so the first-time callback fires once per helper,
 * even across views. stopObservation does not reset inViewport, so a new view observed while the
 * old one counted as inside gets no enter until it has left once. Call stopObservation before
 * dropping the helper, to unregister its listeners.
 */
package com.dorvero.ng.utilities

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.dorvero.ng.interfaces.VmaxViewportListener

/**
 * Watches whether an ad's view is on screen (at least half visible) and tells the listener when
 * it enters (the first time, and each time after) or leaves the viewport.
 */
class VmaxAdViewportHelper(private val listener: VmaxViewportListener) {
    private var view: View? = null
    private var inViewport = false
    private var enteredOnce = false
    private val rect = Rect()

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { check() }
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { check() }

    fun startObservation(view: View) {
        stopObservation()
        this.view = view
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        check()
    }

    fun stopObservation() {
        view?.viewTreeObserver?.let {
            // A dead observer throws if listeners are removed from it, so removal is only
            // attempted while it is alive.
            if (it.isAlive) {
                it.removeOnScrollChangedListener(scrollListener)
                it.removeOnGlobalLayoutListener(layoutListener)
            }
        }
        view = null
    }

    private fun check() {
        val v = view ?: return
        // Half-visible rule: a 200x100 view has area 20000. A visible rect of 200x50 gives 10000*2
        // = 20000, which passes; 200x49 fails. Long math avoids overflow on large views. width > 0
        // keeps a zero-size view from passing 0 >= 0.
        val visible = v.isShown && v.getGlobalVisibleRect(rect) &&
            rect.width().toLong() * rect.height() * 2 >= v.width.toLong() * v.height && v.width > 0
        // On the first entry, entersFirstTimeInViewport is called before viewEntereredViewport.
        if (visible && !inViewport) {
            inViewport = true
            if (!enteredOnce) {
                enteredOnce = true
                listener.entersFirstTimeInViewport()
            }
            listener.viewEntereredViewport()
        } else if (!visible && inViewport) {
            inViewport = false
            listener.viewExitedViewport()
        }
    }
}
