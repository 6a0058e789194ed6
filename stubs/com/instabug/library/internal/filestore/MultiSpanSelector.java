// Stand-in for Instabug's MultiSpanSelector (SDK code, not served): picks span folders of a spans directory.
package com.instabug.library.internal.filestore;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface MultiSpanSelector extends Function1<Object, List> {
}
