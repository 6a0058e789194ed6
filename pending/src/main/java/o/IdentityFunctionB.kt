package o

/**
 * Built like IdentityFunctionA, but held in its own property.
 */
internal val IdentityFunctionB: (Any?) -> Any? = ::identity
