package com.alralin.ui.card

import android.graphics.drawable.Drawable

import com.alralin.widgets.DPayEditText

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class CardIconListener(
    private val fragment: AddCardFragment,
    text: DPayEditText
) : CustomViewTarget<DPayEditText, Drawable>(text) {

    /**
     * The loaded drawable is shown at the end of the card number field; a cleared or failed load
     * leaves the current icon unchanged.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        showCardIcon(resource)
    }

    fun showCardIcon(resource: Drawable) {
        // The icon goes in the end slot only; start, top and bottom stay empty, and intrinsic
        // bounds keep the drawable at its own size.
        // The target's view is the fragment's card number field.
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            resource,
            null
        )
    }

    override fun onResourceCleared(p0: Drawable?) {
    }

    override fun onLoadFailed(error: Drawable?) {
    }
}
