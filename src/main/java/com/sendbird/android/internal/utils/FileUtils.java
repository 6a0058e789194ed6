/*
 * Reads a whole file into one UTF-8 string. I/O failures propagate as IOException, and the
 * singleton INSTANCE holds no state.
 */
package com.sendbird.android.internal.utils;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
  public static final FileUtils INSTANCE = new FileUtils();

  private FileUtils() {
  }

  public static final String readAsString(File file) throws IOException {
    Intrinsics.checkNotNullParameter(file, "<this>");
    return FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
  }
}
