/*
 * Lists four CPU ABIs by ABI name, and Companion.fromAbi maps an ABI string back to its constant.
 */
package com.app.dream11.dream11;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import o.StringUtils;

public enum PlatformArchitecture implements Serializable {
  ARMEABI_V7A("armeabi-v7a"),
  ARM64_V8A("arm64-v8a"),
  X86("x86"),
  X86_64("x86_64");

  public static final Companion Companion = new Companion((byte) 0);
  private final String abiName;

  private PlatformArchitecture(final String abiName) {
    this.abiName = abiName;
  }

  public final String getAbiName() {
    return this.abiName;
  }

  public static final class Companion {
    /**
     * Scans values() in declaration order and returns the first constant whose ABI name matches
     * through StringUtils.equalsIgnoreCase, or null if none matches. abi must be non-null.
     */
    public static PlatformArchitecture fromAbi(String abi) {
      Intrinsics.checkNotNullParameter(abi, "abi");
      PlatformArchitecture[] architectures = values();
      int size = architectures.length;
      for (int i = 0; i < size; ++i) {
        PlatformArchitecture architecture = architectures[i];
        if (StringUtils.equalsIgnoreCase(architecture.getAbiName(), abi, true)) {
          return architecture;
        }
      }
      return null;
    }

    private Companion() {
    }

    /**
     * Delegates to the private constructor; the static Companion field is built through it.
     */
    public Companion(byte marker) {
      this();
    }
  }
}
