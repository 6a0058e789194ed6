/*
 * Marker subtype of InternalCommand that groups network-state commands.
 */
package com.sendbird.android.internal.command;

import com.sendbird.android.internal.network.commands.InternalCommand;

public interface NetworkStateCommand extends InternalCommand {
}
