package com.app.dream11.reaction.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import androidx.appcompat.widget.AppCompatImageView
import o.ReactionModel

/**
 * One reaction icon in the reaction bar: an image view that holds its reaction and where the bar
 * last placed it.
 */
@SuppressLint("ViewConstructor")
open class ReactionView(context: Context, val reaction: ReactionModel) : AppCompatImageView(context) {
    /** The view's position inside the reaction bar. */
    var location: Point = Point()
}
