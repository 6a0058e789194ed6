/*
 * Handles UPI payments in an Android app: it checks whether a chosen UPI option can be used, lists
 * the UPI apps installed on the device, opens payment screens that return a result, and sends a
 * set of server requests through a repository that is created only when first needed. Device
 * queries and server calls run on the RxJava io scheduler, and their results are observed on the
 * Android main thread. Results reach the caller through a ResponseListener as Complete or Error
 * events, and many of the server calls also send Loading first. Every subscription goes into the
 * shared compositeDisposable, so clearing it stops any callbacks still pending. setApplication
 * must run before any call that reads mApplication.
 */
package core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.apollographql.apollo.api.Input
import com.alralin.commons.AuthModel
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth
import com.alralin.commons.upi.UpiAppStatus
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.Customer
import com.alralin.upi.UpiActivity
import com.alralin.upi.UpiWebViewActivity
import o.UpiLauncher
import o.UpiAvailabilityListener
import o.CompositeDisposableSupplier
import o.GetUpiAppStatusLambda
import o.CreateUpiAppsLambda
import o.UpiAppsFetchFailureCallback
import o.UpiAppsFetchSuccessCallback
import o.DeviceUpiAppsFallbackCallback
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern

object UpiHelper {

	/**
	 * Set only by setApplication. It is read by checkUpiAvailability, getUpiAppStatus and
	 * findInstalledUpiApp, and reading it before it is set throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var mApplication: Application

	/**
	 * Created on first use, so no repository exists until a server request runs.
	 */
	private val upiRepository: UpiPluginRepository by lazy { UpiPluginRepository() }

	/**
	 * Every subscription made in this object is added here. It is public so its owner can dispose
	 * or clear it, which cancels all pending work at once.
	 */
	val compositeDisposable: CompositeDisposable by lazy(CompositeDisposableSupplier)

	fun setApplication(application: Application) {
		mApplication = application
	}

	/**
	 * Picks the check from the UPI option. GPay, PhonePe and Paytm use their own checkers with the
	 * stored application and the request data. UPI intent looks for the named installed app.
	 * Collect is reported as available at once, with no server call. Any other UPI value falls
	 * into the empty else branch, and the listener then never receives an event. The request and
	 * checksum are empty by default and are passed to the checkers as they are.
	 */
	fun checkUpiAvailability(upi: UPI, responseListener: ResponseListener<UpiAvailability>,
	                         base64Request: String = "", checksum: String = "",
	                         upiIntentAppName: String? = null) {
		when (upi) {
			UPI.GPAY -> GPayAvailabilityChecker(responseListener)
					.checkAvailability(mApplication, base64Request, checksum)
			UPI.PHONEPE -> PhonePeAvailabilityChecker(responseListener)
					.checkAvailability(mApplication, base64Request, checksum)
			UPI.PAYTM_UPI -> PaytmAvailabilityChecker(responseListener)
					.checkAvailability(mApplication, base64Request, checksum)
			UPI.UPI_INTENT -> checkUpiIntentAvailability(upiIntentAppName, responseListener)
			UPI.UPI_COLLECT -> {
				// This path is always available. checkUpiCollectAvailability is the check that
				// asks the server.
				val availability = UpiAvailability(UPI.UPI_COLLECT, true, AvailabilityCode.SUCCESS)
				responseListener.onEvent(Response.Complete(availability))
			}
			else -> {
			}
		}
	}

	private fun checkUpiIntentAvailability(upiIntentAppName: String?,
	                                       responseListener: ResponseListener<UpiAvailability>) {
		// Without a specific app name, UPI intent counts as available
		if (upiIntentAppName.isNullOrBlank()) {
			val availability = UpiAvailability(UPI.UPI_INTENT, true, AvailabilityCode.SUCCESS)
			responseListener.onEvent(Response.Complete(availability))
		} else {
			// The Boolean result is sent through UpiAvailabilityListener, which turns it
			// into a UpiAvailability for the caller.
			checkUpiIntentAppStatus(upiIntentAppName, UpiAvailabilityListener(responseListener))
		}
	}

	/**
	 * Always opens UpiActivity in the GPAY mode. The outcome comes back to the activity's
	 * onActivityResult under requestCode, and upiApps is passed on unchanged.
	 */
	fun startUpiPayment(activity: Activity, base64Request: String,
	                    checksum: String, upiApps: List<String>, requestCode: Int) {
		val intent = UpiActivity.createIntent(activity, base64Request, checksum, UPI.GPAY, upiApps)
		activity.startActivityForResult(intent, requestCode)
	}

