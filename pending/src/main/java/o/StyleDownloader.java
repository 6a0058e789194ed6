/*
 * Downloads one style file over a URLConnection into a per-request folder and reports each stage
 * through a StyleUpdater. execute stores the updater, which every callback reads; a null updater
 * just silences the reports. download creates the key's root folder and then the request folder,
 * and streams the body into the named file through copy. copy publishes whole percentages while
 * the status flag stays true. cleanup then deletes the file and reports CANCEL unless copying
 * ended at exactly 100.
 */
package o;

import com.garmeza.feature.downloader.DownloadState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class StyleDownloader extends StyleTask implements DownloadCallback {
  /**
   * Folder for this request, built from its id and key; the downloaded file is written inside it.
   */
  private File downloadFolder;
  private File rootFolder;
  private StyleUpdater updater;


  @Override
  public void onFinish() {
    super.finish();
  }

  @Override
  public void onStart(BundledStyle params) {
    Intrinsics.checkNotNullParameter(params, "params");
    super.onStart(params);
    StyleUpdater styleUpdater = this.updater;
    if (styleUpdater != null) {
      // Mask 2 makes the generated helper use the default for the message argument.
      StyleUpdater.DefaultImpls.update$default(styleUpdater, DownloadState.START, null, 2, null);
    }
  }

  @Override
  public BundledStyle download(BundledStyle request) {
    try {
      Intrinsics.checkNotNullParameter(request, "request");
      InputStream inputStream2 = null;
      OutputStream outputStream2 = null;
      try {
        URL url = new URL(request.getUrl());
        URLConnection openConnection = url.openConnection();
        openConnection.connect();
        File rootDir = StyleFiles.rootDir(request.getKey());
        this.rootFolder = rootDir;
        // A null root dir reaches the Kotlin helper, which throws; the catch below turns that into
        // an ERROR update.
        if (rootDir == null) {
          Intrinsics.throwUninitializedPropertyAccessException("rootFolder");
          rootDir = null;
        }
        if (!rootDir.exists()) {
          File file = this.rootFolder;
          if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootFolder");
            file = null;
          }
          // mkdir creates a single level, so the root must exist before the request folder is made
          // beneath it.
          file.mkdir();
        }
        this.downloadFolder = StyleFiles.folder(request.getId(), request.getKey());
        File file2 = this.downloadFolder;
        if (file2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("folder");
          file2 = null;
        }
        if (!file2.exists()) {
          File file3 = this.downloadFolder;
          if (file3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folder");
            file3 = null;
          }
          file3.mkdir();
        }
        // The length and the body both come from the same connection.
        int contentLength = openConnection.getContentLength();
        inputStream2 = new BufferedInputStream(openConnection.getInputStream(), 8192);
        File file4 = this.downloadFolder;
        if (file4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("folder");
          file4 = null;
        }
        File targetFile = new File(new StringBuilder().append(file4.getAbsoluteFile().toString()).append("/").append(request.getFileName()).toString());
        // Rejects a file name that resolves outside the download folder, such as one with "../".
        // The trailing separator also rejects a sibling folder whose name merely starts with the
        // same text.
        if (!targetFile.getCanonicalPath().startsWith(file4.getCanonicalPath() + File.separator)) {
          throw new IOException("Invalid file name: " + request.getFileName());
        }
        outputStream2 = new FileOutputStream(targetFile);
        copy(contentLength, inputStream2, outputStream2, request);
      } catch (Exception e) {
        StyleUpdater styleUpdater = this.updater;
        if (styleUpdater != null) {
          styleUpdater.update(DownloadState.ERROR, e.getMessage());
        }
      } finally {
        if (outputStream2 != null) {
          outputStream2.flush();
        }
        if (outputStream2 != null) {
          outputStream2.close();
        }
        if (inputStream2 != null) {
          inputStream2.close();
        }
      }
      return request;
    } catch (Throwable th) {
      // A Throwable from flush or close in the finally block is rethrown unchanged, so a checked
      // IOException escapes without a throws clause.
      throw rethrow(th);
    }
  }

  public final void copy(int totalLength, InputStream input, OutputStream output, BundledStyle request) throws IOException {
    Intrinsics.checkNotNullParameter(input, "input");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(request, "request");
    byte[] buffer = new byte[1024];
    long total = 0L;
    int progress = 0;
    while (true) {
      int read = input.read(buffer);
      // The stream has ended with no usable length, so the run counts as complete.
      if (read == -1 && totalLength <= 0) {
        progress = 100;
      }
      // A status other than true stops early and drops the bytes just read. progress keeps its
      // last value, so cleanup removes the partial file unless it was already 100.
      if (read == -1 || !Intrinsics.areEqual(getStatus().get(), Boolean.valueOf(true))) {
        break;
      }
      total += (long) read;
      // The arithmetic is done in long and then cast, so 512 of 2048 bytes gives 25. An unknown
      // or zero length publishes 0 and counts as 100 once the stream ends.
      progress = totalLength > 0 ? (int) (100 * total / totalLength) : 0;
      publishProgress(String.valueOf(progress));
      output.write(buffer, 0, read);
    }
    cleanup(progress, request);
  }

  public final void cleanup(int progress, BundledStyle request) {
    Intrinsics.checkNotNullParameter(request, "request");
    // Only exactly 100 keeps the file. With a length of 2048 and only 1024 bytes received,
    // progress ends at 50 and the file is deleted.
    if (progress != 100) {
      StyleFiles.file(request.getId(), request.getFileName(), request.getKey()).delete();
      StyleUpdater styleUpdater = this.updater;
      if (styleUpdater != null) {
        StyleUpdater.DefaultImpls.update$default(styleUpdater, DownloadState.CANCEL, null, 2, null);
      }
    }
  }

  @Override
  public void onProgress(String progress) {
    super.onProgress(progress);
    StyleUpdater styleUpdater = this.updater;
    if (styleUpdater != null) {
      styleUpdater.update(DownloadState.PROGRESS, progress);
    }
  }

  @Override
  public void onSuccess(BundledStyle t) {
    super.onSuccess(t);
    StyleUpdater styleUpdater = this.updater;
    if (styleUpdater != null) {
      // COMPLETE is reported before finish, so the updater sees success before the task ends.
      StyleUpdater.DefaultImpls.update$default(styleUpdater, DownloadState.COMPLETE, null, 2, null);
    }
    super.finish();
  }


  @Override
  public void execute(BundledStyle downloadRequest, StyleUpdater updater) {
    Intrinsics.checkNotNullParameter(downloadRequest, "downloadRequest");
    Intrinsics.checkNotNullParameter(updater, "updater");
    // Must be stored before startDownload, since every later callback reads it.
    this.updater = updater;
    startDownload(downloadRequest);
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
