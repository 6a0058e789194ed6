package com.alralin.graphql.type;

import java.io.IOException;

import runtime.Checks;
import runtime.ConstructorMarker;
import runtime.InputMarshaller;
import runtime.InputWriter;
import runtime.Marshallable;
import runtime.OptionalInput;

/**
 * Only id is required; phone, email and meta are wrapped in OptionalInput so an unset value can be
 * left out of the request instead of being sent as null.
 */
public final class Customer implements Marshallable {
    private final OptionalInput<String> email;
    private final String id;
    private final OptionalInput<String> meta;
    private final OptionalInput<String> phone;

    /**
     * The wrappers must be non-null; use an absent OptionalInput, not null, to leave a field out.
     */
    public Customer(String id, OptionalInput<String> phone, OptionalInput<String> email, OptionalInput<String> meta) {
        Checks.checkParameterNotNull(id, "id");
        Checks.checkParameterNotNull(phone, "phone");
        Checks.checkParameterNotNull(email, "email");
        Checks.checkParameterNotNull(meta, "meta");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
    }

    // Mask bits 2, 4 and 8 replace phone, email and meta with an absent input.
    public Customer(String id, OptionalInput phone, OptionalInput email, OptionalInput meta, int mask, ConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? OptionalInput.Companion.absent() : phone, (mask & 4) != 0 ? OptionalInput.Companion.absent() : email, (mask & 8) != 0 ? OptionalInput.Companion.absent() : meta);
    }

    public final String getId() {
        return this.id;
    }

    public final OptionalInput<String> getPhone() {
        return this.phone;
    }

    public final OptionalInput<String> getEmail() {
        return this.email;
    }

    public final OptionalInput<String> getMeta() {
        return this.meta;
    }

    @Override // runtime.Marshallable
    public InputMarshaller marshaller() {
        InputMarshaller.Companion unused = InputMarshaller.Companion;
        return new InputMarshaller() {
            @Override // runtime.InputMarshaller
            public void marshal(InputWriter writer) throws IOException {
                Checks.checkArgumentNotNull(writer, "writer");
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
        if (!Checks.areEqual((Object) this.id, (Object) customer.id)) {
            return false;
        }
        // OptionalInput is compared as a whole, so an absent field and a defined null field are
        // not equal.
        if (!Checks.areEqual(this.phone, customer.phone)) {
            return false;
        }
        if (!Checks.areEqual(this.email, customer.email)) {
            return false;
        }
        return Checks.areEqual(this.meta, customer.meta);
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
