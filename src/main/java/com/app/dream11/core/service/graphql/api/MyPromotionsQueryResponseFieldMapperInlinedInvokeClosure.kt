/*
 * ResponseFieldMapper building MyPromotionsQuery.Data by passing the reader to the Data
 * constructor, just as MyPromotionsQueryDataCompanionMapperInlinedInvokeClosure does.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyPromotionsQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<MyPromotionsQuery.Data> {
  override fun map(reader: ResponseReader): MyPromotionsQuery.Data = MyPromotionsQuery.Data(reader)
}
