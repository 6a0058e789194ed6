package com.instabug.library.screenshot.instacapture;

import java.util.List;

/** Holds the screenshot capture modes in force: set by mode type, read back as the view filters to apply. */
public interface CaptureModeProvider {
    List getModes();

    void setModes(int... types);
}
