/*
 * Mutable holder for a list of unsupported integration names; the stored list is returned
 * directly, so caller edits change this object.
 */
package com.app.dream11.model;

import java.util.ArrayList;

public final class UnSupportedIntegrations {
    private ArrayList<String> unSupportedIntegrations;

    public final ArrayList<String> getUnSupportedIntegrations() {
        return unSupportedIntegrations;
    }

    public final void setUnSupportedIntegrations(ArrayList<String> unSupportedIntegrations) {
        this.unSupportedIntegrations = unSupportedIntegrations;
    }
}
