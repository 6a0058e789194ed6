/*
 * Adapts device info and shared singletons to the network client's auth callbacks. It supplies the
 * auth header and its name from HeaderBuilder, reads the SDK version and token cool-off period
 * from the network config, and uses ApiErrorHandler to decide whether errors are retryable or auth
 * failures. Session refresh work is posted to the main looper rather than run on the calling
 * thread.
 */
package com.app.dream11.di.module

import android.os.Handler
import android.os.Looper
import kotlin.Pair
import common.ApiErrorHandler
import common.DeviceInfo
import common.FeatureFactory
import common.NetworkClient
import common.SessionRefresher
import o.HeaderBuilder

class NetworkModuleAuthCallback internal constructor(
	private val runnable: DeviceInfo,
	private val module: NetworkModule
) : NetworkClient.AuthListener {
	override fun getTokenName(): String {
		return HeaderBuilder(runnable).authHeader().second
	}

	override fun getSdkVersion(): String {
		return FeatureFactory.getInstance()
			.networkConfig.sdkVersion
	}

	override fun isErrorRetryable(errorCode: Int, message: String?, url: String): Boolean {
		val errorHandler = ApiErrorHandler.getInstance()
		val errorModel = NetworkModule.parseError(
			errorCode, message, url
		)
		// When parsing yields no first element, the error counts as not retryable; isAuthError
		// likewise returns false in that case.
		return errorModel.first?.let {
			errorHandler.shouldRetry(
				it.error,
				errorModel.second
			)
		} ?: false

	}

	override fun getHeaderPair(): Pair<String, String> {
		return HeaderBuilder(runnable).authHeader()
	}

	override fun onRefreshRequired(force: Boolean) {
		val shouldRefreshToken = runnable.storage.experimentToken.invoke()
			.isNullOrBlank()
		// A template update is posted only for a non-forced call while a stored experiment token
		// exists; a forced call or a blank token does nothing here.
		if (!force && !shouldRefreshToken) {
			Handler(Looper.getMainLooper()).post {
				notifyTemplates()
			}
		}
	}

	private fun notifyTemplates() {
		SessionRefresher.getInstance().notifyUpdate()
	}

	override fun isAuthError(errorCode: Int, message: String?, url: String): Boolean {
		NetworkModule.parseError(
			errorCode, message, url
		).let { errorModel ->
			val errorHandler = ApiErrorHandler.getInstance()
			return errorModel.first?.let {
				errorHandler.isAuthFailure(
					errorModel.second,
					it.error.apiEndPoint
				)
			} ?: false
		}
	}

	override fun onRefresh() {
		Handler(Looper.getMainLooper()).post {
			performRefresh()
		}
	}

	private fun performRefresh() {
		SessionRefresher
			.getInstance().refresh()
	}

	override fun getTokenCoolOffMillis(): Long {
		return FeatureFactory
			.getInstance()
			.networkConfig
			.tokenReqCoolOffPeriodInMillis.toLong()
	}
}
