/*
 * Shows a remote logo: whichever of the three constructors builds the view, it then starts an
 * asynchronous Glide load of the logo URL into itself.
 */
package com.alralin.commons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.alralin.commons.constants.Constants;

public final class AlraLinLogo extends AppCompatImageView {
    public AlraLinLogo(Context context) {
        super(context);
        loadImage(context);
    }

    public AlraLinLogo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadImage(context);
    }

    public AlraLinLogo(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        loadImage(context);
    }

    /**
     * Runs after super in every constructor, so the view is fully built before Glide uses it as
     * the target; the request follows the lifecycle of the context passed in.
     */
    private final void loadImage(Context context) {
        // the date parameter keeps the cached logo current
        Glide.with(context)
                .load(BuildConfig.ALRALIN_LOGO_URL + "?t=" + Constants.INSTANCE.getCURRENT_DATE())
                .into(this);
    }
}
