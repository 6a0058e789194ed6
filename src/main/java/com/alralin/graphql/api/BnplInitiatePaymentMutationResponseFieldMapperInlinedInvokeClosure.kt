/*
 * Maps a GraphQL response reader to the mutation's Data object by handing the reader straight to
 * the Data constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class BnplInitiatePaymentMutationResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<BnplInitiatePaymentMutation.Data> {
  public override
      /**
       * The class has no fields, so one instance can map any number of responses.
       */
      fun map(responseReader: ResponseReader): BnplInitiatePaymentMutation.Data =
      BnplInitiatePaymentMutation.Data(responseReader)
}
