// Stand-in for the video SDK's watermark (QuickMark) overlay view, which is not in the repo or
// served: a plain view laid over the player; only the members this app calls.
package com.alneren.video.quickmarkview;

import android.content.Context;
import android.widget.FrameLayout;

public class QuickMarkView extends FrameLayout {
    public QuickMarkView(Context context) {
        super(context);
    }
}
