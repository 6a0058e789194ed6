package o

import `in`.dortarix.services.HyperServices
import o.ApplicationHolder as AppProvider

/**
 * Builds a HyperServices instance from the application; gives null when AppProvider has no
 * application yet.
 */
object BuildComponentsClosure2 : Function0<HyperServices?> {
    override fun invoke(): HyperServices? {
        return AppProvider.getApplication()?.let { HyperServices(it) }
    }
}
