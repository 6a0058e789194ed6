package o

/**
 * State of the launcher's home: whether the JS home tab shows and whether its bottom tabs are up.
 */
class HomeController {
    var isHomeVisible: Boolean = true
    var isBottomTabsReady: Boolean = false
}
