/*
 * Returns the processor count the Java runtime currently reports as available.
 */
package o;

final class CpuInfo {
    static int cpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
