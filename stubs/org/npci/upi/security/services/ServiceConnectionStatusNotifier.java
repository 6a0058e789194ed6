// Stand-in for the NPCI UPI common library's service-connection listener (billing, not served).
package org.npci.upi.security.services;

public interface ServiceConnectionStatusNotifier {
    void serviceConnected(CLServices clServices);

    void serviceDisconnected();
}
