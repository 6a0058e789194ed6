/*
 * Wires a fixed graph of Provider objects: the constructor fills every field of the outer class in
 * initProviders, each wrapped by setMipMap.values, and later entries take earlier ones as
 * arguments. A caller reaches the graph through Instrument, which returns a builder that needs a
 * NotificationCompat$DecoratedCustomViewStyle before it can create a SubcomponentImpl. That
 * subcomponent hands out chooser and source results and its own builder, which needs an
 * isPermissionRevocationEnabledForApp and an addDataResultToIntent to create a CallbackImpl.
 * CallbackImpl combines its own providers with those of the subcomponent and the outer class, and
 * its $values turns the sideChannelManager result into a getConstellationFromPrn through
 * addNextIntent.
 */
package o;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class createDrawableBitmap implements getIntents {
    /**
     * Each field is assigned once, in initProviders; only six of them (fromBundleArrayProvider,
     * hintScreenTimeoutGetter, applyStandardTemplate, conversationTitle, persistableBundle and
     * emailBcc) are read again later, by CallbackImpl.
     */
    private Provider<setContentAction> contentAction;
    private Provider<NotificationCompat$ServiceNotificationBehavior> serviceNotificationBehavior;
    private Provider<setHintContentIntentLaunchesActivity> hintContentIntentLaunchesActivity;
    private Provider<setHintAmbientBigPicture> hintAmbientBigPicture;
    private Provider<NotificationCompatExtras> compatExtras;
    private Provider<getEnabledListenerPackages> listenerPackages;
    private Provider<setData> dataProvider;
    private Provider<getMessagesFromBundleArray> messagesFromBundleArray;
    private Provider<setCustomSizePreset> customSizePreset;
    private Provider<toAndroidMessage> toAndroidMessage;
    private Provider<NotificationManagerCompat> notificationManager;
    private Provider<getCustomSizePreset> customSizePresetSource;
    private Provider<createNotificationChannelGroup> channelGroup;
    private Provider<writeActionAndGetExtras> writeActionAndExtras;
    private Provider<fromBundleArray> fromBundleArrayProvider;
    private Provider<toPersistableBundle> persistableBundle;
    private Provider<getContentIconGravity> contentIconGravity;
    private Provider<NotificationCompatBuilder> builder;
    private Provider<setGroupConversation> groupConversation;
    private Provider<setHintScreenTimeout> hintScreenTimeout;
    private Provider<NotificationCompatSideChannelService> sideChannelService;
    private Provider<toBundleArray> toBundleArray;
    private Provider<getContentIcon> contentIcon;
    private Provider<setBuilder> styleBuilder;
    private Provider<getDataUri> dataUri;
    private Provider<getHintScreenTimeout> hintScreenTimeoutGetter;
    private Provider<createNotificationChannelGroupsCompat> channelGroupsCompat;
    private Provider<getPages> pages;
    private Provider<getActionFromBundle> actionFromBundle;
    private Provider<setHintHideIcon> hintHideIcon;
    private Provider<buildInternal> buildInternal;
    private Provider<hideNormalContent> normalContent;
    private Provider<addPage> page;
    private Provider<getBridgeTag> bridgeTag;
    private Provider<buildIntoRemoteViews> buildIntoRemoteViews;
    private Provider<createIconWithBackground> wearableExtender;
    private Provider<applyStandardTemplate> applyStandardTemplate;
    private Provider<NotificationCompat$MessagingStyle$Message> messageFromBundle;
    private Provider<NotificationCompat$Style> notificationStyle;
    private Provider<setConversationTitle> conversationTitle;
    private Provider<getEmailBcc> emailBcc;

    /**
     * Static factory holding the one call to the private constructor; $values below delegates to
     * it.
     */
    public static final class valueOf {
        public static getIntents values() {
            return new createDrawableBitmap();
        }
    }

    /**
     * Building the whole provider graph here means every instance starts fully wired, and each
     * call to the factory makes a separate graph.
     */
    private createDrawableBitmap() {
        initProviders();
    }

    public static getIntents $values() {
        return valueOf.values();
    }

    /**
     * Order matters: a field must be assigned before a later line passes it as an argument, or
     * that line would pass null into the factory it wraps.
     */
    private final void initProviders() {
        // listenerPackages is assigned inside the argument, so it already holds its wrapped
        // provider when getBundleArrayFromBundle.values wraps it again for compatExtras.
        this.compatExtras = setMipMap.values(getBundleArrayFromBundle.values(this.listenerPackages = setMipMap.values(useSideChannelForNotification.$values())));
        this.writeActionAndExtras = setMipMap.values(NotificationCompatSideChannelService$NotificationSideChannelStub.values());
        this.sideChannelService = setMipMap.values(createNotificationChannel.Instrument());
        this.notificationManager = setMipMap.values(pushSideChannelQueue.values());
        this.toBundleArray = setMipMap.values(checkPermission.InstrumentAction());
        this.channelGroup = setMipMap.values(createNotificationChannelsCompat.InstrumentAction());
        this.channelGroupsCompat = setMipMap.values(createNotificationChannelGroups.$values());
        this.pages = setMipMap.values(getHintShowBackgroundOnly.InstrumentAction());
        this.actionFromBundle = setMipMap.values(getActionObjectsLocked.Instrument());
        // Takes eleven providers, the ten fields set just above plus one built inline from
        // NotificationCompatJellybean, so every assignment above must stay ahead of it.
        this.fromBundleArrayProvider = setMipMap.values(ensureActionReflectionReadyLocked.$values(this.compatExtras, this.listenerPackages, this.writeActionAndExtras, this.sideChannelService, this.notificationManager, this.toBundleArray, this.channelGroup, this.channelGroupsCompat, this.pages, this.actionFromBundle, setMipMap.values(NotificationCompatJellybean.values())));
        this.contentAction = setMipMap.values(setContentIntentAvailableOffline.Instrument());
        this.hintHideIcon = setMipMap.values(setStartScrollBottom.InstrumentAction());
        this.hintAmbientBigPicture = setMipMap.values(setDisplayIntent.$values());
        this.hintScreenTimeout = setMipMap.values(setHintAvoidBackgroundClipping.$values());
        this.hintContentIntentLaunchesActivity = setMipMap.values(setHintShowBackgroundOnly.InstrumentAction());
        this.customSizePreset = setMipMap.values(setDismissalId.InstrumentAction());
        this.builder = setMipMap.values(removeSoundAndVibration.Instrument());
        this.buildInternal = setMipMap.values(combineLists.InstrumentAction());
        // Kept only as a local because nothing but the next assignment needs it.
        Provider provider = setMipMap.values(setBridgeTag.values());
        // Reuses pages from the first group together with the eight fields set just above and the
        // local provider, ten arguments in all.
        this.hintScreenTimeoutGetter = setMipMap.values(setContentIconGravity.InstrumentAction(this.contentAction, this.hintHideIcon, this.hintAmbientBigPicture, this.hintScreenTimeout, this.hintContentIntentLaunchesActivity, this.customSizePreset, this.builder, this.buildInternal, this.pages, provider));
        this.normalContent = setMipMap.values(extractStyleFromNotification.InstrumentAction());
        this.customSizePresetSource = setMipMap.values(getContentIntentAvailableOffline.InstrumentAction());
        this.styleBuilder = setMipMap.values(addActions.InstrumentAction());
        this.page = setMipMap.values(addPages.InstrumentAction());
        this.bridgeTag = setMipMap.values(getContentAction.values());
        this.buildIntoRemoteViews = setMipMap.values(clearPages.Instrument());
        this.contentIcon = setMipMap.values(getCustomContentHeight.Instrument());
        this.contentIconGravity = setMipMap.values(getHintAmbientBigPicture.$values());
        this.groupConversation = setMipMap.values(getUserDisplayName.InstrumentAction());
        this.wearableExtender = setMipMap.values(NotificationCompat$WearableExtender.values());
        // Combines the ten fields set since normalContent with one provider built inline from
        // constructCompatStyleForBundle.
        this.applyStandardTemplate = setMipMap.values(createColoredBitmap.values(this.normalContent, this.customSizePresetSource, this.styleBuilder, this.page, this.bridgeTag, this.buildIntoRemoteViews, this.contentIcon, this.contentIconGravity, this.groupConversation, this.wearableExtender, setMipMap.values(constructCompatStyleForBundle.Instrument())));
        this.messageFromBundle = setMipMap.values(getMessageFromBundle.values());
        this.serviceNotificationBehavior = setMipMap.values(NotificationCompat$StreamType.values());
        this.messagesFromBundleArray = setMipMap.values(getPerson.InstrumentAction());
        this.dataUri = setMipMap.values(getSender.$values());
        this.toAndroidMessage = setMipMap.values(NotificationCompat$NotificationVisibility.$values());
        this.dataProvider = setMipMap.values(getTimestamp.$values());
        this.notificationStyle = setMipMap.values(constructCompatStyleByPlatformName.Instrument());
        // Its nine arguments are the seven fields set since messageFromBundle, one inline
        // provider, and groupConversation, which applyStandardTemplate also takes, so it must
        // already be set.
        this.conversationTitle = setMipMap.values(getDataMimeType.InstrumentAction(this.messageFromBundle, this.serviceNotificationBehavior, this.messagesFromBundleArray, this.dataUri, this.toAndroidMessage, this.dataProvider, this.notificationStyle, setMipMap.values(constructCompatStyleByName.values()), this.groupConversation));
        // Neither this nor emailBcc is used in this method; CallbackImpl reads both when it is
        // built.
        this.persistableBundle = setMipMap.values(setUri.values());
        this.emailBcc = setMipMap.values(isShareIntent.InstrumentAction());
    }

    /**
     * Every call returns a fresh builder, so a style set on one builder never reaches another.
     */
    @Override
    public SharedElementCallback$OnSharedElementsReadyListener.InstrumentAction Instrument() {
        return new SubcomponentBuilder();
    }

    final class SubcomponentBuilder implements SharedElementCallback$OnSharedElementsReadyListener.InstrumentAction {
        /**
         * Stays null until withStyle runs; InstrumentAction() refuses to build while it is null.
         */
        private NotificationCompat$DecoratedCustomViewStyle style;

        private SubcomponentBuilder() {}

        @Override
        public SharedElementCallback$OnSharedElementsReadyListener.InstrumentAction InstrumentAction(NotificationCompat$DecoratedCustomViewStyle style) {
            return withStyle(style);
        }

        public SubcomponentBuilder withStyle(NotificationCompat$DecoratedCustomViewStyle style) {
            // Dagger's checkNotNull throws NullPointerException on a null style; a second call
            // replaces the earlier value.
            this.style = Preconditions.checkNotNull(style);
            return this;
        }

        @Override
        public SharedElementCallback$OnSharedElementsReadyListener InstrumentAction() {
            // Throws IllegalStateException naming the style class if withStyle was never called;
            // each successful call creates a new SubcomponentImpl, and all of them share the outer
            // class's providers.
            Preconditions.checkBuilderRequirement(style, NotificationCompat$DecoratedCustomViewStyle.class);
            return new SubcomponentImpl(style);
        }
    }

    /**
     * One instance per built style; its providers are created from that style, and CallbackImpl
     * reaches them through SubcomponentImpl.this.
     */
    final class SubcomponentImpl implements SharedElementCallback$OnSharedElementsReadyListener {
        private Provider<RemoteInput$Api29Impl> remoteInputApi29;
        private Provider<scheduleListenerRetry> listenerRetry;
        private Provider<NotificationCompat$DecoratedCustomViewStyle> styleInstance;
        private Provider<startChooser> chooser;
        private Provider<RemoteInput$Source> source;

        private SubcomponentImpl(NotificationCompat$DecoratedCustomViewStyle style) {
            initSubcomponent(style);
        }

        private void initSubcomponent(NotificationCompat$DecoratedCustomViewStyle style) {
            // Wrapped with WrappedDrawable.$values rather than setMipMap.values; chooser, source
            // and the local provider below all take it, so it is set first.
            this.styleInstance = WrappedDrawable.$values(style);
            this.remoteInputApi29 = setMipMap.values(setEditChoicesBeforeSending.$values());
            // chooser and source both read remoteInputApi29, which is why it is assigned before
            // them.
            this.chooser = setMipMap.values(getCallingActivityIcon.valueOf(this.styleInstance, this.remoteInputApi29));
            this.source = setMipMap.values(RemoteInput$EditChoicesBeforeSending.$values(this.styleInstance, this.remoteInputApi29));
            // Local because only listenerRetry uses it; listenerRetry comes last since it takes
            // chooser, source and this provider.
            Provider provider = setMipMap.values(addEmailBcc.Instrument(this.styleInstance));
            this.listenerRetry = setMipMap.values(addOnNewIntentListener.Instrument(this.chooser, this.source, provider));
        }

        /**
         * A new CallbackBuilder on each call, each starting with both inputs unset.
         */
        @Override
        public SharedElementCallback.valueOf $values() {
            return new CallbackBuilder();
        }

        @Override
        public startChooser Instrument() {
            // Asks the provider for its value on each call rather than caching it in this class.
            return chooser.valueOf();
        }

        @Override
        public RemoteInput$Source valueOf() {
            return source.valueOf();
        }

        /**
         * Collects the two inputs CallbackImpl needs; both interface setters route to the matching
         * with methods, so either form of call stores the same fields.
         */
        final class CallbackBuilder implements SharedElementCallback.valueOf {
            private isPermissionRevocationEnabledForApp permissionApp;
            private addDataResultToIntent dataResult;

            private CallbackBuilder() {}

            @Override
            public SharedElementCallback.valueOf InstrumentAction(addDataResultToIntent intent) {
                return withDataResult(intent);
            }

            @Override
            public SharedElementCallback.valueOf valueOf(isPermissionRevocationEnabledForApp app) {
                return withPermissionApp(app);
            }

            public CallbackBuilder withPermissionApp(isPermissionRevocationEnabledForApp app) {
                // Null is rejected with NullPointerException; later calls overwrite the stored
                // value.
                this.permissionApp = Preconditions.checkNotNull(app);
                return this;
            }

            public CallbackBuilder withDataResult(addDataResultToIntent intent) {
                this.dataResult = Preconditions.checkNotNull(intent);
                return this;
            }

            @Override
            public SharedElementCallback InstrumentAction() {
                // permissionApp is checked first, so when both inputs are missing the
                // IllegalStateException names isPermissionRevocationEnabledForApp.
                Preconditions.checkBuilderRequirement(permissionApp, isPermissionRevocationEnabledForApp.class);
                Preconditions.checkBuilderRequirement(dataResult, addDataResultToIntent.class);
                return new CallbackImpl(permissionApp, dataResult);
            }
        }

        /**
         * Built once per call to CallbackBuilder.InstrumentAction(); its provider graph mixes the
         * two build inputs, the enclosing subcomponent's styleInstance and listenerRetry, and six
         * providers of the outer class.
         */
        final class CallbackImpl implements SharedElementCallback {
            private Provider<addDataResultToIntent> dataResultProvider;
            private Provider<isPermissionRevocationEnabledForApp> permissionAppProvider;
            private Provider<getDataResultsFromIntent> dataResultsFromIntent;
            private Provider<getHintAvoidBackgroundClipping> hintAvoidBackgroundClipping;
            private Provider<getAllowedDataTypes> allowedDataTypes;
            private Provider<addOnPictureInPictureModeChangedListener> pictureInPictureListener;
            private Provider<getSubject> subject;
            private Provider<addHistoricMessage> historicMessage;
            private Provider<NotificationManagerCompat$SideChannelManager> sideChannelManager;

            private CallbackImpl(isPermissionRevocationEnabledForApp app, addDataResultToIntent intent) {
                initCallback(app, intent);
            }

            /**
             * The two inputs are wrapped first because most later providers take them;
             * historicMessage must precede dataResultsFromIntent, and sideChannelManager comes
             * last because it takes eight providers, seven of them set in this method.
             */
            private void initCallback(isPermissionRevocationEnabledForApp app, addDataResultToIntent intent) {
                this.permissionAppProvider = WrappedDrawable.$values(app);
                this.dataResultProvider = WrappedDrawable.$values(intent);
                // Two nested setMipMap.values wrappings: the inner one wraps the
                // getConversationTitle provider built from the style and two outer providers, the
                // outer one wraps the getDisplayIntent provider built on top of it.
                this.hintAvoidBackgroundClipping = setMipMap.values(getDisplayIntent.InstrumentAction(setMipMap.values(getConversationTitle.values(SubcomponentImpl.this.styleInstance, createDrawableBitmap.this.fromBundleArrayProvider, createDrawableBitmap.this.hintScreenTimeoutGetter))));
                this.historicMessage = setMipMap.values(makeFontColorSpan.InstrumentAction(setMipMap.values(addLine.Instrument(SubcomponentImpl.this.styleInstance, createDrawableBitmap.this.applyStandardTemplate, createDrawableBitmap.this.conversationTitle)), SubcomponentImpl.this.styleInstance, this.permissionAppProvider));
                this.dataResultsFromIntent = setMipMap.values(getResultsFromIntent.values(this.permissionAppProvider, this.dataResultProvider, SubcomponentImpl.this.styleInstance, SubcomponentImpl.this.listenerRetry, this.historicMessage));
                this.allowedDataTypes = setMipMap.values(getResultKey.valueOf(SubcomponentImpl.this.styleInstance, SubcomponentImpl.this.listenerRetry));
                // Only pictureInPictureListener uses this provider, so it is not kept in a field.
                Provider provider = setMipMap.values(toAndroidPerson.valueOf(SubcomponentImpl.this.styleInstance, this.permissionAppProvider));
                this.pictureInPictureListener = setMipMap.values(TaskStackBuilder.InstrumentAction(this.permissionAppProvider, provider, createDrawableBitmap.this.persistableBundle));
                this.subject = setMipMap.values(isSingleShare.$values(createDrawableBitmap.this.emailBcc));
                this.sideChannelManager = setMipMap.values(handleQueueTask.valueOf(SubcomponentImpl.this.styleInstance, this.permissionAppProvider, this.dataResultProvider, this.hintAvoidBackgroundClipping, this.dataResultsFromIntent, this.allowedDataTypes, this.pictureInPictureListener, this.subject));
            }

            @Override
            public getConstellationFromPrn $values() {
                // Gets the sideChannelManager value afresh on each call and passes it to
                // addNextIntent.values.
                return addNextIntent.values(sideChannelManager.valueOf());
            }
        }
    }
}
