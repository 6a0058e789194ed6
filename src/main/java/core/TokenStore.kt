package core

import shared.ComponentProvider

/** The signed-in account's refresh token from the app's account preferences ("" when none). */
object TokenStore {
    @JvmStatic
    fun refreshToken(): String =
        ComponentProvider.get(Melvofen.context()).cryptoProvider.preferences.getString("refresh_token", "")
}
