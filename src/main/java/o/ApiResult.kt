package o

/**
 * The result of one GraphQL operation run through [GraphQLCommunicator]: Apollo's Response, which
 * holds the parsed data and the errors the server returned with it.
 */
typealias ApiResult<T> = com.apollographql.apollo.api.Response<T>
