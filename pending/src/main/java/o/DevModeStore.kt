package o

import android.content.Context

class DevModeStore private constructor(context: Context) :
    MmkvStore(context, "d11-app-dev-mode") {

    companion object {
        private var instance: DevModeStore? = null

        @JvmStatic
        fun getInstance(context: Context): DevModeStore =
            instance ?: synchronized(this) {
                // The first caller's context is kept for the life of the process; later contexts
                // are ignored.
                instance ?: DevModeStore(context = context).also { instance = it }
            }
    }
}
