/*
 * Presenter for an exit-or-block prompt. initializeVM builds an ExitOrBlockUserVM and passes it
 * this presenter as its handler, the resource provider, the current inviter name and the social
 * feature's DM-enabled flag. Each of the three handler callbacks this class implements posts a
 * ViewEvent with one of the codes 0, 1 or 2 and no payload, and the view acts on that event. The
 * inviter name and the DM flag are read only when initializeVM runs, so setGroupInvitorName must
 * be called before then for the name to reach the VM.
 */
package com.app.dream11.chat.presenters;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM.ExitOrBlockUserHandler;

import o.BasePresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.ResourceProvider;
import common.SocialFeature;
import o.ViewEvent;

public final class ExitOrBlockUserPresenter extends BasePresenter<ExitOrBlockUserVM>
        implements ExitOrBlockUserVM.ExitOrBlockUserHandler {
    public static final Companion Companion = new Companion(null);
    /**
     * These are the ids posted in ViewEvents; the view tells the three buttons apart only by these
     * values.
     */
    public static final int ON_EXIT_CLICKED = 0;
    public static final int ON_EXIT_BLOCK_CLICKED = 1;
    public static final int ON_CANCEL_CLICKED = 2;

    private final ResourceProvider resourceProvider;
    private final SocialFeature socialFeature;
    private String groupInvitorName;

    public ExitOrBlockUserPresenter(final ResourceProvider resourceProvider, final SocialFeature socialFeature) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(socialFeature, "socialFeature");
        this.resourceProvider = resourceProvider;
        this.socialFeature = socialFeature;
        // Starts as an empty string rather than null, so the VM is never handed a null name.
        this.groupInvitorName = "";
    }

    public final ResourceProvider getResourceProvider() {
        return this.resourceProvider;
    }

    public final SocialFeature getSocialFeature() {
        return this.socialFeature;
    }

    public final String getGroupInvitorName() {
        return this.groupInvitorName;
    }

    public final void setGroupInvitorName(final String groupInvitorName) {
        Intrinsics.checkNotNullParameter(groupInvitorName, "<set-?>");
        this.groupInvitorName = groupInvitorName;
    }

    @Override
    public ExitOrBlockUserVM initializeVM() {
        return new ExitOrBlockUserVM((ExitOrBlockUserHandler) this, this.resourceProvider, this.groupInvitorName,
                this.socialFeature.isDmEnabled());
    }

    @Override
    public void onExitClicked() {
        postViewEvent(new ViewEvent(ON_EXIT_CLICKED, null));
    }

    @Override
    public void onExitBlockClicked() {
        postViewEvent(new ViewEvent(ON_EXIT_BLOCK_CLICKED, null));
    }

    @Override
    public void onCancelClicked() {
        postViewEvent(new ViewEvent(ON_CANCEL_CLICKED, null));
    }

    public static final class Companion {
        private Companion() {
        }

        // synthetic constructor
        public Companion(final DefaultConstructorMarker markerArgument) {
            this();
        }
    }
}
