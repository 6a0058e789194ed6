package com.sendbird.android.internal.command;

/**
 * Stateless singleton network-state command; INSTANCE is its only possible instance.
 */
public final class NetworkDisconnectedCommand implements NetworkStateCommand {
    public static final NetworkDisconnectedCommand INSTANCE = new NetworkDisconnectedCommand();

    private NetworkDisconnectedCommand() {
    }
}
