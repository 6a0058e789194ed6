/*
 * Plays a decoded GIF as a looping animation stretched to the view's bounds; setMovie supplies the
 * frames, and onDraw picks the frame from wall-clock time elapsed since the first draw.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.view.View;

import java.io.InputStream;

public class GifView2 extends View {

    private Movie movie;
    private long startTime = 0;

    public GifView2(Context context) {
        super(context);
        this.setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        long now = System.currentTimeMillis();
        canvas.drawColor(0);
        // The first draw fixes the clock origin.
        if (startTime == 0) {
            startTime = now;
        }
        if (movie != null) {
            int duration = movie.duration();
            int relTime;
            // A zero duration is replaced by 1000 so the modulo below never divides by zero.
            // Example: a duration of 800 with 2000 ms elapsed gives frame time 400.
            if (duration == 0) {
                duration = 1000;
            }
            relTime = (int) ((now - startTime) % duration);
            movie.setTime(relTime);
            int width = getWidth();
            int height = getHeight();
            // Each axis is scaled separately, so the GIF's aspect ratio is not kept.
            canvas.scale((float) width / (float) movie.width(), (float) height / (float) movie.height());
            movie.draw(canvas, 1.0F, 1.0F);
            // Requesting another draw from inside onDraw keeps the animation running for as long
            // as a movie is set.
            invalidate();
        }

    }


    /**
     * If decoding yields null, onDraw draws only the cleared background.
     */
    public void setMovie(InputStream stream) {
        movie = Movie.decodeStream(stream);
        invalidate();
    }
}
