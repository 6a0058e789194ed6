package com.instabug.library.di

import com.instabug.apm.di.InterceptorsServiceLocator
import com.instabug.library.apm_network_log_repository.NetworkLogRepository
import com.instabug.library.apm_network_log_repository.NetworkLogRepositoryImpl
import com.instabug.library.apm_okhttp_event_listener.NetworkTimeProvider
import com.instabug.library.apm_okhttp_event_listener.OkHttpEventListener
import com.instabug.library.apm_okhttp_event_listener.OkHttpEventListenerImpl

object ApmDependencyProvider {

    /**
     * The same instance of networkLogRepository is shared across all components
     * within the same process.
     */
    @Volatile
    private var repositoryInstance: NetworkLogRepository? = null

    // Use Double-Checked Locking to safely initialize the repository instance.
    // Lazy initialization ensures that the repository is only created when needed.
    @JvmStatic
    fun getLogRepository(): NetworkLogRepository {
        // Uses the APM service locator's shared lock, so creation never overlaps other code
        // holding that lock.
        return repositoryInstance ?: synchronized(InterceptorsServiceLocator.apmServiceLocatorLock) {
            // A property reference is passed, so the sanitizer's current value is read on each
            // call rather than captured here.
            repositoryInstance ?: NetworkLogRepositoryImpl(InterceptorsServiceLocator::okHttpSanitizer).also {
                repositoryInstance = it
            }
        }
    }

    @JvmStatic
    fun getNetworkEventListener(): OkHttpEventListener {
        // Builds a new listener on every call, but all of them share the one repository.
        return OkHttpEventListenerImpl(
            InterceptorsServiceLocator::postNetworkLoggingTask,
            NetworkTimeProvider(),
            getLogRepository()
        )
    }
}
