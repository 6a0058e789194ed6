package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PhonebookSyncMutationVariablesMarshallerInlinedInvokeClosure1x1(private val mutation: PhonebookSyncMutation) :
    InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Only a defined input is written. A null value still writes the key with no list, while
        // an undefined one omits the key.
        if (mutation.phoneNumber.defined) {
            writer.writeList("phoneNumber", mutation.phoneNumber.value?.let { PhoneNumberListWriter(it) })
        }
    }
}
