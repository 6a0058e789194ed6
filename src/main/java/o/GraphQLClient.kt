package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.app.dream11.core.service.graphql.api.type.CustomType
import okhttp3.OkHttpClient
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's GraphQL client: one Apollo client on the backend's GraphQL endpoint
 * ([BackendSettings.graphQlUrl]), sharing the app's OkHttp client (auth headers, token refresh).
 * Date and DateTime scalars are read and written as ISO-8601 UTC strings or epoch milliseconds.
 */
class GraphQLClient @JvmOverloads constructor(
    okHttpClient: OkHttpClient = OkHttpClient(),
    serverUrl: String = BackendSettings.graphQlUrl()
) {
    val apolloClient: ApolloClient = ApolloClient.builder()
        .serverUrl(serverUrl)
        .okHttpClient(okHttpClient.newBuilder().addInterceptor(BackendSettings.placeholderHostRedirect()).build())
        .addCustomTypeAdapter(CustomType.DATE, DateAdapter)
        .addCustomTypeAdapter(CustomType.DATETIME, DateAdapter)
        .build()

    /** A communicator whose failures are turned into errors by [errorMapper]. */
    fun createCommunicator(errorMapper: (Throwable) -> Throwable): GraphQLCommunicator =
        GraphQLCommunicator(apolloClient, errorMapper)

    private object DateAdapter : CustomTypeAdapter<Date> {
        private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd")

        private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        override fun decode(value: CustomTypeValue<*>): Date {
            val raw = value.value
            if (raw is Number) return Date(raw.toLong())
            val text = raw.toString()
            text.toLongOrNull()?.let { return Date(it) }
            for (pattern in patterns) {
                try {
                    return format(pattern).parse(text)!!
                } catch (ignored: ParseException) {
                }
            }
            throw IllegalArgumentException("Not a date: $text")
        }

        override fun encode(value: Date): CustomTypeValue<*> =
            CustomTypeValue.GraphQLString(format(patterns[0]).format(value))
    }
}
