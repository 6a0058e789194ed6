package o

import `in`.dortarix.services.HyperServices

/**
 * Builds a HyperServices instance from the application; gives null when ApplicationHolder has no
 * application yet.
 */
object BuildComponentsClosure2 : Function0<HyperServices?> {
    override fun invoke(): HyperServices? {
        return ApplicationHolder.getApplication()?.let { HyperServices(it) }
    }
}
