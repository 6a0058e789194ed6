/*
 * Builds the navigation state for posting an image to the feed. The constructor rejects a null
 * image URL or source, stores both as extras, then reads the URL back from those extras into a
 * field that the getter returns.
 */
package com.app.dream11.social.flowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

public final class PostImageFlowState extends FlowState {
    private final String imageUrl;

    public PostImageFlowState(String imageUrl, String source) {
        super(FlowStates.POST_IMAGE_TO_FEED, null, 2, null);
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(source, "source");

        putExtra("imageUrl", imageUrl);
        putExtra("source", source);
        this.imageUrl = getString("imageUrl");
    }

    public final String getImageUrl() {
        return imageUrl;
    }
}