	/**
	 * Same launch as startUpiPayment, but in the PHONEPE mode.
	 */
	fun startPhonePe(activity: Activity, base64Request: String,
	                 checksum: String, upiApps: List<String>, requestCode: Int) {
		val intent = UpiActivity.createIntent(activity, base64Request, checksum, UPI.PHONEPE, upiApps)
		activity.startActivityForResult(intent, requestCode)
	}

	/**
	 * Steps in order: log the start event, take the auth fields from the request, fetch the
	 * server's app list on io, then move to the main thread. The flatMap then builds the
	 * installed-app list through CreateUpiAppsLambda, and any Observable it returns is subscribed
	 * on the main thread because it comes after observeOn. If anything fails, the failure callback
	 * runs first as a side effect, and then DeviceUpiAppsFallbackCallback receives the error as
	 * the subscriber's error handler.
	 */
	fun getUpiApps(context: Context, base64Request: String, cheksum: String,
	               responseListener: ResponseListener<UpiAppsResponse>) {
		PaymentEventTracker.upiFetchBlacklistAppsInit(base64Request)
		// The merchant key, account key and customer id used in the query all come from this
		// decoded request.
		val authModel = base64Request.asAuthModel()
		compositeDisposable.add(
				requestUpiIntentAppList(authModel, base64Request, cheksum)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.flatMap(CreateUpiAppsLambda(context, base64Request)::invoke)
						.doOnError(UpiAppsFetchFailureCallback(base64Request)::invoke)
						.subscribe(
								UpiAppsFetchSuccessCallback(base64Request, responseListener)::invoke,
								DeviceUpiAppsFallbackCallback(context, responseListener)::invoke
						)
		)
	}

	/**
	 * Only the customer id is set. The other Customer fields are Input.absent, so Apollo leaves
	 * them out of the query variables.
	 */
	private fun requestUpiIntentAppList(authModel: AuthModel, base64Request: String,
	                                    checksum: String): Observable<GetUpiIntentAppListQuery.Data> {
		return upiRepository.fetchUpiIntentAppList(
				authModel.merchantKey, authModel.accountKey,
				Customer(authModel.customer.id, Input.absent(), Input.absent(), Input.absent()), checksum, base64Request
		)
	}

	/**
	 * Each UPI app found on the device is matched by its label against the server names, ignoring
	 * case. A matched app that the server marks as blacklisted is dropped. Any other match keeps
	 * the server's health, and an app with no match is kept with null health. appNames records
	 * every label, dropped ones included, for tracking. Example: the device has A and B, and the
	 * server lists A as blacklisted; the result is [B] and the logged names are [A, B]. If the
	 * server list is null, every app is kept without health.
	 */
	internal fun createUpiAppsObservable(context: Context, base64Request: String,
	                                     upiIntentApps: List<GetUpiIntentAppListQuery.UpiIntentApp?>?): Observable<ArrayList<UpiApp>> {
		return Observable.create { emitter ->
			val upiApps = ArrayList<UpiApp>()
			val appNames = ArrayList<String>()
			for (resolveInfo in UpiLauncher.queryUpiApps(context)) {
				val appName = resolveInfo.loadLabel(context.packageManager).toString()
				appNames.add(appName)
				val remoteApp = upiIntentApps?.firstOrNull {
					// A null server entry is compared as "", so it can only match an app whose
					// label is empty.
					appName.equals(it?.name ?: "", ignoreCase = true)
				}
				if (remoteApp != null) {
					// Apps blacklisted by the server are left out
					if (!remoteApp.isBlacklisted) {
						val health = remoteApp.health?.toIntentAppHealth()
						upiApps.add(UpiApp(resolveInfo.activityInfo.name,
								resolveInfo.activityInfo.packageName, appName, health))
					}
				} else {
					upiApps.add(UpiApp(resolveInfo.activityInfo.name,
							resolveInfo.activityInfo.packageName, appName, null))
				}
			}
			// Sorted before it is emitted, so the subscriber always receives the list in health
			// order.
			sortApps(upiApps)
			PaymentEventTracker.upiAppsAvailable(base64Request, appNames)
			emitter.onNext(upiApps)
			emitter.onComplete()
		}
	}

	/**
	 * Opens UpiActivity for one specific app, usually one picked from the list returned by
	 * getUpiApps or getDeviceUpiApps.
	 */
	fun startUpiApp(activity: Activity, base64Request: String, checksum: String,
	                upiApp: UpiApp, requestCode: Int) {
		val intent = UpiActivity.createUpiAppIntent(activity, base64Request, checksum, upiApp)
		activity.startActivityForResult(intent, requestCode)
	}

