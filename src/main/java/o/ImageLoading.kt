package o

import android.widget.ImageView

/** Loads the image at this URL into [imageView] (through [ImageLoader]); a null or empty URL loads nothing. */
fun String?.load(imageView: ImageView) {
    if (!this.isNullOrEmpty()) ImageLoader.load(this, imageView)
}
