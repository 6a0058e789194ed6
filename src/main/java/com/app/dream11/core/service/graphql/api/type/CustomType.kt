package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.ScalarType
import kotlin.String

/**
 * Custom scalars of the app schema and the classes their values are read as. Date and DateTime are
 * read as java.util.Date, so the client registers a CustomTypeAdapter for both.
 */
enum class CustomType : ScalarType {
  DATE {
    override fun typeName(): String = "Date"

    override fun className(): String = "java.util.Date"
  },

  DATETIME {
    override fun typeName(): String = "DateTime"

    override fun className(): String = "java.util.Date"
  },

  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  }
}
