/*
 * Keeps a locally cached web bundle in step with a remote version file. checkForUpdates starts a
 * thread that fetches the version JSON and compares its version with the one saved in preferences.
 * When they differ or the bundle folder is missing, it downloads and unzips the package. The
 * caller gets a status callback: downloading first, then available or not available. The saved
 * version is written only after a successful check and is cleared on an I/O or JSON failure.
 */
package o;

import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class WrapperBundleUpdater {
  public static final WrapperBundleUpdater INSTANCE = new WrapperBundleUpdater();

  /*
      We are simply checking for the updates here and downloading and caching the file locally.
     */
  public static void checkForUpdates(
          String filePath,
          UnaryCallback<? super ai.haptik.android.wrapper.sdk.a, NoResult> updateBundleStatus) {
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    Intrinsics.checkNotNullParameter(updateBundleStatus, "updateBundleStatus");

    // The check runs off the calling thread, so every status reaches the callback on that new
    // thread.
    Thread thread =
        new Thread(
                () -> WrapperBundleUpdater.checkAndDownload(updateBundleStatus, filePath));
    thread.start();
  }

  public static final void checkAndDownload(
          UnaryCallback<? super ai.haptik.android.wrapper.sdk.a, NoResult> updateBundleStatus, String filePath) {
    try {
      Intrinsics.checkNotNullParameter(updateBundleStatus, "$updateBundleStatus");
      Intrinsics.checkNotNullParameter(filePath, "$filePath");

      URL url;
      byte[] stringIn;
      JSONObject webAssetVersionJson;
      String updatedWebAssetVersion;
      String webAssetUrl;
      try {
        updateBundleStatus.invoke(ai.haptik.android.wrapper.sdk.a.DOWNLOADING);

        url =
            new URL(
                "https://toolassets.haptikapi.com/platform/javascript-xdk/production/wrapper_sdk/version.json");
        Charset charset = CharsetConstants.DEFAULT;
        stringIn = UrlReader.readBytes(url);
        // A missing webSDKVersion or package-path key throws JSONException, which ends in
        // NOT_AVAILABLE.
        webAssetVersionJson = new JSONObject(new String(stringIn, charset));
        updatedWebAssetVersion = webAssetVersionJson.getString("webSDKVersion");
        webAssetUrl = webAssetVersionJson.getString("package-path");
        String folderPath = Intrinsics.stringPlus(filePath, "/haptik/");
        SharedPreferences helper = WrapperPreferences.helper;
        // Throws if the preferences helper hasn't been set, after the version file has already
        // been fetched.
        if (helper == null) {
          Intrinsics.throwUninitializedPropertyAccessException("helper");
          throw null;
        }
        String latestVersion = helper.getString("bundle_version_number", "");
        Intrinsics.checkNotNull(latestVersion);
        Intrinsics.checkNotNullExpressionValue(latestVersion, "helper.getString(BUNDLE_VERSION, \"\")!!");
        // Downloads only when the saved version differs from the remote one or the folder is gone;
        // a matching version with the folder present goes straight to AVAILABLE.
        if (!Intrinsics.areEqual(latestVersion, updatedWebAssetVersion)
            || !new File(folderPath).exists()) {
            Intrinsics.checkNotNullExpressionValue(webAssetUrl, "bundleUrl");
            downloadAndExtract(webAssetUrl, folderPath);
        }
        updateBundleStatus.invoke(ai.haptik.android.wrapper.sdk.a.AVAILABLE);
        Intrinsics.checkNotNullExpressionValue(updatedWebAssetVersion, "latestBundleVersion");
        Intrinsics.checkNotNullParameter(updatedWebAssetVersion, "value");
        SharedPreferences preferences = WrapperPreferences.helper;
        if (preferences == null) {
          Intrinsics.throwUninitializedPropertyAccessException("helper");
          throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Reached only after extraction finished or was skipped, so the saved version matches
        // files on disk.
        editor.putString("bundle_version_number", updatedWebAssetVersion);
        editor.apply();
      } catch (IOException | JSONException e) {
        // The stored version is reset on failure, so it no longer marks any bundle as current.
        updateBundleStatus.invoke(ai.haptik.android.wrapper.sdk.a.NOT_AVAILABLE);
        Intrinsics.checkNotNullParameter("", "value");

        SharedPreferences preferences = WrapperPreferences.helper;
        if (preferences == null) {
          Intrinsics.throwUninitializedPropertyAccessException("helper");
          throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("bundle_version_number", "");
        editor.apply();
      }
    } catch (Throwable thrown) {
      // Any failure other than I/O or JSON, including a missing helper, is rethrown unchecked on
      // the worker thread.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Streams the zip at bundleUrl and writes each entry under folderPath through a 4096-byte
   * buffer. Entry names are appended to folderPath directly, so folderPath needs a trailing
   * separator.
   */
  public static void downloadAndExtract(String bundleUrl, String folderPath) throws IOException {
    int size = 4096;
    new File(folderPath).mkdirs();
    // Each entry's canonical path is compared against this canonical root with its trailing
    // separator.
    String rootPath = new File(folderPath).getCanonicalPath() + File.separator;

    URL url = new URL(bundleUrl);
    url.openConnection();
    InputStream reader = new DataInputStream(url.openStream());
    ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(reader));

    ZipEntry zipEntry = null;
    OutputStream dest = null;

    try {
    while ((zipEntry = zipInputStream.getNextEntry()) != null) {

      String entryName = zipEntry.getName();
      String entryPath = Intrinsics.stringPlus(folderPath, entryName);
      // Skip entries that would be written outside the bundle folder
      if (!new File(entryPath).getCanonicalPath().startsWith(rootPath)) {
        continue;
      }
      boolean isDirectory = zipEntry.isDirectory();
      if (isDirectory) {
        File f = new File(entryPath);
        f.mkdirs();
      } else {
        int count;
        // Parent folders are created first, because a file entry may come before its directory
        // entry or have none.
        new File(entryPath).getParentFile().mkdirs();
        dest =
            new BufferedOutputStream(
                new FileOutputStream(entryPath));
        try {
          byte[] data = new byte[size];
          while ((count = zipInputStream.read(data)) != -1) {
            dest.write(data, 0, count);
          }
        } finally {
          // Each output file is closed after its entry even if a write fails, and the zip streams
          // are closed once after the loop.
          dest.close();
        }
      }
    }
    } finally {
      zipInputStream.close();
      reader.close();
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
