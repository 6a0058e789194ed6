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

import org.json.JSONObject;

public final class WrapperBundleUpdater {
  public static final WrapperBundleUpdater INSTANCE = new WrapperBundleUpdater();

  /*
      We are simply checking for the updates here and downloading and caching the file locally.
     */
  public static void checkForUpdates(
          String filePath,
          UnaryCallback<? super ai.haptik.android.wrapper.sdk.a, NoResult> updateBundleStatus) {
    NullChecks.checkParameterNotNull(filePath, "filePath");
    NullChecks.checkParameterNotNull(updateBundleStatus, "updateBundleStatus");

    Thread thread =
        new Thread(
                () -> WrapperBundleUpdater.checkAndDownload(updateBundleStatus, filePath));
    thread.start();
  }

  public static final void checkAndDownload(
          UnaryCallback<? super ai.haptik.android.wrapper.sdk.a, NoResult> updateBundleStatus, String filePath) {
    try {
      NullChecks.checkParameterNotNull(updateBundleStatus, "$updateBundleStatus");
      NullChecks.checkParameterNotNull(filePath, "$filePath");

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
        webAssetVersionJson = new JSONObject(new String(stringIn, charset));
        updatedWebAssetVersion = webAssetVersionJson.getString("webSDKVersion");
        webAssetUrl = webAssetVersionJson.getString("package-path");
        String folderPath = NullChecks.concat(filePath, "/haptik/");
        SharedPreferences helper = WrapperPreferences.helper;
        if (helper == null) {
          NullChecks.throwUninitialized("helper");
          throw null;
        }
        String latestVersion = helper.getString("bundle_version_number", "");
        NullChecks.checkNotNull(latestVersion);
        NullChecks.checkExpressionNotNull(latestVersion, "helper.getString(BUNDLE_VERSION, \"\")!!");
        if (!NullChecks.areEqual(latestVersion, updatedWebAssetVersion)
            || !new File(folderPath).exists()) {
            NullChecks.checkExpressionNotNull(webAssetUrl, "bundleUrl");
            downloadAndExtract(webAssetUrl, folderPath);
        }
        updateBundleStatus.invoke(ai.haptik.android.wrapper.sdk.a.AVAILABLE);
        NullChecks.checkExpressionNotNull(updatedWebAssetVersion, "latestBundleVersion");
        NullChecks.checkParameterNotNull(updatedWebAssetVersion, "value");
        SharedPreferences preferences = WrapperPreferences.helper;
        if (preferences == null) {
          NullChecks.throwUninitialized("helper");
          throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("bundle_version_number", updatedWebAssetVersion);
        editor.apply();
      } catch (IOException e) {
        updateBundleStatus.invoke(ai.haptik.android.wrapper.sdk.a.NOT_AVAILABLE);
        NullChecks.checkParameterNotNull("", "value");

        SharedPreferences preferences = WrapperPreferences.helper;
        if (preferences == null) {
          NullChecks.throwUninitialized("helper");
          throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("bundle_version_number", "");
        editor.apply();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void downloadAndExtract(String bundleUrl, String folderPath) throws IOException {
    int size = 4096;
    new File(folderPath).mkdirs();
    String rootPath = new File(folderPath).getCanonicalPath() + File.separator;

    URL url = new URL(bundleUrl);
    url.openConnection();
    InputStream reader = new DataInputStream(url.openStream());
    ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(reader));

    ZipEntry zipEntry = null;
    OutputStream dest = null;

    while ((zipEntry = zipInputStream.getNextEntry()) != null) {

      String entryName = zipEntry.getName();
      String entryPath = NullChecks.concat(folderPath, entryName);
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
        dest =
            new BufferedOutputStream(
                new FileOutputStream(entryPath));
        byte[] data = new byte[size];
        while ((count = zipInputStream.read(data)) != -1) {
          dest.write(data, 0, count);
        }
        dest.close();
      }
    }
    zipInputStream.close();
    reader.close();
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
