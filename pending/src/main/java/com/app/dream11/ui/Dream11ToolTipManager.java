/*
 * Shows a single tooltip anchored to a view and takes it down with the owning lifecycle. show and
 * showFixed both call dismiss, build a new tooltip through createBuilder and hand it to showAt,
 * which stores it in balloon. show picks the arrow and gravity pair from the anchor's screen
 * position, while showFixed always uses 3 and 48. The constructor registers the manager as a
 * lifecycle observer, and onDestroy unregisters it and calls HaptikSDK$c() on the stored tooltip,
 * the same call dismiss makes.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Pair;

import o.BuildConfig;
import o.StringUtils;
import o.onStopped;

public final class Dream11ToolTipManager implements LifecycleObserver {
   /**
    * Most recent tooltip from showAt; null before the first show or when the builder returned
    * null, and not cleared by dismiss or onDestroy.
    */
   private onStopped balloon;
   private Context context;
   private LifecycleOwner lifecycleOwner;
   public Dream11ToolTipManager(Context context, LifecycleOwner lifecycleOwner) {
      super();
      this.context = context;
      this.lifecycleOwner = lifecycleOwner;
      // With a null owner or lifecycle no observer is added, so onDestroy never runs automatically
      // and the caller must call dismiss itself.
      if (lifecycleOwner != null) {
         Lifecycle lifecycle = lifecycleOwner.getLifecycle();
         if (lifecycle != null) {
            lifecycle.addObserver((LifecycleObserver)this);
         }
      }

   }

   // Bits in mask select the default values of the optional arguments
   public static void show$default(Dream11ToolTipManager manager, String message, View anchorView, boolean autoDismiss, int layoutRes, boolean showOverlay, int colorRes, int mask) {
      // Bits 1 and 2 are never checked, so message and anchorView always pass through as given;
      // for example mask 60 (4|8|16|32) replaces all four remaining arguments.
      if ((mask & 4) != 0) {
         autoDismiss = true;
      }

      if ((mask & 8) != 0) {
         layoutRes = 2131558560;
      }

      if ((mask & 16) != 0) {
         showOverlay = false;
      }

      if ((mask & 32) != 0) {
         colorRes = 2131099818;
      }

      manager.show(message, anchorView, autoDismiss, layoutRes, showOverlay, colorRes);
   }

   private static onStopped.values createBuilder(Context context, String message, View anchorView, boolean autoDismiss, int colorRes, int layoutRes, boolean showOverlay) {
      // Fixed values of 12dp and 8dp are converted to pixels for this context's density before
      // reaching the builder.
      onStopped.values builder = (new onStopped.values(context)).InstrumentAction(true).Instrument(anchorView).values((CharSequence)StringUtils.toSpannableText(message)).values(showOverlay).InstrumentAction(layoutRes, 2131363921).Instrument(ContextCompat.getColor(context, colorRes)).valueOf(autoDismiss).valueOf(StringUtils.dpToPx(context, 12.0F)).InstrumentAction(StringUtils.dpToPx(context, 8.0F));
      return builder;
   }

   // Shows the tooltip above the anchor when it sits in the bottom 5% of the screen, else below it
   private static Pair<Integer, Integer> calculatePosition(View anchorView) {
      int[] location = new int[]{0, 0};
      anchorView.getLocationOnScreen(location);
      // System display metrics describe the whole screen, matching the screen coordinates that
      // getLocationOnScreen filled in.
      DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
      int screenHeight = displayMetrics.heightPixels;
      int anchorTop = location[1];
      // Example: height 2000 and anchor top 1920 give 80*100/2000 = 4, so (3, 48); an anchor top
      // of 1000 gives 50, so (1, 80).
      return (screenHeight - anchorTop) * 100 / displayMetrics.heightPixels <= 5 ? new Pair<>(3, 48) : new Pair<>(1, 80);
   }

   public final void dismiss() {
      onStopped current = this.balloon;
      if (current != null) {
         current.HaptikSDK$c();
      }

   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public final void onDestroy() {
      LifecycleOwner owner = this.lifecycleOwner;
      if (owner != null) {
         Lifecycle lifecycle = owner.getLifecycle();
         if (lifecycle != null) {
            lifecycle.removeObserver((LifecycleObserver)this);
         }
      }

      onStopped current = this.balloon;
      if (current != null) {
         current.HaptikSDK$c();
      }

   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public final void onStart() {
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public final void resume() {
   }

   public final void show(String message, View anchorView, boolean autoDismiss, int layoutRes, boolean showOverlay, int colorRes) {
      Boolean isAutomatorBuild = BuildConfig.isAutomatorBuild;
      // In automator builds nothing happens at all, not even the call to dismiss an existing
      // tooltip.
      if (!isAutomatorBuild) {
         Pair position = calculatePosition(anchorView);
         // Runs before the new tooltip is built because showAt overwrites balloon, which would
         // lose the reference to the previous one.
         this.dismiss();
         onStopped.values builder = createBuilder(this.context, message, anchorView, autoDismiss, colorRes, layoutRes, showOverlay).values(2131165382);
         showAt(builder, (Integer)position.getFirst(), (Integer)position.getSecond());
      }

   }

   public final void showFixed(String message, View anchorView, boolean autoDismiss, int colorRes, int layoutRes, boolean showOverlay) {
      Boolean isAutomatorBuild = BuildConfig.isAutomatorBuild;
      if (!isAutomatorBuild) {
         this.dismiss();
         onStopped.values builder = createBuilder(this.context, message, anchorView, autoDismiss, colorRes, layoutRes, showOverlay).values(2131165382);
         // Uses the same pair calculatePosition returns for an anchor in the bottom 5% of the
         // screen, whatever the anchor's real position.
         showAt(builder, 3, 48);
      }

   }

   private final void showAt(onStopped.values builder, int arrowPosition, int gravity) {
      onStopped created = builder.InstrumentAction(arrowPosition).$values(gravity).values();
      // Stored before getSignupData() is called so later dismiss and onDestroy calls reach it; a
      // null result is stored too, replacing the previous reference.
      this.balloon = created;
      if (created != null) {
         created.getSignupData();
      }

   }
}
