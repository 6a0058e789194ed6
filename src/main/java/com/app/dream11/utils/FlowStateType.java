package com.app.dream11.utils;

/** How a flow state is shown: as its own screen, or as an overlay (a message) on the current one. */
public enum FlowStateType {
    SCREEN_STATE,
    OVERLAY_STATE
}
