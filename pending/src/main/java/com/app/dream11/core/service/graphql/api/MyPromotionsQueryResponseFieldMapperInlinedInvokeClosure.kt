package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Root mapper for the whole response; same construction as the Data mapper.
 */
class MyPromotionsQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<MyPromotionsQuery.Data> {
  override fun map(reader: ResponseReader): MyPromotionsQuery.Data? = MyPromotionsQuery.Data(reader)
}
