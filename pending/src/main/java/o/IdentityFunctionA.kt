package o

/**
 * A single shared reference to identity, typed as an untyped function.
 */
internal val IdentityFunctionA: (Any?) -> Any? = ::identity