	fun startUpiIdCollect(activity: Activity, base64Request: String, checksum: String, vpa: String
	                      , requestCode: Int) {
		// Accepts one or more letters, digits, hyphens or dots, then '@' and at least three
		// letters or digits, with nothing after them. Example: "name.1@okbank" matches. "name@ab"
		// fails because the part after '@' is too short, and "a_b@bank" fails because of the
		// underscore.
		val upiIdPattern = "^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$"
		val pattern: Pattern = Pattern.compile(upiIdPattern)
		val matcher: Matcher = pattern.matcher(vpa)
		if (matcher.matches()) {
			val intent = UpiWebViewActivity.createIntent(activity, base64Request, checksum, vpa)
			activity.startActivityForResult(intent, requestCode)
		} else {
			// When the ID is invalid, no web view opens. UpiLauncher.launchError receives the
			// error code and message together with the same requestCode.
			UpiLauncher.launchError(activity, "GQL02", "Invalid UPI ID", requestCode)
		}
	}

	/**
	 * Builds the same web view intent as startUpiIdCollect, but it does not check the UPI ID and
	 * leaves the launch to the caller.
	 */
	fun upiCollectIntent(activity: Activity, base64Request: String, checksum: String,
	                     vpa: String): Intent {
		return UpiWebViewActivity.createIntent(activity, base64Request, checksum, vpa)
	}

