/*
 * Immutable GraphQL input in which id and vpa are always sent and phone, email and meta are
 * optional. The optional fields sit in Input wrappers, so an unset one can be left out of the
 * request entirely, while a defined one is written with whatever value it holds. marshaller writes
 * id, then any defined optional fields, then vpa. equals, hashCode and toString cover all five
 * fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.Input;

public final class CustomerInfo implements InputType {
    private final Input<String> email;
    private final String id;
    private final Input<String> meta;
    private final Input<String> phone;
    private final String vpa;

    /**
     * No constructor here fills in absent inputs, so every wrapper must be passed. To leave an
     * optional field out, pass an absent Input, not null, which throws.
     */
    public CustomerInfo(String id, Input<String> phone, Input<String> email, Input<String> meta, String vpa) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(vpa, "vpa");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
        this.vpa = vpa;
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

    public final String getVpa() {
        return this.vpa;
    }

    @Override // runtime.Marshallable
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion unused = InputFieldMarshaller.Companion;
        // Each Input is read twice, once for defined and once for value. The fields are final, so
        // both reads see the same wrapper.
        return new InputFieldMarshaller() {
            @Override // runtime.InputMarshaller
            public void marshal(InputFieldWriter writer) throws IOException {
                Intrinsics.checkNotNullParameter(writer, "writer");
                writer.writeString("id", CustomerInfo.this.getId());
                // An absent phone writes no key at all, so the request lacks the field rather than
                // carrying null. With every optional field absent, only the id and vpa keys are
                // written.
                if (CustomerInfo.this.getPhone().defined) {
                    writer.writeString("phone", CustomerInfo.this.getPhone().value);
                }
                if (CustomerInfo.this.getEmail().defined) {
                    writer.writeString("email", CustomerInfo.this.getEmail().value);
                }
                if (CustomerInfo.this.getMeta().defined) {
                    writer.writeString("meta", CustomerInfo.this.getMeta().value);
                }
                // vpa is always written last, whatever the optional fields hold.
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
        if (!Intrinsics.areEqual((Object) this.id, (Object) customerInfo.id)) {
            return false;
        }
        // The wrappers are compared as whole objects, so the same phone string counts as equal
        // only when both sides wrap it alike.
        if (!Intrinsics.areEqual(this.phone, customerInfo.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, customerInfo.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, customerInfo.meta)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.vpa, (Object) customerInfo.vpa);
    }

    @Override
    public int hashCode() {
        // Folds id, phone, email, meta and vpa in that order as h*31 + hash, with int overflow
        // wrapping silently. The wrappers contribute their own hashCode rather than that of the
        // bare string.
        return (((((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode()) * 31) + this.vpa.hashCode();
    }

    @Override
    public String toString() {
        // The optional fields print through the Input wrapper's own toString, not as bare strings.
        return "CustomerInfo(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ", vpa=" + this.vpa + ')';
    }
}
