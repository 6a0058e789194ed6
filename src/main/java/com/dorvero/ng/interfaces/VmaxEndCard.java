package com.dorvero.ng.interfaces;

/** An ad that can show an end card after its video. */
public interface VmaxEndCard {

    /** Events of the end card. */
    interface VmaxEndCardListener {
        void onEndcardReady();

        void onEndcardRender();

        void onEndcardClick();

        void onEndcardSkip();

        void onEndcardComplete();

        void onEndcardClose();

        void onEndcardError();
    }

    void setEndCardListener(VmaxEndCardListener listener);

    default VmaxEndCardListener getEndCardListener() {
        return null;
    }
}
