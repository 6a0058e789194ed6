package o

import com.alralin.commons.AuthModel

/** The request of the card payment in progress, kept for the pages and events that follow it. */
object AuthModelStore {
    @Volatile
    var current: AuthModel? = null
        private set

    fun update(model: AuthModel) {
        current = model
    }
}
