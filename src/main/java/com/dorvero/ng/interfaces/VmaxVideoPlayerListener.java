package com.dorvero.ng.interfaces;

import com.dorvero.ng.error.VmaxError;

/** What a video ad player plugin reports to its controller. */
public interface VmaxVideoPlayerListener {
    void onPrepared();

    void onPrepareError(VmaxError errorObj);

    void onRendered();

    void onRenderError(VmaxError errorObj);

    void onClicked();

    void onCompleted();

    void onClose(boolean showEndCard);

    boolean shouldStartVideoImmediately();
}
