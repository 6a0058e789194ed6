// Stand-in for Instabug's filestore FileSelector: picks one file out of a directory.
package com.instabug.library.internal.filestore;

import java.io.File;

import kotlin.jvm.functions.Function1;

public interface FileSelector<D> extends Function1<D, File> {
}
