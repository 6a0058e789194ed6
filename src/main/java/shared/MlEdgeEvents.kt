/*
 * Defines the events that the on-device ML module reports and the string wrappers that carry their
 * values. Each concrete event takes one wrapper type per property. Its properties method unwraps
 * them into a map keyed by fixed strings, which GoldAnalyticsInfra.Managers.trackEvent logs
 * together with eventName. Because each value has its own wrapper class, passing constructor
 * arguments in the wrong order fails to compile.
 */
package shared

/**
 * Analytics events of the on-device ML module (model runs, ABI and .so install details), as
 * MlEdgeUtils logs them through GoldAnalyticsInfra. Each property is a small typed value; an
 * event is sent under its class name with its properties.
 */
abstract class MlEdgeEvent {
    /**
     * Read from the runtime class, so renaming an event class renames the event that analytics
     * receives. An anonymous subclass would yield an empty name.
     */
    val eventName: String
        get() = javaClass.simpleName

    /**
     * Each event writes its keys out as literals, and they do not follow the Kotlin property
     * names, so renaming a property keeps the logged key.
     */
    abstract fun properties(): Map<String, Any?>
}

/** One string property of an ML event. */
open class MlEdgeValue(val value: String) {
    /**
     * Returns the raw text, so a wrapper placed in a string template prints just its value.
     */
    override fun toString(): String = value
}

/**
 * Each wrapper below only tags a string with its role and adds no checks or formatting.
 */
class FailureMessage(value: String) : MlEdgeValue(value)
class FailureCause(value: String) : MlEdgeValue(value)
class ModelId(value: String) : MlEdgeValue(value)
class ModelName(value: String) : MlEdgeValue(value)
class PackageHash(value: String) : MlEdgeValue(value)
class PredictionSessionId(value: String) : MlEdgeValue(value)
/** The ML session id of a model event. */
class TooltipCompatHandlerClosure2(value: String) : MlEdgeValue(value)
class Status(value: String) : MlEdgeValue(value)
class Matrix(value: String) : MlEdgeValue(value)
class ArchitectureName(value: String) : MlEdgeValue(value)
class ArchitectureSupportedAbis(value: String) : MlEdgeValue(value)
class SupportedAbis(value: String) : MlEdgeValue(value)
class InstalledAbi(value: String) : MlEdgeValue(value)
class NativeLibDir(value: String) : MlEdgeValue(value)
class AbiName(value: String) : MlEdgeValue(value)
class LocalStorageString(value: String) : MlEdgeValue(value)
class NativeLibDirPath(value: String) : MlEdgeValue(value)
class SoDownloadPath(value: String) : MlEdgeValue(value)
class SoloadPath(value: String) : MlEdgeValue(value)
class ArtifactName(value: String) : MlEdgeValue(value)
class SoDeleteDir(value: String) : MlEdgeValue(value)
/** The device's supported ABIs, comma separated. */
class SearchViewSearchAutoCompleteClosure(value: String) : MlEdgeValue(value)
class DefaultLibPath(value: String) : MlEdgeValue(value)
class NewElements(value: String) : MlEdgeValue(value)
class NativeLibraryElements(value: String) : MlEdgeValue(value)
class DefaultNativeLibPath(value: String) : MlEdgeValue(value)
class InstalledArtifacts(installedArtifacts: String) : MlEdgeValue(installedArtifacts)
class AsyncInstalledArtifacts(asyncInstalledArtifacts: String) : MlEdgeValue(asyncInstalledArtifacts)

/** A model load or run, with its outcome. */
class ModelLoadEvent(
    val failureMessage: FailureMessage,
    val failureCause: FailureCause,
    val modelId: ModelId,
    val modelName: ModelName,
    val packageHash: PackageHash,
    val predictionSessionId: PredictionSessionId,
    val mlSessionId: TooltipCompatHandlerClosure2,
    val status: Status,
    val matrix: Matrix
) : MlEdgeEvent() {
    // All nine fields are always present in the map, so a consumer tells outcomes apart by the
    // status value rather than by which keys exist.
    override fun properties(): Map<String, Any?> = mapOf(
        "failureMessage" to failureMessage.value,
        "failureCause" to failureCause.value,
        "modelId" to modelId.value,
        "modelName" to modelName.value,
        "packageHash" to packageHash.value,
        "predictionSessionId" to predictionSessionId.value,
        "mlSessionId" to mlSessionId.value,
        "status" to status.value,
        "matrix" to matrix.value
    )
}

