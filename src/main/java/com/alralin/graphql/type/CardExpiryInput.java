/*
 * Immutable GraphQL input holding a card expiry as two required strings, year and month, which
 * marshaller writes under those keys. equals, hashCode and toString are value-based over both
 * fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

public final class CardExpiryInput implements InputType {
    private final String month;
    private final String year;

    /**
     * Year comes before month, and both are Strings, so swapped arguments compile without error.
     * No format or range is checked, and any non-null text is accepted and sent as given.
     */
    public CardExpiryInput(String year, String month) {
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(month, "month");
        this.year = year;
        this.month = month;
    }

    public final String getYear() {
        return this.year;
    }

    public final String getMonth() {
        return this.month;
    }

    @Override // runtime.Marshallable
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion unused = InputFieldMarshaller.Companion;
        return new InputFieldMarshaller() {
            @Override // runtime.InputMarshaller
            public void marshal(InputFieldWriter writer) throws IOException {
                Intrinsics.checkNotNullParameter(writer, "writer");
                // year is written before month, and a null writer throws before either is written.
                writer.writeString("year", CardExpiryInput.this.getYear());
                writer.writeString("month", CardExpiryInput.this.getMonth());
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardExpiryInput)) {
            return false;
        }
        CardExpiryInput cardExpiryInput = (CardExpiryInput) obj;
        // Both fields are non-null, so String equality decides the result, year first.
        if (!Intrinsics.areEqual((Object) this.year, (Object) cardExpiryInput.year)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.month, (Object) cardExpiryInput.month);
    }

    @Override
    public int hashCode() {
        // Order matters. Year "A" (hash 65) and month "B" (hash 66) give 65*31+66 = 2081, while
        // the swapped pair gives 66*31+65 = 2111.
        return (this.year.hashCode() * 31) + this.month.hashCode();
    }

    @Override
    public String toString() {
        return "CardExpiryInput(year=" + this.year + ", month=" + this.month + ')';
    }
}
