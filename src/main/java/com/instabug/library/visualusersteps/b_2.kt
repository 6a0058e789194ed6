package com.instabug.library.visualusersteps

import com.instabug.library.SpansCacheDirectory
import com.instabug.library.screenshot.ScreenshotCaptor
import com.instabug.library.util.threading.OrderedExecutorService

/**
 * The visual user steps: the screenshot captor, the repro screenshots folders (resolved from the
 * locator when this is built) and the ordered executor their work runs on.
 */
internal class b_2(
    private val captor: ScreenshotCaptor,
    private val screenshotsDirectory: SpansCacheDirectory,
    private val executor: OrderedExecutorService,
)
