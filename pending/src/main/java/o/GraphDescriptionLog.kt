package o

/**
 * Only joins three supertypes and nests an empty Factory class.
 */
interface GraphDescriptionLog : Capability<Any>, RunTag,
    LogVerbosity {
    class Factory
}
