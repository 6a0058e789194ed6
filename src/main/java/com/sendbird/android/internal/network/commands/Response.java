/*
 * Empty marker type shared by all response kinds, used as their common supertype.
 */
package com.sendbird.android.internal.network.commands;

public interface Response {
}
