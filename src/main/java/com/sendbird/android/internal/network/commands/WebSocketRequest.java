/*
 * Request sent as a command with a request id. Its default ack check defers to the command type,
 * so all requests of one type agree.
 */
package com.sendbird.android.internal.network.commands;

public interface WebSocketRequest extends Request {
    CommandType getCommandType();

    String getRequestId();

    @Override
    boolean isAckRequired();

    public static final class DefaultImpls {
        public static boolean isAckRequired(WebSocketRequest request) {
            return request.getCommandType().isAckRequired();
        }
    }
}
