/*
 * Base listener for ad spaces that keeps track of the ad space currently showing and reports ad
 * lifecycle events to one AdEventCallback. A subclass creates spaces with createAdSpace, which
 * registers this object as their listener. The ad SDK then calls onAdReady, onAdRender, onAdClick,
 * onAdClose and onAdError here, and those handlers merge the subclass's getEventParams with ad
 * info before forwarding. clear() puts the handler into a permanent clear-pending state and drops
 * the listener, so any later render is closed at once. When releaseOnClose is false, closing only
 * forgets the current space and leaves its teardown to the subclass.
 */
package o;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alneren.video.players.alneren.vmax.AdPosition;
import com.dorvero.ng.core.VmaxAdSpace;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.interfaces.VmaxAdEventListener;
import com.dorvero.ng.model.VmaxAdInfo;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdEventHandler implements VmaxAdEventListener {
    /**
     * Last space reported by onAdRender; it is cleared when a matching close arrives or through
     * setCurrentAdSpace(null).
     */
    private VmaxAdSpace currentAdSpace;
    /**
     * Set only by clear() and never reset in this class, so every render that follows a clear is
     * closed immediately.
     */
    private boolean clearPending;
    /**
     * When true, closeCurrentAd detaches, pauses, closes and destroys the space; when false, it
     * only drops the reference.
     */
    private final boolean releaseOnClose;
    private final WeakReference<Context> contextRef;
    private WeakReference<FrameLayout> adContainer;
    private AdEventCallback listener;
    /**
     * Held weakly so that views which have been collected are skipped, not kept alive, when
     * obstructions are registered.
     */
    private ArrayList<WeakReference<View>> obstructionViews;
    /**
     * Set true after a handled error and false by clear().
     */
    private boolean adReady;
    private boolean adBreakRunning;
    private AdSettings initSettings;

    public BaseAdEventHandler(WeakReference<Context> context, AdPosition adPosition, boolean releaseOnClose) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adPosition, "adPosition");
        this.releaseOnClose = releaseOnClose;
        this.contextRef = context;
        this.obstructionViews = new ArrayList();
    }

    public WeakReference<Context> getContextRef() {
        return contextRef;
    }

    public WeakReference<FrameLayout> getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(WeakReference<FrameLayout> adContainer) {
        this.adContainer = adContainer;
    }

    public boolean isAdReady() {
        return adReady;
    }

    public void setAdReady(boolean adReady) {
        this.adReady = adReady;
    }

    public final void setListener(AdEventCallback listener) {
        this.listener = listener;
    }

    public final AdEventCallback getListener() {
        return listener;
    }

    public final void setInitSettings(AdSettings settings) {
        this.initSettings = settings;
    }

    public final AdSettings getInitSettings() {
        return initSettings;
    }

    public final void setAdBreakRunning(boolean adBreakRunning) {
        this.adBreakRunning = adBreakRunning;
    }

    public final boolean isAdBreakRunning() {
        return adBreakRunning;
    }

    protected final VmaxAdSpace getCurrentAdSpace() {
        return currentAdSpace;
    }

    /**
     * A null reference is ignored, so the list holds only real references, though their views may
     * later be collected.
     */
    public final void addObstructionView(WeakReference<View> weakReference) {
        if (weakReference != null) {
            obstructionViews.add(weakReference);
        }
    }

    /**
     * Returns null when the context has been collected. Otherwise the new space is marked secure
     * and non-interstitial, and this handler is attached as its event listener so all of its
     * callbacks arrive here.
     */
    protected final VmaxAdSpace createAdSpace(String tagId) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        printLogs$default(this, 2, "createVmaxAdSpace " + tagId, null, 4, null);
        Context context = getContextRef().get();
        VmaxAdSpace vmaxAdSpace = null;
        if (context != null) {
            VmaxManager companion = VmaxManager.Companion.getInstance();
            Intrinsics.checkNotNull(companion);
            vmaxAdSpace = companion.createVmaxAdSpace(tagId, context);
        }
        if (vmaxAdSpace != null) {
            vmaxAdSpace.setSecure(true);
            vmaxAdSpace.setInterstitialExperience(false);
            vmaxAdSpace.addAdEventListener(this);
        }
        return vmaxAdSpace;
    }

    /**
     * True while a break is running or a rendered space has not yet been cleared; either condition
     * is enough.
     */
    public final boolean isAdInProgress() {
        return this.adBreakRunning || this.currentAdSpace != null;
    }

    @Override
    public void onAdClick(VmaxAdSpace vmaxAdSpace) {
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            VmaxAdHelper helper = VmaxAdHelper.INSTANCE;
            Map eventParams = getEventParams();
            VmaxAd vmaxAd = null;
            VmaxAdInfo vmaxAdInfo = null;
            // The ad info stays null if there is no space or the space has no ad, and
            // createAdParams receives that null.
            if (!(vmaxAdSpace == null || (vmaxAd = vmaxAdSpace.getVmaxAd()) == null)) {
                vmaxAdInfo = vmaxAd.getVmaxAdInfo();
            }
            adEventCallback.onAdClicked((Map) VmaxAdHelper.createAdParams(eventParams, vmaxAdInfo));
        }
    }

    @Override
    public void onAdClose(VmaxAdSpace vmaxAdSpace) {
        printLogs$default(this, 4, "onAdClose", null, 4, null);
        // A close is compared with the current space by tag id, so closing some other space leaves
        // the current one in place. Two null ids also match, which clears the current space. The
        // listener is notified in every case.
        String tagId = vmaxAdSpace != null ? vmaxAdSpace.getTagId() : null;
        VmaxAdSpace vmaxAdSpace2 = this.currentAdSpace;
        if (Intrinsics.areEqual(tagId, vmaxAdSpace2 != null ? vmaxAdSpace2.getTagId() : null)) {
            setCurrentAdSpace(null);
        }
        notifyAdClosed(vmaxAdSpace);
    }

    @Override
    public void onAdError(VmaxAdSpace vmaxAdSpace, VmaxError vmaxError) {
        String description = null;
        // Only the listed error codes end the ad: they notify the listener, mark the handler ready
        // and report a close. Every error, handled or not, is logged, and a null error counts as
        // not handled.
        if (isHandledErrorCode(vmaxError != null ? Integer.valueOf(vmaxError.getErrorCode()) : null)) {
            AdEventCallback adEventCallback = this.listener;
            if (adEventCallback != null) {
                adEventCallback.onError(vmaxError);
            }
            setAdReady(true);
            notifyAdClosed(vmaxAdSpace);
        }
        StringBuilder sb = new StringBuilder(" errorCode ");
        sb.append(vmaxError != null ? Integer.valueOf(vmaxError.getErrorCode()) : null);
        sb.append(" errorTitle ");
        sb.append(vmaxError != null ? vmaxError.getErrorTitle() : null);
        sb.append(" errorDescription ");
        if (vmaxError != null) {
            description = vmaxError.getErrorDescription();
        }
        sb.append(description);
        log(4, "onAdError", sb.toString());
    }

    @Override
    public void onAdReady(VmaxAdSpace vmaxAdSpace) {
        // Obstructions are registered before the ad info is logged, while the space's ad is
        // available.
        addObstructions(vmaxAdSpace);
        VmaxAd vmaxAd;
        VmaxAdInfo vmaxAdInfo = null;
        if (vmaxAdSpace != null && (vmaxAd = vmaxAdSpace.getVmaxAd()) != null) {
            vmaxAdInfo = vmaxAd.getVmaxAdInfo();
        }
        VmaxAdHelper.logAdInfo(vmaxAdInfo);
        log(4, "onAdReady", String.valueOf(vmaxAdSpace));
    }

    @Override
    public void onAdRefresh(VmaxAdSpace vmaxAdSpace) {
        log(4, "onAdRefresh", String.valueOf(vmaxAdSpace));
    }

    @Override
    public void onAdRender(VmaxAdSpace vmaxAdSpace) {
        VmaxAdInfo vmaxAdInfo = null;
        log(4, "onAdRender", vmaxAdSpace != null ? vmaxAdSpace.toString() : null);
        // The space must be stored first, so that closeCurrentAd can see it when a clear is
        // pending and updateOrientation can reach its ad.
        setCurrentAdSpace(vmaxAdSpace);
        // A render arriving after clear() closes the ad and skips onAdRendered, because the
        // listener has already been dropped.
        if (this.clearPending) {
            closeCurrentAd();
            return;
        }
        Map eventParams = getEventParams();
        updateOrientation();
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            VmaxAdHelper helper = VmaxAdHelper.INSTANCE;
            VmaxAd vmaxAd = null;
            if (!(vmaxAdSpace == null || (vmaxAd = vmaxAdSpace.getVmaxAd()) == null)) {
                vmaxAdInfo = vmaxAd.getVmaxAdInfo();
            }
            adEventCallback.onAdRendered((Map) VmaxAdHelper.createAdParams(eventParams, vmaxAdInfo));
        }
    }

    /**
     * Maps the context's configuration orientation, 1 for portrait and 2 for landscape, onto the
     * current ad. Any other value, or a missing context or space, leaves the ad unchanged.
     */
    private final void updateOrientation() {
        if (getContextRef().get() != null) {
            Context context = getContextRef().get();
            Intrinsics.checkNotNull(context);
            int i = context.getResources().getConfiguration().orientation;
            VmaxAdSpace vmaxAdSpace = this.currentAdSpace;
            if (vmaxAdSpace != null) {
                if (i == 1) {
                    VmaxAd vmaxAd = vmaxAdSpace != null ? vmaxAdSpace.getVmaxAd() : null;
                    if (vmaxAd != null) {
                        vmaxAd.onOrientationChanged(VmaxAd.RequestedOrientation.PORTRAIT);
                    }
                } else if (i == 2 && vmaxAdSpace != null) {
                    VmaxAd vmaxAd2 = vmaxAdSpace.getVmaxAd();
                    if (vmaxAd2 != null) {
                        vmaxAd2.onOrientationChanged(VmaxAd.RequestedOrientation.LANDSCAPE);
                    }
                }
            }
        }
    }

    public final void handleAdClick() {
        VmaxAd vmaxAd;
        VmaxAdSpace vmaxAdSpace = this.currentAdSpace;
        if (vmaxAdSpace != null && (vmaxAd = vmaxAdSpace.getVmaxAd()) != null) {
            vmaxAd.handleAdClick();
        }
    }

    /**
     * The base version ignores its argument and sends an empty map. It does nothing after clear(),
     * because clear() nulls the listener.
     */
    public void notifyAdClosed(VmaxAdSpace vmaxAdSpace) {
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            adEventCallback.onAdClosed(new HashMap());
        }
    }

    /**
     * Sets clearPending before closing, so a render that arrives later is also closed. Whether an
     * ad was in progress is logged before any state changes.
     */
    public void clear() {
        StringBuilder sb = new StringBuilder("");
        sb.append(isAdInProgress());
        log(4, "base clear ", sb.toString());
        this.clearPending = true;
        closeCurrentAd();
        this.listener = null;
        this.initSettings = null;
        setAdReady(false);
    }

    public void closeCurrentAd() {
        VmaxAdSpace vmaxAdSpace = this.currentAdSpace;
        log(4, "closeCurrentAd ", vmaxAdSpace != null ? vmaxAdSpace.toString() : null);
        // The space is detached from this listener first, so the pause, close and destroy that
        // follow cannot call back into this handler. Each step reads the field again and skips if
        // it is null.
        if (this.releaseOnClose) {
            VmaxAdSpace vmaxAdSpace2 = this.currentAdSpace;
            if (vmaxAdSpace2 != null) {
                vmaxAdSpace2.removeAdEventListener(this);
            }
            VmaxAdSpace vmaxAdSpace3 = this.currentAdSpace;
            if (vmaxAdSpace3 != null) {
                vmaxAdSpace3.pauseAd();
            }
            VmaxAdSpace vmaxAdSpace4 = this.currentAdSpace;
            if (vmaxAdSpace4 != null) {
                vmaxAdSpace4.closeAd();
            }
            VmaxAdSpace vmaxAdSpace5 = this.currentAdSpace;
            if (vmaxAdSpace5 != null) {
                vmaxAdSpace5.onDestroy();
            }
        }
        // The reference is dropped in either mode, so isAdInProgress depends only on
        // adBreakRunning after this.
        this.currentAdSpace = null;
    }

    /**
     * Does nothing unless the space has an ad. Otherwise it gathers the obstruction views that are
     * still alive and registers them all together; for example, with three references of which one
     * was collected, two views are passed.
     */
    private final void addObstructions(VmaxAdSpace vmaxAdSpace) {
        if ((vmaxAdSpace != null ? vmaxAdSpace.getVmaxAd() : null) != null) {
            AbstractCollection arrayList = new ArrayList();
            int size = obstructionViews.size();
            for (int i = 0; i < size; i++) {
                WeakReference weakReference = (WeakReference) obstructionViews.get(i);
                Intrinsics.checkNotNullExpressionValue(weakReference, "obstructionViews[index]");
                if (((View) weakReference.get()) != null) {
                    View view = (View) weakReference.get();
                    Intrinsics.checkNotNull(view);
                    arrayList.add(view);
                }
            }
            VmaxAd vmaxAd = vmaxAdSpace.getVmaxAd();
            Intrinsics.checkNotNull(vmaxAd);
            vmaxAd.addFriendlyObstructions((List) arrayList);
        }
    }

    // Default-argument bridge: bit 4 of the mask means the message was omitted.
    public static /* synthetic */ void printLogs$default(BaseAdEventHandler baseAdEventHandler, int i, String str, String str2, int i2, Object obj) {
        // A non-null final argument throws UnsupportedOperationException, so callers pass null
        // there.
        if (obj == null) {
            if ((i2 & 4) != 0) {
                str2 = "";
            }
            baseAdEventHandler.log(i, str, str2);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: printLogs");
    }

    /**
     * Writes through the shared AdsEnvironment logger under the subclass's tag, as the method
     * name, a space, then the message. A null message appears as "null".
     */
    public final void log(int logLevel, String str, String message) {
        Intrinsics.checkNotNullParameter(str, "methodName");
        AdsEnvironment.getInstance().getLogger().log(logLevel, getLogTag(), str + ' ' + message);
    }

    /**
     * Passing null closes the existing space first. Passing a new space replaces the old one
     * without closing it.
     */
    public final void setCurrentAdSpace(VmaxAdSpace vmaxAdSpace) {
        log(4, "setCurrentPlayingVMaxAdSpace ", vmaxAdSpace != null ? vmaxAdSpace.toString() : null);
        if (vmaxAdSpace == null) {
            closeCurrentAd();
        }
        this.currentAdSpace = vmaxAdSpace;
    }

    // Error codes after which the ad is treated as closed.
    private static boolean isHandledErrorCode(Integer num) {
        if (num == null) {
            return false;
        }
        switch (num.intValue()) {
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
            case 5001:
            case 5002:
                return true;
            default:
                return false;
        }
    }

    public String getLogTag() {
        return "BaseAdEventHandler";
    }

    /**
     * Supplies the break-level fields, such as position and duration, that every forwarded
     * callback map starts from.
     */
    public abstract Map<String, Object> getEventParams();

    /**
     * onBreakStarted and onAdBreakEnded are left for subclasses to call; the base only sends
     * render, click, close and error.
     */
    public interface AdEventCallback {
        void onAdBreakEnded(String source, Map<String, Object> map);

        void onAdRendered(Map<String, Object> map);

        void onBreakStarted(Map<String, Object> map);

        void onError(VmaxError vmaxError);

        void onAdClosed(Map<String, Object> map);

        void onAdClicked(Map<String, Object> map);
    }
}
