/*
 * Decides whether a new main instance is needed for the given init params. It answers true when
 * none exists, and otherwise follows the existing instance's own replacement check.
 */
package com.sendbird.android.internal.main;

import com.sendbird.android.params.InitParams;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainKt {
    public static final boolean shouldCreateNewMain(SendbirdChatMain main, InitParams initParams) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        if (main == null) {
            return true;
        }
        return main.shouldBeReplacedWith$sendbird_release(initParams);
    }
}
