/*
 * ResponseFieldMapper that builds MyPromotionsQuery.Data by passing the whole ResponseReader to
 * the Data constructor and returning the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyPromotionsQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyPromotionsQuery.Data> {
  override fun map(reader: ResponseReader): MyPromotionsQuery.Data = MyPromotionsQuery.Data(reader)
}
