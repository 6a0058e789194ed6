package o

import `in`.dortarix.services.HyperServices

/**
 * Builds a HyperServices instance from the application; gives null when AppProvider has no
 * application yet.
 */
object BuildComponentsClosure2 : Function0<HyperServices?> {
    override fun invoke(): HyperServices? {
        return AppProvider.application?.let { HyperServices(it) }
    }
}
