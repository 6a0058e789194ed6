package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the PhoneBookSyncV1 companion parser to ResponseFieldMapper. It only delegates.
 */
class PhonebookSyncMutationPhoneBookSyncV1CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<PhonebookSyncMutation.PhoneBookSyncV1> {
    override fun map(responseReader: ResponseReader): PhonebookSyncMutation.PhoneBookSyncV1 =
        PhonebookSyncMutation.PhoneBookSyncV1.invoke(responseReader)
}
