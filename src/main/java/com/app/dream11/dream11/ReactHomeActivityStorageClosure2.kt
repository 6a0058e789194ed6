/*
 * Fetches storage from the application component again on each invocation.
 */
package com.app.dream11.dream11

import o.Storage

internal object ReactHomeActivityStorageClosure2 : () -> Storage {
    override fun invoke(): Storage = DreamApplication.appComponent().storage()
}
