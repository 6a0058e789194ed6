/*
 * Forwards each click on the view it is attached to into the wrapped interstitial fragment by
 * calling its ah$a method.
 */
package app;

import android.view.View;

import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment;

public final class InterstitialCloseListener implements View.OnClickListener {
   public final CTInAppNativeInterstitialFragment fragment;

   public InterstitialCloseListener(CTInAppNativeInterstitialFragment interstitialFragment) {
      this.fragment = interstitialFragment;
   }

   @Override
   public final void onClick(View v) {
      this.fragment.ah$a();
   }
}