	/**
	 * Lists device apps without any server data, so every app has null health. sortApps then gives
	 * them all rank 0 and keeps the query order. Query failures reach the listener as
	 * Response.Error. getUpiApps's fallback path and getDeviceUpiApps both lead here.
	 */
	internal fun fetchDeviceUpiApps(context: Context, responseListener: ResponseListener<UpiAppsResponse>) {
		compositeDisposable.add(
				Observable.create<ArrayList<UpiApp>> { emitter ->
					val upiApps = ArrayList<UpiApp>()
					val appNames = ArrayList<String>()
					for (resolveInfo in UpiLauncher.queryUpiApps(context)) {
						val appName = resolveInfo.loadLabel(context.packageManager).toString()
						appNames.add(appName)
						upiApps.add(UpiApp(resolveInfo.activityInfo.name,
								resolveInfo.activityInfo.packageName, appName, null))
					}
					sortApps(upiApps)
					emitter.onNext(upiApps)
					emitter.onComplete()
				}
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(UpiAppsResponse(data)))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	fun getDeviceUpiApps(context: Context, responseListener: ResponseListener<UpiAppsResponse>) {
		fetchDeviceUpiApps(context, responseListener)
	}

	/**
	 * Sorts in ascending order of healthStatusIdentifier, and an app with no health counts as 0.
	 * Example: ranks 2 and 0 give a positive result, so the app without health comes first.
	 */
	private fun compareApps(o1: UpiApp?, o2: UpiApp?): Int {
		val rank1 = o1?.upiHealth?.healthStatusIdentifier ?: 0
		val rank2 = o2?.upiHealth?.healthStatusIdentifier ?: 0
		return rank1 - rank2
	}

	private fun sortApps(upiApps: ArrayList<UpiApp>) {
		// Collections.sort is stable, so apps with equal ranks keep the order of the device query.
		Collections.sort(upiApps) { o1: UpiApp?, o2: UpiApp? -> compareApps(o1, o2) }
	}

	/**
	 * Does the label check off the main thread and passes only the isAvailable flag to the
	 * listener. Errors are passed on as Response.Error.
	 */
	private fun checkUpiIntentAppStatus(upiIntentAppName: String, responseListener: ResponseListener<in Boolean>) {
		compositeDisposable.add(
				getUpiAppStatus(upiIntentAppName)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({ status ->
							responseListener.onEvent(Response.Complete(status.isAvailable))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * Emits one status that is true if any installed UPI app's label equals the name, ignoring
	 * case. Blacklist and health are not set here; getUpiAppStatuses fills them in.
	 */
	internal fun getUpiAppStatus(upiIntentAppName: String): Observable<UpiAppStatus> {
		return Observable.create { emitter ->
			val isAvailable = UpiLauncher.queryUpiApps(mApplication.applicationContext).any {
				it.loadLabel(mApplication.packageManager).toString().equals(upiIntentAppName, ignoreCase = true)
			}
			emitter.onNext(UpiAppStatus(upiIntentAppName, isAvailable))
			emitter.onComplete()
		}
	}

	/**
	 * GetUpiAppStatusLambda turns each name into a status. Each status is then updated in place
	 * with the server's blacklist flag and health, when a server entry has the same name ignoring
	 * case, and all statuses are collected into one list. If the inner sources are asynchronous,
	 * flatMap does not promise that the output keeps the order of upiAppNames.
	 */
	internal fun getUpiAppStatuses(upiAppNames: List<String>,
	                               upiIntentAppsFromRemote: List<GetUpiIntentAppListQuery.UpiIntentApp?>): Single<List<UpiAppStatus>> {
		return Observable.fromIterable(upiAppNames)
				.flatMap(GetUpiAppStatusLambda::invoke)
				.flatMap { upiAppAvailability: UpiAppStatus ->
					Observable.create<UpiAppStatus> { emitter ->
						// Merge the server's blacklist flag and health into the local status
						val remoteApp = upiIntentAppsFromRemote.firstOrNull {
							it?.name.equals(upiAppAvailability.appName, ignoreCase = true)
						}
						if (remoteApp != null) {
							upiAppAvailability.isBlackListed = remoteApp.isBlacklisted
							upiAppAvailability.upiAppHealth = remoteApp.health?.toIntentAppHealth()
						}
						emitter.onNext(upiAppAvailability)
						emitter.onComplete()
					}
				}
				.toList()
	}

	/**
	 * A null disablePayment is treated as false, the rank is taken from the chosen HealthStatus,
	 * and a missing icon gives an empty src.
	 */
	fun GetUpiIntentAppListQuery.Health.toIntentAppHealth(): UpiAppHealth {
		val status = HealthStatus.getObject(disablePayment ?: false, message)
		return UpiAppHealth(
				status, disablePayment ?: false, status.rank, message, icon?.src ?: "",
				textColor, backgroundColor
		)
	}

	/**
	 * The query uses the activity, but labels are read through mApplication's package manager, so
	 * setApplication must have run first. The first app whose label matches, ignoring case, is
	 * emitted and the stream completes; if none matches, the stream errors with ErrorResult. The
	 * emitted app carries upiAppName exactly as passed in, not the device label.
	 */
	fun findInstalledUpiApp(activity: Activity, upiAppName: String): Observable<UpiApp> {
		return Observable.create { emitter ->
			val resolveInfo = UpiLauncher.queryUpiApps(activity).firstOrNull {
				it.loadLabel(mApplication.packageManager).toString().equals(upiAppName, ignoreCase = true)
			}
			if (resolveInfo != null) {
				emitter.onNext(UpiApp(resolveInfo.activityInfo.name,
						resolveInfo.activityInfo.packageName, upiAppName, null))
				emitter.onComplete()
			} else {
				emitter.onError(ErrorResult("FE007", "Upi App not available"))
			}
		}
	}

	/**
	 * Same mapping as toIntentAppHealth, for the health type returned by the collect query.
	 */
	fun UpiCollectAvailabilityQuery.Health.toCollectAppHealth(): UpiAppHealth {
		val status = HealthStatus.getObject(disablePayment ?: false, message)
		return UpiAppHealth(
				status, disablePayment ?: false, status.rank, message, icon?.src ?: "",
				textColor, backgroundColor
		)
	}

	/**
	 * Asks the server: collect counts as available when isDisabled is false. A missing
	 * upiCollectAvailability field still gives Complete with the default UpiCollectAvailability(),
	 * not an error. No Loading event is sent.
	 */
	fun checkUpiCollectAvailability(base64Request: String, checksum: String,
	                                responseListener: ResponseListener<UpiCollectAvailability>) {
		val authModel = base64Request.asAuthModel()
		compositeDisposable.add(
				upiRepository.fetchUpiCollectAvailability(
						authModel.merchantKey, authModel.accountKey,
						Customer(authModel.customer.id, Input.absent(), Input.absent(), Input.absent()), checksum, base64Request
				)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({ data ->
							val upiCollectAvailability = data.upiCollectAvailability
							if (upiCollectAvailability != null) {
								val health = upiCollectAvailability.health?.toCollectAppHealth()
								val availability = UpiCollectAvailability(!upiCollectAvailability.isDisabled, health)
								responseListener.onEvent(Response.Complete(availability))
							} else {
								responseListener.onEvent(Response.Complete(UpiCollectAvailability()))
							}
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * The fetchers below share one flow. doOnSubscribe sits below subscribeOn, so Loading is sent
	 * at once on the calling thread. After that comes exactly one Complete with the raw query
	 * data, or one Error.
	 */
	fun getSessionTokenPayload(customer: Customer, accountKey: String, merchantKey: String,
	                           extraData: String?, extraInfo: String?,
	                           udfParameters: Input<Any?> = Input.absent(),
	                           responseListener: ResponseListener<GetUpiPluginGetSessionTokenPayloadQuery.Data>) {
		compositeDisposable.add(
				upiRepository.fetchSessionTokenPayload(customer, accountKey, merchantKey, extraData, extraInfo, udfParameters)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { responseListener.onEvent(Response.Loading) }
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(data))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * Same flow as getSessionTokenPayload, but the query takes no extraData or extraInfo.
	 */
	fun getInitiatePayload(customer: Customer, accountKey: String, merchantKey: String,
	                       udfParameters: Input<Any?> = Input.absent(),
	                       responseListener: ResponseListener<GetUpiPluginInitiatePayloadQuery.Data>) {
		compositeDisposable.add(
				upiRepository.fetchInitiatePayload(customer, accountKey, merchantKey, udfParameters)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { responseListener.onEvent(Response.Loading) }
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(data))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * Same flow, using the onboarding query. extraData and extraInfo are passed on as they are,
	 * nulls included.
	 */
	fun getOnboardingPayload(customer: Customer, accountKey: String, merchantKey: String,
	                         extraData: String?, extraInfo: String?,
	                         udfParameters: Input<Any?> = Input.absent(),
	                         responseListener: ResponseListener<GetUpiPluginOnboardingPayloadQuery.Data>) {
		compositeDisposable.add(
				upiRepository.fetchOnboardingPayload(customer, accountKey, merchantKey, extraData, extraInfo, udfParameters)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { responseListener.onEvent(Response.Loading) }
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(data))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * Same flow, using the profile management query, with the same pass-through arguments.
	 */
	fun getProfileManagementPayload(customer: Customer, accountKey: String, merchantKey: String,
	                                extraData: String?, extraInfo: String?,
	                                udfParameters: Input<Any?> = Input.absent(),
	                                responseListener: ResponseListener<GetUpiPluginProfileManagementPayloadQuery.Data>) {
		compositeDisposable.add(
				upiRepository.fetchProfileManagementPayload(customer, accountKey, merchantKey, extraData, extraInfo, udfParameters)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { responseListener.onEvent(Response.Loading) }
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(data))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * Same flow, using the update-auth query.
	 */
	fun getUpdateAuthPayload(customer: Customer, accountKey: String, merchantKey: String,
	                         extraData: String?, extraInfo: String?,
	                         udfParameters: Input<Any?> = Input.absent(),
	                         responseListener: ResponseListener<GetUpiPluginUpdateAuthPayloadQuery.Data>) {
		compositeDisposable.add(
				upiRepository.fetchUpdateAuthPayload(customer, accountKey, merchantKey, extraData, extraInfo, udfParameters)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { responseListener.onEvent(Response.Loading) }
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(data))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * A null extraData or extraInfo becomes an empty string before it reaches the repository. All
	 * other arguments, amount included, are passed on unchanged.
	 */
	fun createUpiPluginOrder(accountKey: String, merchantKey: String, orderNumber: String, amount: Double,
	                         base64Request: String, checksum: String, extraData: String?, extraInfo: String?,
	                         customer: Customer, bankAccountDetails: BankAccountDetails,
	                         responseListener: ResponseListener<CreateUPIPluginOrderMutation.Data>) {
		compositeDisposable.add(
				upiRepository.createOrder(accountKey, merchantKey, orderNumber, amount, base64Request, checksum,
						extraData ?: "", extraInfo ?: "", customer, bankAccountDetails)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { responseListener.onEvent(Response.Loading) }
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(data))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * The bank and PSP lists are passed on as they are, and Loading is sent before the query runs.
	 */
	fun getHealthDetails(merchantKey: String, accountKey: String, bankList: List<String>, pspList: List<String>,
	                     responseListener: ResponseListener<GetUpiPluginHealthDetailsQuery.Data>) {
		compositeDisposable.add(
				upiRepository.fetchHealthDetails(merchantKey, accountKey, bankList, pspList)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { responseListener.onEvent(Response.Loading) }
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(data))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}

	/**
	 * The repository's fourth argument is always null here. Only the transaction reference number
	 * and the keys are sent.
	 */
	fun verifyAndUpdateTxn(accountKey: String, merchantKey: String, transactionRefNumber: String,
	                       responseListener: ResponseListener<VerifyAndUpdateTxnMutation.Data>) {
		compositeDisposable.add(
				upiRepository.verifyTransaction(accountKey, merchantKey, transactionRefNumber, null)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { responseListener.onEvent(Response.Loading) }
						.subscribe({ data ->
							responseListener.onEvent(Response.Complete(data))
						}, { throwable ->
							responseListener.onEvent(Response.Error(throwable))
						})
		)
	}
}
