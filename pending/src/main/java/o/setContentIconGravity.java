/*
 * Dagger factory that builds getHintScreenTimeout objects from ten injected dependencies. The
 * providers are stored once at construction. Each get() call asks every provider for a value and
 * forwards the ten results to newInstance, which calls the getHintScreenTimeout constructor. The
 * argument order is the same across the constructor, create, get and newInstance. It differs from
 * the order in which the fields are declared, so edits must follow the parameter lists rather than
 * the field list.
 */
package o;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class setContentIconGravity implements Factory {
    private final Provider<setContentAction> actionProvider;
    private final Provider<setHintAmbientBigPicture> pictureProvider;
    private final Provider<setHintContentIntentLaunchesActivity> activityProvider;
    private final Provider<setHintScreenTimeout> timeoutProvider;
    private final Provider<setHintHideIcon> iconProvider;
    private final Provider<setCustomSizePreset> presetProvider;
    private final Provider<NotificationCompatBuilder> builderProvider;
    private final Provider<buildInternal> internalProvider;
    private final Provider<setContentIcon> icon1Provider;
    private final Provider<getPages> pagesProvider;

    /**
     * Parameter order is action, icon, picture, timeout, activity, preset, builder, internal,
     * pages, icon1, and create passes its arguments in this same order.
     */
    public setContentIconGravity(Provider<setContentAction> actionProvider, Provider<setHintHideIcon> iconProvider, Provider<setHintAmbientBigPicture> pictureProvider, Provider<setHintScreenTimeout> timeoutProvider, Provider<setHintContentIntentLaunchesActivity> activityProvider, Provider<setCustomSizePreset> presetProvider, Provider<NotificationCompatBuilder> builderProvider, Provider<buildInternal> internalProvider, Provider<getPages> pagesProvider, Provider<setContentIcon> icon1Provider) {
        this.actionProvider = actionProvider;
        this.iconProvider = iconProvider;
        this.pictureProvider = pictureProvider;
        this.timeoutProvider = timeoutProvider;
        this.activityProvider = activityProvider;
        this.presetProvider = presetProvider;
        this.builderProvider = builderProvider;
        this.internalProvider = internalProvider;
        this.pagesProvider = pagesProvider;
        this.icon1Provider = icon1Provider;
    }

    /**
     * Calls each provider's get once, in constructor order, so a provider that yields new objects
     * gives a distinct set of dependencies on every call.
     */
    @Override
    public getHintScreenTimeout get() {
        return newInstance(actionProvider.get(), iconProvider.get(), pictureProvider.get(), timeoutProvider.get(), activityProvider.get(), presetProvider.get(), builderProvider.get(), internalProvider.get(), pagesProvider.get(), icon1Provider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the same ten providers in the same
     * order.
     */
    public static setContentIconGravity create(Provider<setContentAction> actionProvider, Provider<setHintHideIcon> iconProvider, Provider<setHintAmbientBigPicture> pictureProvider, Provider<setHintScreenTimeout> timeoutProvider, Provider<setHintContentIntentLaunchesActivity> activityProvider, Provider<setCustomSizePreset> presetProvider, Provider<NotificationCompatBuilder> builderProvider, Provider<buildInternal> internalProvider, Provider<getPages> pagesProvider, Provider<setContentIcon> icon1Provider) {
        return new setContentIconGravity(actionProvider, iconProvider, pictureProvider, timeoutProvider, activityProvider, presetProvider, builderProvider, internalProvider, pagesProvider, icon1Provider);
    }

    /**
     * Builds the target directly from already-resolved values, without touching any provider.
     */
    public static getHintScreenTimeout newInstance(setContentAction action, setHintHideIcon icon, setHintAmbientBigPicture picture, setHintScreenTimeout timeout, setHintContentIntentLaunchesActivity activity, setCustomSizePreset preset, NotificationCompatBuilder builder, buildInternal internal, getPages pages, setContentIcon contentIcon) {
        return new getHintScreenTimeout(action, icon, picture, timeout, activity, preset, builder, internal, pages, contentIcon);
    }
}
