package com.dream.sports.provider.ui

import core.AuthProviderPlugin

/**
 * Each invoke builds a new AuthProviderPlugin; calls share no instance.
 */
internal object AuthProviderPluginConfig : () -> AuthProviderPlugin {

    override operator fun invoke(): AuthProviderPlugin = AuthProviderPlugin()
}
