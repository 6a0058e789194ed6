package common

/** Implemented by the application: whether debug aids (such as test content descriptions) are on. */
interface DebugFlagProvider {
    fun isDebugFlagEnabled(): Boolean
}
