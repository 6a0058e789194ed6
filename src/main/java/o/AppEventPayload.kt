package o

/**
 * What an app-wide event carries; [Basic.Empty] for events that are their name alone.
 */
sealed class AppEventPayload {
    sealed class Basic : AppEventPayload() {
        class Empty : Basic()
    }
}
