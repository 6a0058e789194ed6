/*
 * Stateless singleton command: the private constructor leaves INSTANCE as its only instance.
 */
package com.sendbird.android.internal.command;

import com.sendbird.android.internal.network.commands.InternalCommand;

public final class EnterBackgroundCommand implements InternalCommand {
    public static final EnterBackgroundCommand INSTANCE = new EnterBackgroundCommand();

    private EnterBackgroundCommand() {
    }
}
