/*
 * Inflates FragmentCvvBinding as a function object, passing the inflater, optional parent and
 * attach flag straight to its inflate method.
 */
package com.alralin.ui.card

import android.view.LayoutInflater
import android.view.ViewGroup

import o.FragmentCvvBinding

internal object CvvFragmentBindingInflaterClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCvvBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        FragmentCvvBinding.inflate(p1, p2, p3)
}
