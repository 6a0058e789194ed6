// Stand-in for the video SDK's watermark (QuickMark) overlay view, which is not in the repo or
// served: a plain view laid over the player that shows the watermark surface it is given (an
// encoded image) and nothing when given none; only the members this app calls.
package com.alneren.video.quickmarkview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class QuickMarkView extends FrameLayout {
    private final ImageView surface;
    private Bitmap shown;

    public QuickMarkView(Context context) {
        super(context);
        surface = new ImageView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the encoded image (PNG, JPEG ...); null or undecodable data clears the overlay. */
    public void show(byte[] encodedSurface) {
        shown = encodedSurface == null ? null : BitmapFactory.decodeByteArray(encodedSurface, 0, encodedSurface.length);
        surface.setImageBitmap(shown);
    }

    /** The watermark image on show, or null. */
    public Bitmap getShownSurface() {
        return shown;
    }
}
