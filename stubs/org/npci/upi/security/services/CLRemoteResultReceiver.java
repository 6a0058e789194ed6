// Stand-in for the NPCI UPI common library's result receiver wrapper (billing, not served).
package org.npci.upi.security.services;

import android.os.ResultReceiver;

public class CLRemoteResultReceiver {
    private final ResultReceiver receiver;

    public CLRemoteResultReceiver(ResultReceiver receiver) {
        this.receiver = receiver;
    }

    public ResultReceiver getReceiver() {
        return receiver;
    }
}
