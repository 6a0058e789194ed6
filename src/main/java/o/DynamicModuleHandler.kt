/*
 * Gives the ML module its file downloader and a handler that works through artifacts one at a
 * time, each loaded from a kept copy or downloaded first. Success is reported after the last one,
 * and the first failure stops the chain and reports it. Installed versions are a JSON map in
 * private preferences, read anew before each check and write.
 */
package o

import android.content.Context
import com.app.dream11.dream11.ArtifactMetaData
import com.app.dream11.react.InHouseMLException
import com.garmeza.feature.downloader.DownloadState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import downloader.DownloadController
import downloader.DownloadListener
import downloader.DownloadRequest
import downloader.FileDownloader
import com.garmeza.react.InstabugCustomTrace
import shared.AbiInfoProvider
import shared.MlEdgeUtils
import java.io.File

/** The downloader the ML module fetches its run-time artifacts with. */
fun createDownloadApi(): DownloadController = FileDownloader()

/**
 * Fetches and installs the native libraries the ML runtime loads at run time (.so artifacts) for
 * one module name: each artifact comes from <baseUrl>/<name>.<ext> into
 * <filesDir>/mledge_<abi>/, is loaded into the process, and is recorded in the
 * "installed_artifacts_so" preference (name -> app version). A copy installed for this app
 * version is loaded without downloading again; prepare deletes copies of other app versions.
 * Ends the artifact download trace when the download succeeds or fails.
 */
class DynamicModuleHandler(
    context: Context,
    private val downloadApi: DownloadController,
    private val baseUrl: String
) {
    private val context: Context = context.applicationContext ?: context
    private val prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val appVersion: String
        get() = AbiInfoProvider.getInstance(context).appVersionName

    // Does nothing when the module was never recorded or was recorded for the current app version.
    // Otherwise it deletes every file named <module>.* in each mledge_ directory, across all ABIs,
    // and drops the record so the next download fetches the module anew.
    fun prepare(moduleName: String) {
        val installed = installedVersions()
        val version = installed[moduleName] ?: return
        if (version == appVersion) return
        context.filesDir.listFiles { file -> file.isDirectory && file.name.startsWith(DIRECTORY_PREFIX) }
            ?.forEach { dir ->
                dir.listFiles { file -> file.name.startsWith("$moduleName.") }?.forEach { it.delete() }
                MlEdgeUtils.logSoDelete(dir.path, moduleName)
            }
        installed.remove(moduleName)
        saveInstalled(installed)
    }

    /** [headers] are extra request headers; the file downloader sends none. */
    fun download(
        artifacts: List<ArtifactMetaData>,
        headers: Map<String, String>,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Copies the list so the caller's list is not consumed as next removes items from the
        // front.
        next(ArrayList(artifacts), onSuccess, onError)
    }

    private fun next(remaining: ArrayList<ArtifactMetaData>, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // An empty list ends the chain. With no artifacts at all, success is reported at once,
        // after logging and ending the trace.
        val artifact = remaining.removeFirstOrNull() ?: run {
            MlEdgeUtils.logInstalledArtifacts(prefs)
            InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKArtifactDownloadTrace)
            onSuccess()
            return
        }
        // Example: artifactName lib, extension so and abiName arm64-v8a give
        // <filesDir>/mledge_arm64-v8a/lib.so, which also becomes the artifact's storage path.
        val directory = DIRECTORY_PREFIX + artifact.platformArchitecture.abiName
        val fileName = artifact.artifactName + "." + artifact.artifactType.extension
        val file = File(File(context.filesDir, directory), fileName)
        artifact.storagePath = file.path
        // The kept copy is reused only when the file exists and the recorded version equals the
        // artifact's own appVersion. A mismatch or a missing record goes to download.
        if (file.isFile && installedVersions()[artifact.artifactName] == artifact.appVersion) {
            install(artifact, file, remaining, onSuccess, onError)
            return
        }
        // A trailing slash on baseUrl is dropped so the url has one separator: base/ and lib.so
        // give base/lib.so.
        val url = baseUrl.trimEnd('/') + "/" + fileName
        downloadApi.enqueue(DownloadRequest(context, url, directory, fileName), object : DownloadListener {
            override fun onStateChanged(state: DownloadState, message: String?) {
                // States other than complete, error and cancel are ignored. The chain goes on from
                // this callback only when the download completes.
                when (state) {
                    DownloadState.COMPLETE -> {
                        artifact.isDownloaded = true
                        install(artifact, file, remaining, onSuccess, onError)
                    }
                    DownloadState.ERROR, DownloadState.CANCEL -> fail(
                        InHouseMLException("Error in downloading $fileName from $url: ${message ?: state.name}"),
                        onError
                    )
                    else -> Unit
                }
            }
        })
    }

    private fun install(
        artifact: ArtifactMetaData,
        file: File,
        remaining: ArrayList<ArtifactMetaData>,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        try {
            // The library is loaded before its version is recorded, so a file that fails to load
            // is never marked installed.
            System.load(file.absolutePath)
            System.setProperty("onnxruntime.native.path", file.parent ?: "")
            artifact.isInstalled = true
            saveInstalled(installedVersions().apply { put(artifact.artifactName, artifact.appVersion) })
            MlEdgeUtils.logLibraryPaths(
                context.applicationInfo.nativeLibraryDir ?: "",
                prefs.getString(KEY_INSTALLED, null) ?: "",
                file.absolutePath,
                file.parent ?: ""
            )
        } catch (t: Throwable) {
            // Deleting the file that failed to load makes the next run download it again. The
            // remaining artifacts are not processed.
            file.delete()
            fail(InHouseMLException("Error in installing ${file.name}: ${t.localizedMessage}"), onError)
            return
        }
        next(remaining, onSuccess, onError)
    }

    private fun fail(error: Throwable, onError: (Throwable) -> Unit) {
        InstabugTracer.endTrace(InstabugCustomTrace.MLEdgeSDKArtifactDownloadTrace)
        onError(error)
    }

    private fun installedVersions(): HashMap<String, String> {
        // Missing or unreadable JSON gives an empty map, which treats every artifact as not
        // installed.
        val json = prefs.getString(KEY_INSTALLED, null) ?: return HashMap()
        return try {
            Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type) ?: HashMap()
        } catch (e: Exception) {
            HashMap()
        }
    }

    private fun saveInstalled(installed: Map<String, String>) {
        prefs.edit().putString(KEY_INSTALLED, Gson().toJson(installed)).apply()
    }

    companion object {
        private const val PREFS = "mledge_artifacts"
        private const val KEY_INSTALLED = "installed_artifacts_so"
        private const val DIRECTORY_PREFIX = "mledge_"
    }
}
