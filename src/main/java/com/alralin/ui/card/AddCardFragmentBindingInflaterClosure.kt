/*
 * Adapts AddCardBinding.inflate to a function object that takes an inflater, an optional parent
 * and an attach flag, and returns the new binding.
 */
package com.alralin.ui.card

import android.view.LayoutInflater
import android.view.ViewGroup

import o.AddCardBinding

internal object AddCardFragmentBindingInflaterClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> AddCardBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ) = AddCardBinding.inflate(p1, p2, p3)
}
