/*
 * Passes the response built by ResultIntents.toResponse to the listener it was given, each time it
 * runs.
 */
package o

import com.alralin.commons.ResponseListener

class ActionModeListenerLauncher internal constructor(
    private val listener: ResponseListener<String>,
) : () -> Unit {

    override fun invoke() = launch()

    fun launch() {
        listener.onEvent(ResultIntents.toResponse())
    }
}
