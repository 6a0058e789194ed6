package o

/**
 * Raised when the provider answers that the user has not given consent yet: the screen that hosts
 * the sign-in flow sets [listener] and opens the consent page when it fires.
 */
object ConsentPrompt {
    @Volatile
    var listener: (() -> Unit)? = null

    fun show() {
        listener?.invoke()
    }
}
