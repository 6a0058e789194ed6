package o

import okhttp3.OkHttpClient

/** The payment gateway client the wallet handlers share, built on first use. */
object ApiClient {
    private val service: PaymentGraphqlApi by lazy { PaymentGraphqlApi(OkHttpClient()) }

    fun service(): PaymentGraphqlApi = service
}
