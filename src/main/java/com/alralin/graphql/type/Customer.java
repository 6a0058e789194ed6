package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.Input;

/**
 * Only id is required; phone, email and meta are wrapped in Input so an unset value can be
 * left out of the request instead of being sent as null.
 */
public final class Customer implements InputType {
    private final Input<String> email;
    private final String id;
    private final Input<String> meta;
    private final Input<String> phone;

    /**
     * The wrappers must be non-null; use an absent Input, not null, to leave a field out.
     */
    public Customer(String id, Input<String> phone, Input<String> email, Input<String> meta) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
    }

    // Mask bits 2, 4 and 8 replace phone, email and meta with an absent input.
    public Customer(String id, Input phone, Input email, Input meta, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? Input.Companion.absent() : phone, (mask & 4) != 0 ? Input.Companion.absent() : email, (mask & 8) != 0 ? Input.Companion.absent() : meta);
    }

    public final String getId() {
        return this.id;
    }

    public final Input<String> getPhone() {
        return this.phone;
    }

    public final Input<String> getEmail() {
        return this.email;
    }

    public final Input<String> getMeta() {
        return this.meta;
    }

    @Override // runtime.Marshallable
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion unused = InputFieldMarshaller.Companion;
        return new InputFieldMarshaller() {
            @Override // runtime.InputMarshaller
            public void marshal(InputFieldWriter writer) throws IOException {
                Intrinsics.checkNotNullParameter(writer, "writer");
                writer.writeString("id", Customer.this.getId());
                // Only defined inputs are written. A defined input holding null still writes the
                // key, so absent and explicit null stay distinct on the wire.
                if (Customer.this.getPhone().defined) {
                    writer.writeString("phone", Customer.this.getPhone().value);
                }
                if (Customer.this.getEmail().defined) {
                    writer.writeString("email", Customer.this.getEmail().value);
                }
                if (Customer.this.getMeta().defined) {
                    writer.writeString("meta", Customer.this.getMeta().value);
                }
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Customer)) {
            return false;
        }
        Customer customer = (Customer) obj;
        if (!Intrinsics.areEqual((Object) this.id, (Object) customer.id)) {
            return false;
        }
        // Input is compared as a whole, so an absent field and a defined null field are
        // not equal.
        if (!Intrinsics.areEqual(this.phone, customer.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, customer.email)) {
            return false;
        }
        return Intrinsics.areEqual(this.meta, customer.meta);
    }

    @Override
    public int hashCode() {
        return (((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode();
    }

    @Override
    public String toString() {
        return "Customer(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ')';
    }
}
