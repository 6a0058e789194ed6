/*
 * Marker interface that sets apart responses to API calls; it adds no members to Response.
 */
package com.sendbird.android.internal.network.commands;

public interface ApiResponse extends Response {
}
