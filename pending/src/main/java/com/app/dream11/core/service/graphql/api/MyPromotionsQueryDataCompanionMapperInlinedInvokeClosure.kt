package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds the query's root Data from the reader; it never returns null itself.
 */
class MyPromotionsQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyPromotionsQuery.Data> {
  override fun map(reader: ResponseReader): MyPromotionsQuery.Data? = MyPromotionsQuery.Data(reader)
}
