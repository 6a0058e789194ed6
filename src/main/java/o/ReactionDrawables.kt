/*
 * Supplies the drawable shown for a reaction; the key is ignored, so every reaction gets the
 * circular placeholder.
 */
package o

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import `in`.picksgame.R

object ReactionDrawables {

    @JvmStatic
    fun getPlaceholderDrawable(key: ReactionModel, context: Context): Drawable {

        // The !! throws if the resource resolves to null.
        return ContextCompat.getDrawable(context, R.drawable.drawable_reaction_place_holder_circle)!!
    }

}
