/*
 * Singleton function value that inflates FragmentWalletVerifyCredentialBinding, passing the
 * inflater, optional parent and attach flag straight to the generated inflate method.
 */
package com.alralin.ui.paylater

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding

internal object PayLaterVerifyInputFragmentBindingInflaterClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentWalletVerifyCredentialBinding = FragmentWalletVerifyCredentialBinding.inflate(p1, p2, p3)
}
