/*
 * Assembles a ReproScreenshotsCacheDirectory from the ordered executor and three function objects:
 * one that gives the application context, one that maps a context to the attachments directory,
 * and AppLaunchIDProvider.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.AppLaunchIDProvider
import com.instabug.library.visualusersteps.ReproScreenshotsCacheDirectory

internal object ReproScreenshotsCacheDirFactory : () -> ReproScreenshotsCacheDirectory {
    override fun invoke(): ReproScreenshotsCacheDirectory {
        return ReproScreenshotsCacheDirectory(
            CoreServiceLocator.getOrderedExecutor(),
            ApplicationContextReference,
            AttachmentDirectoryReference,
            AppLaunchIDProvider
        )
    }
}
