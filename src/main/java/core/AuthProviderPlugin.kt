package core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.dream11.core.factory.ServiceFactory
import com.dream.sports.pluggermodule.playground.Plugins
import common.AppCore
import o.LoginRepository
import o.LoginViewModel

/**
 * The sign-in provider plugin: makes the AuthViewModel, whose calls go over the app's HTTP client
 * to the plugin's base URL with the plugin's network settings.
 */
class AuthProviderPlugin {
    fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val network = Melvofen.networkConfig(Plugins.AUTH_PROVIDER)
            val httpClient = ServiceFactory.getInstance().serviceAccessor.httpClient
            val client = network.applyTo(httpClient.okHttpClient.newBuilder()).build()
            val repository = LoginRepository(AppCore.getInstance().sessionStore, client, network.baseUrl)
            return modelClass.cast(AuthViewModel(LoginViewModel(repository), Melvofen.context()))!!
        }
    }
}
