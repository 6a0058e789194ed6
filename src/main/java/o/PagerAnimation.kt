package o

/**
 * The animated onboarding pager shown on empty screens (e.g. the empty chat list): it reports the
 * slide it moved to.
 */
interface PagerAnimation {
    fun interface OnPageSelectedListener {
        fun onPageSelected(slidePosition: Int)
    }
}
