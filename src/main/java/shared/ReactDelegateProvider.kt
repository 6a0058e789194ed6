package shared

/** Implemented by an application that hosts React Native. */
interface ReactDelegateProvider {
    val delegate: ReactDelegate
}
