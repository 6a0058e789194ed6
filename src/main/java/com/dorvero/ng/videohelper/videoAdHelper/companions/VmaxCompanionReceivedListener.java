package com.dorvero.ng.videohelper.videoAdHelper.companions;

import com.dorvero.ng.vasthelper.model.Companion;

import java.util.List;

/** Told the companion ads that came with the video ad being played. */
public interface VmaxCompanionReceivedListener {
    void onCompanionReceived(List<Companion> companions);
}
