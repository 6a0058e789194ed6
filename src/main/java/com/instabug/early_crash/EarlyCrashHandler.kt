/*
 * Drives early-crash handling from module lifecycle and SDK core events. Every operation is posted
 * to one ordered IO queue, so the crashEnabled snapshot and cache actions never interleave. At
 * start, the enabled state decides whether cached early crashes are saved and sent, or cleared.
 * Later, network activation retries sending. Feature updates and fetched configs re-check the
 * state and clear the cache when reporting turns off.
 */
package com.instabug.early_crash

import android.content.Context
import com.instabug.commons.ModuleLifecycle
import com.instabug.early_crash.di.EarlyCrashLocator
import com.instabug.early_crash.threading.OperationExecutor
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

internal class EarlyCrashHandler : ModuleLifecycle {

    override fun attachContext(context: Context) {
    }

    /**
     * Runs as a queued task; it snapshots the current enabled state before acting on it.
     */
    override fun startAnr(context: Context) {
        runOrScheduleOp {
            crashEnabled = EarlyCrashLocator.configs.isCrashReportingEnabled()
            startCrashCollection()
        }
    }

    /**
     * Last seen crash reporting state, starting true; only read or written inside operations
     * posted to the ordered queue.
     */
    private var crashEnabled = true

    private fun startCrashCollection() {
        if (crashEnabled) {
            // Saves with the in-memory flag on the ordered executor, then sends pending early
            // crashes.
            EarlyCrashLocator.cacheHandler.save(
                EarlyCrashLocator.configs.isEnabledInMemory(),
                OperationExecutor.orderedExecutor
            )
            EarlyCrashLocator.createCrashSender().invoke()
        } else {
            EarlyCrashLocator.cacheHandler.clear(OperationExecutor.orderedExecutor)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onRelease() {
    }

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            // Sends only if the last snapshot says reporting is enabled.
            IBGSdkCoreEvent.NetworkActivated -> {
                runOrScheduleOp {
                    if (crashEnabled) {
                        EarlyCrashLocator.createCrashSender().invoke()
                    }
                }
            }

            is IBGSdkCoreEvent.Features.Updated -> {
                runOrScheduleOp {
                    checkEnableDiskCache()
                }
            }

            is IBGSdkCoreEvent.FeaturesFetched -> {
                runOrScheduleOp {
                    // Parsing runs before the check so the check sees the newly fetched
                    // configuration.
                    EarlyCrashLocator.configurations.parseConfig(sdkCoreEvent.response)
                    checkEnableDiskCache()
                }
            }

            else -> {}
        }
    }

    // Lifecycle operations run in order on a dedicated IO queue.
    private fun runOrScheduleOp(operation: () -> Unit) {
        PoolProvider.postOrderedIOTask("early-crashes-lifecycle-op-exec") { operation() }
    }

    // Clears the cached early crashes only when crash reporting switches to disabled.
    private fun checkEnableDiskCache() {
        val isCrashReportingEnabled = EarlyCrashLocator.configs.isCrashReportingEnabled()
        // A state change is acted on only once. Example: snapshot true and now false sets it false
        // and clears the cache; snapshot false and now true only updates the snapshot, with no
        // save or send here.
        if (isCrashReportingEnabled == crashEnabled) {
            return
        }
        crashEnabled = isCrashReportingEnabled
        if (!isCrashReportingEnabled) {
            EarlyCrashLocator.cacheHandler.clear(OperationExecutor.orderedExecutor)
        }
    }
}
