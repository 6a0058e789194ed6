package o

/**
 * A package of native modules and view managers added to the React host.
 */
typealias AppPackage = com.facebook.react.ReactPackage
