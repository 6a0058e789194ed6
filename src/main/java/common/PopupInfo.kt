package common

/** The device's popup registry: one per process. */
class PopupInfo private constructor() {
    companion object {
        private val INSTANCE = PopupInfo()

        @JvmStatic
        fun getInstance(): PopupInfo = INSTANCE
    }
}
