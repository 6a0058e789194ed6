/*
 * Runs a block while holding the receiver's monitor and returns the block's result, so callers
 * that lock the same object run one at a time. If the block throws, the lock is released and the
 * exception propagates.
 */
package com.sendbird.android.internal.utils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnyExtensionsKt {
  public static final <T, R> R withSynchronized(T receiver, Function1<? super T, ? extends R> block) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(block, "block");
    R invoke;
    synchronized (receiver) {
      invoke = block.invoke(receiver);
    }
    return invoke;
  }
}
