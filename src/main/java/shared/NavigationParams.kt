package shared

/**
 * Options sent with a native navigation to a React route (ReactHomeActivity.navigateTo): whether
 * the route change animates and whether the home tabs show on the new route.
 */
data class NavigationParams(val animate: Boolean, val showBottomTabs: Boolean) {
    companion object {
        /** An animated navigation that keeps the home tabs. */
        @JvmStatic
        fun defaultParams(): NavigationParams = NavigationParams(animate = true, showBottomTabs = true)
    }
}
