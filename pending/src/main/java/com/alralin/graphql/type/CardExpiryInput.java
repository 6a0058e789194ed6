package com.alralin.graphql.type;

import java.io.IOException;

import runtime.Checks;
import runtime.InputMarshaller;
import runtime.InputWriter;
import runtime.Marshallable;

/**
 * Card expiry as two required strings; no range or format check is applied to month or year.
 */
public final class CardExpiryInput implements Marshallable {
    private final String month;
    private final String year;

    /**
     * Year comes before month in this constructor, and the same order is used in marshal, equals
     * and toString.
     */
    public CardExpiryInput(String year, String month) {
        Checks.checkParameterNotNull(year, "year");
        Checks.checkParameterNotNull(month, "month");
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
    public InputMarshaller marshaller() {
        InputMarshaller.Companion unused = InputMarshaller.Companion;
        return new InputMarshaller() {
            @Override // runtime.InputMarshaller
            public void marshal(InputWriter writer) throws IOException {
                Checks.checkArgumentNotNull(writer, "writer");
                // Both keys are always written; a change to key names must match the schema field
                // names.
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
        if (!Checks.areEqual((Object) this.year, (Object) cardExpiryInput.year)) {
            return false;
        }
        return Checks.areEqual((Object) this.month, (Object) cardExpiryInput.month);
    }

    @Override
    public int hashCode() {
        // Example: the hash equals year.hashCode() * 31 + month.hashCode(), so swapping the two
        // values usually changes the hash.
        return (this.year.hashCode() * 31) + this.month.hashCode();
    }

    @Override
    public String toString() {
        return "CardExpiryInput(year=" + this.year + ", month=" + this.month + ')';
    }
}