/** The device's architecture when no .so is offered for it. */
class ArchitectureEvent(
    val architecture: ArchitectureName,
    val supportedABIs: ArchitectureSupportedAbis
) : MlEdgeEvent() {
    override fun properties(): Map<String, Any?> =
        mapOf("architecture" to architecture.value, "supportedABIs" to supportedABIs.value)
}

/**
 * The nativeLibDirPath key here holds a NativeLibDir wrapper, while LibraryPathEvent fills the
 * same key from a NativeLibDirPath, so both reach analytics under one name.
 */
class AbiEvent(
    val supportedAbis: SupportedAbis,
    val installedAbi: InstalledAbi,
    val nativeLibDirPath: NativeLibDir,
    val abiName: AbiName
) : MlEdgeEvent() {
    override fun properties(): Map<String, Any?> = mapOf(
        "supportedAbis" to supportedAbis.value,
        "installedAbi" to installedAbi.value,
        "nativeLibDirPath" to nativeLibDirPath.value,
        "abiName" to abiName.value
    )
}

class LibraryPathEvent(
    val localStorageString: LocalStorageString,
    val nativeLibDirPath: NativeLibDirPath,
    val soDownloadPath: SoDownloadPath,
    val soloadPath: SoloadPath
) : MlEdgeEvent() {
    override fun properties(): Map<String, Any?> = mapOf(
        "localStorageString" to localStorageString.value,
        "nativeLibDirPath" to nativeLibDirPath.value,
        "soDownloadPath" to soDownloadPath.value,
        "soloadPath" to soloadPath.value
    )
}

class SoDeleteEvent(
    val artifactName: ArtifactName,
    val soDeleteDir: SoDeleteDir
) : MlEdgeEvent() {
    override fun properties(): Map<String, Any?> =
        mapOf("artifactName" to artifactName.value, "soDeleteDir" to soDeleteDir.value)
}

/**
 * abiList is sent under that key, although its wrapper type is
 * SearchViewSearchAutoCompleteClosure.
 */
class AbiListEvent(
    val abiList: SearchViewSearchAutoCompleteClosure,
    val defaultLibPath: DefaultLibPath
) : MlEdgeEvent() {
    override fun properties(): Map<String, Any?> =
        mapOf("abiList" to abiList.value, "defaultLibPath" to defaultLibPath.value)
}

/**
 * The defaultLibPath key carries a DefaultNativeLibPath wrapper here, whereas AbiListEvent fills
 * the same key from DefaultLibPath.
 */
class ElementsEvent(
    val newElements: NewElements,
    val nativeLibraryElements: NativeLibraryElements,
    val defaultLibPath: DefaultNativeLibPath
) : MlEdgeEvent() {
    override fun properties(): Map<String, Any?> = mapOf(
        "newElements" to newElements.value,
        "nativeLibraryElements" to nativeLibraryElements.value,
        "defaultLibPath" to defaultLibPath.value
    )
}

/**
 * Sends its one value as a single-key map. AsyncInstalledArtifactsEvent below has the same shape
 * under its own key and event name.
 */
class InstalledArtifactsEvent(val installedArtifacts: InstalledArtifacts) : MlEdgeEvent() {
    override fun properties(): Map<String, Any?> = mapOf("installedArtifacts" to installedArtifacts.value)
}

class AsyncInstalledArtifactsEvent(val asyncInstalledArtifacts: AsyncInstalledArtifacts) : MlEdgeEvent() {
    override fun properties(): Map<String, Any?> =
        mapOf("asyncInstalledArtifacts" to asyncInstalledArtifacts.value)
}
