package com.dorvero.ng.interfaces;

/** An ad that plays a video: takes the app's media event listener, a load timeout and a layout. */
public interface VmaxVideoAd {

    /** Told when the video may be refreshed (after it played once). */
    interface VmaxVideoRefreshListener {
        void enableRefresh();
    }

    void setMediaAdEventListener(VmaxMediaAdEventListener mediaAdEventListener);

    void setOutStreamVideoAdElementCustomLayout(int layoutId);

    default void setMediaLoadTimeout(Integer timeout) {
    }

    default VmaxMediaAdEventListener getMediaAdEventListener() {
        return null;
    }

    default int getOutStreamVideoAdElementCustomLayout() {
        return -1;
    }
}
