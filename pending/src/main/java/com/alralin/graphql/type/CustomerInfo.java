package com.alralin.graphql.type;

import java.io.IOException;

import runtime.Checks;
import runtime.InputMarshaller;
import runtime.InputWriter;
import runtime.Marshallable;
import runtime.OptionalInput;

/**
 * Same shape as Customer plus a required vpa; there is no mask constructor, so callers must pass
 * absent inputs themselves.
 */
public final class CustomerInfo implements Marshallable {
    private final OptionalInput<String> email;
    private final String id;
    private final OptionalInput<String> meta;
    private final OptionalInput<String> phone;
    private final String vpa;

    /**
     * vpa is the last parameter but is non-null, unlike the three optional wrappers before it.
     */
    public CustomerInfo(String id, OptionalInput<String> phone, OptionalInput<String> email, OptionalInput<String> meta, String vpa) {
        Checks.checkParameterNotNull(id, "id");
        Checks.checkParameterNotNull(phone, "phone");
        Checks.checkParameterNotNull(email, "email");
        Checks.checkParameterNotNull(meta, "meta");
        Checks.checkParameterNotNull(vpa, "vpa");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
        this.vpa = vpa;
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

    public final String getVpa() {
        return this.vpa;
    }

    @Override // runtime.Marshallable
    public InputMarshaller marshaller() {
        InputMarshaller.Companion unused = InputMarshaller.Companion;
        return new InputMarshaller() {
            @Override // runtime.InputMarshaller
            public void marshal(InputWriter writer) throws IOException {
                // The writer is checked before any output, so a null writer fails before any key
                // is written.
                Checks.checkArgumentNotNull(writer, "writer");
                writer.writeString("id", CustomerInfo.this.getId());
                // Keys for optional fields appear only when defined; id and vpa are always
                // written, with vpa written last.
                if (CustomerInfo.this.getPhone().defined) {
                    writer.writeString("phone", CustomerInfo.this.getPhone().value);
                }
                if (CustomerInfo.this.getEmail().defined) {
                    writer.writeString("email", CustomerInfo.this.getEmail().value);
                }
                if (CustomerInfo.this.getMeta().defined) {
                    writer.writeString("meta", CustomerInfo.this.getMeta().value);
                }
                writer.writeString("vpa", CustomerInfo.this.getVpa());
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerInfo)) {
            return false;
        }
        CustomerInfo customerInfo = (CustomerInfo) obj;
        if (!Checks.areEqual((Object) this.id, (Object) customerInfo.id)) {
            return false;
        }
        if (!Checks.areEqual(this.phone, customerInfo.phone)) {
            return false;
        }
        if (!Checks.areEqual(this.email, customerInfo.email)) {
            return false;
        }
        // Optional fields are compared as wrappers, so absent and defined-null count as different.
        if (!Checks.areEqual(this.meta, customerInfo.meta)) {
            return false;
        }
        return Checks.areEqual((Object) this.vpa, (Object) customerInfo.vpa);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31; the wrapper hashes include
        // whether each optional field is defined.
        return (((((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode()) * 31) + this.vpa.hashCode();
    }

    @Override
    public String toString() {
        return "CustomerInfo(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ", vpa=" + this.vpa + ')';
    }
}
