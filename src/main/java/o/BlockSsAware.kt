package o

/**
 * Marks a screen on which screenshots are blocked (the window is kept FLAG_SECURE), such as the
 * full-screen image opened with FULL_SCREEN_IMAGE_WITH_BLOCK_SS.
 */
interface BlockSsAware
