package com.dorvero.ng.interfaces;

import com.dorvero.ng.model.VmaxAdsInsertionModel;

/** The ad insertion module: runs ad breaks on a content player. */
public interface IVmaxAdsInsertionProcessor {
    void process(VmaxAdsInsertionModel vmaxAdsInsertionModel);

    void pauseProcessing();

    void resumeProcessing();

    void stopProcessing();
}
