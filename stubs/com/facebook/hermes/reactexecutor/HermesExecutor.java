// Stand-in for Hermes' HermesExecutor (the JS engine of React Native): no engine is loaded here, no JS runs.
// Only the members this app calls.
package com.facebook.hermes.reactexecutor;

public class HermesExecutor {
    private HermesExecutor() {
    }

    /** Nothing to load: the stand-in host runs no JS. */
    public static void loadLibrary() {
    }
}
