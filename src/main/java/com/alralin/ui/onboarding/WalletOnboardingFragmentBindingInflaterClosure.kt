/*
 * Supplies a single shared function object that inflates the wallet onboarding view binding,
 * passing the inflater, the optional parent and the attach flag straight to the generated inflate
 * method.
 */
package com.alralin.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lib.dreampay.databinding.FragmentWalletOnboardingBinding

internal object WalletOnboardingFragmentBindingInflaterClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletOnboardingBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentWalletOnboardingBinding =
        FragmentWalletOnboardingBinding.inflate(inflater, parent, attachToParent)
}
