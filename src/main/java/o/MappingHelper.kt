package o

/** Helper the model mappers (GraphQL results to app models) are reached through. */
object MappingHelper
