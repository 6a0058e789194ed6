/*
 * Holds authentication done through the API as a possibly null session key, a service list and app
 * info.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service

data class AuthenticatedByApiCommand(
    override val sessionKey: String?,
    override val services: List<Service>,
    val appInfo: AppInfo
) : AuthenticatedCommand
