package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/**
 * Crop-and-share step for an image picked in chat: the image path, caption and screen title, held
 * in the state's extras ("image_path", "message", "screen_title"), where the chat window puts them.
 */
public final class CropShareImageFlowState extends FlowState {

    public CropShareImageFlowState() {
        super(FlowStates.CROP_IMAGE, null, 2, null);
    }

    public String getImagePath() {
        return (String) getExtra("image_path");
    }

    public void setImagePath(String imagePath) {
        putExtra("image_path", imagePath);
    }

    public String getMessage() {
        return (String) getExtra("message");
    }

    public void setMessage(String message) {
        putExtra("message", message);
    }

    public String getScreenTitle() {
        return (String) getExtra("screen_title");
    }

    public void setScreenTitle(String screenTitle) {
        putExtra("screen_title", screenTitle);
    }
}
