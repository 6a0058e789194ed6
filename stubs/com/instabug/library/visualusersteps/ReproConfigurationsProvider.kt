// Stand-in for Instabug's ReproConfigurationsProvider (SDK code, not served): written from the callers in this repo.
package com.instabug.library.visualusersteps

/**
 * The repro-steps configuration the crash modules read; callers in this build only pass it on, so it
 * declares no members.
 */
interface ReproConfigurationsProvider
