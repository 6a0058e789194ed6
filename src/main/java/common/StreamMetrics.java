/*
 * Interface for reading stream statistics such as frame rate, buffer length and signal strength.
 */
package common;

public interface StreamMetrics {

    void getCDNServerIP();

    int getFrameRate();

    int getBufferLength();

    long getPHT();

    double getSignalStrength();
}
