package o

/**
 * The backend's APIs on one HTTP client, grouped by the feature that calls them. The chat feature
 * reads its GraphQL operations (auth params, card data, report reasons, unread counts ...) from
 * [chatService], the app's GraphQL repository on this client.
 */
class ApiServices(private val httpClient: HttpClient) {
    val chatService: GraphQLApi get() = httpClient.graphQlApi()
}

/** The backend's APIs on this provider's HTTP client. */
val ServiceProvider.apiServices: ApiServices get() = ApiServices(httpClient)
