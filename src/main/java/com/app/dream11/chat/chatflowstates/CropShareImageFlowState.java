package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/** Crop-and-share step for an image picked in chat: the image path, caption and screen title. */
public final class CropShareImageFlowState extends FlowState {
    private String imagePath;
    private String message;
    private String screenTitle;

    public CropShareImageFlowState() {
        super(FlowStates.CROP_IMAGE, null, 2, null);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
