/*
 * Single callback with no arguments, run on dismissal.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

public interface DismissListener {
    void onDismiss();
}
