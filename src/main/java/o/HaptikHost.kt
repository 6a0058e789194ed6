package o

/**
 * The app's React host for embedded React screens (fragments): whether embedded React is on and
 * the React instance those screens attach to.
 */
interface HaptikHost {
    val isWebViewEnabled: Boolean
    val reactInstance: HaptikReactInstance?
}
