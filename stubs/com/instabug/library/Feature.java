// Stand-in for Instabug's Feature: plain, reports nothing anywhere; only the members this app calls.
package com.instabug.library;

public final class Feature {
    private Feature() {
    }

    public enum State {
        ENABLED,
        DISABLED
    }
}
