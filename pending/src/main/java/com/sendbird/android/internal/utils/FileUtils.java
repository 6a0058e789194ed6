package com.sendbird.android.internal.utils;

import java.io.File;
import java.io.IOException;

import o.FilesKt;
import o.Intrinsics;

public final class FileUtils {
  public static final FileUtils INSTANCE = new FileUtils();

  private FileUtils() {
  }

  /**
   * Reads the whole file as text with the default charset (UTF-8) and throws IOException on read
   * errors.
   */
  public static final String readAsString(File file) throws IOException {
    Intrinsics.checkNotNullParameter(file, "<this>");
    return FilesKt.valueOf(file, null, 1);
  }
}
