package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import common.Storage
import o.ApplicationHolder

/**
 * Provider that supplies the Storage from ServiceFactory for D11ReactJSIModuleImpl.d11Storage.
 */
internal object D11ReactJSIModuleImplD11StorageClosure2 : () -> Storage {

    /**
     * Invokes the provider to get the Storage instance.
     *
     * @return Storage instance from the device services of ServiceFactory
     */
    override fun invoke(): Storage {
        // The storage is resolved through the whole service chain on each call, with nothing
        // cached.
        return Storage(ApplicationHolder.getApplication())
    }
}
