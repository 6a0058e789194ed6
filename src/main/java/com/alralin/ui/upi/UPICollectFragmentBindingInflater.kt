/*
 * Singleton function value that inflates FragmentUpiCollectBinding by handing the inflater,
 * optional parent and attach flag to its generated inflate method.
 */
package com.alralin.ui.upi

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lib.dreampay.databinding.FragmentUpiCollectBinding

object UPICollectFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiCollectBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentUpiCollectBinding = FragmentUpiCollectBinding.inflate(p1, p2, p3)
}
