/*
 * Lets callers ask whether the process runs under tests or as a release build.
 */
package common;

public interface BuildModeProvider {
    boolean isTestMode();

    boolean isReleaseMode();
}
