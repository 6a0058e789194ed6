/*
 * Base type for outgoing requests; the only thing it asks of a request is whether it needs an
 * acknowledgement.
 */
package com.sendbird.android.internal.network.commands;

public interface Request {
    boolean isAckRequired();
}
