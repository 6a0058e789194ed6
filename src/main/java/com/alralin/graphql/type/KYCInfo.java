/*
 * Holds the identity details sent as a GraphQL input object: optional latitude and longitude
 * wrapped in Input, plus four required strings for first name, last name, date of birth and PAN
 * number. The masked constructor fills skipped coordinates with absent inputs, and marshaller()
 * writes the object field by field. Absent coordinates are left out of the output, while the four
 * strings are always written. equals, hashCode and toString all cover the same six fields, so two
 * instances built from equal values compare and hash alike.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import kotlin.jvm.internal.Intrinsics;

/**
 * KYC Information object containing the first and last name, date of birth,
 * PAN number, latitude and longitude of the user.
 */
public final class KYCInfo implements InputType {
  /**
   * Optional: when absent, marshal() writes no "lat" key at all, instead of writing a null.
   */
  private final Input<Double> lat;

  /**
   * Trailing underscore only in the Java name; marshal() writes this value under the key "long".
   */
  private final Input<Double> long_;

  private final String firstName;

  private final String lastName;

  private final String dob;

  private final String panNumber;

  public KYCInfo(Input<Double> lat, Input<Double> long_, String firstName, String lastName,
      String dob, String panNumber) {
    // Every argument, including the Input wrappers themselves, must be non-null; an absent
    // coordinate is passed as an absent Input, never as null.
    Intrinsics.checkNotNullParameter(lat, "lat");
    Intrinsics.checkNotNullParameter(long_, "long_");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    Intrinsics.checkNotNullParameter(dob, "dob");
    Intrinsics.checkNotNullParameter(panNumber, "panNumber");
    this.lat = lat;
    this.long_ = long_;
    this.firstName = firstName;
    this.lastName = lastName;
    this.dob = dob;
    this.panNumber = panNumber;
  }

  /**
   * Replaces lat (bit 1) and long_ (bit 2) of the mask with absent inputs.
   */
  public KYCInfo(Input lat, Input long_, String firstName, String lastName, String dob,
      String panNumber, int mask, DefaultConstructorMarker marker) {
    // Each set mask bit discards the passed value, so null is allowed there; e.g. mask 3 (1|2)
    // makes both coordinates absent, and mask 1 drops only lat and keeps long_.
    this((mask & 1) != 0 ? Input.Companion.absent() : lat,
        (mask & 2) != 0 ? Input.Companion.absent() : long_,
        firstName, lastName, dob, panNumber);
  }

  public final Input<Double> getLat() {
    return this.lat;
  }

  public final Input<Double> getLong_() {
    return this.long_;
  }

  /**
   * first name of the user
   */
  public final String getFirstName() {
    return this.firstName;
  }

  /**
   * last name of the user
   */
  public final String getLastName() {
    return this.lastName;
  }

  /**
   * date of birth of the user
   */
  public final String getDob() {
    return this.dob;
  }

  public final String getPanNumber() {
    return this.panNumber;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
    return (InputFieldMarshaller) new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only defined inputs are written, so leaving out a coordinate is different from sending
        // it as null.
        if (getLat().defined) {
          writer.writeDouble("lat", getLat().value);
        }
        if (getLong_().defined) {
          // The wire key is "long", not the field name long_.
          writer.writeDouble("long", getLong_().value);
        }
        // These four values are written unconditionally, since the constructor rejects null for
        // each of them.
        writer.writeString("firstName", getFirstName());
        writer.writeString("lastName", getLastName());
        writer.writeString("dob", getDob());
        writer.writeString("panNumber", getPanNumber());
      }
    };
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof KYCInfo)) {
      return false;
    }
    // Fields are compared in declaration order, and the first one that differs returns false.
    if (!Intrinsics.areEqual(this.lat, ((KYCInfo) other).lat)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.long_, ((KYCInfo) other).long_)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.firstName, ((KYCInfo) other).firstName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastName, ((KYCInfo) other).lastName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dob, ((KYCInfo) other).dob)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.panNumber, ((KYCInfo) other).panNumber)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same six fields as equals, each step multiplying by 31, so equal objects get
    // equal hashes.
    int result = this.lat.hashCode();
    result = 31 * result + this.long_.hashCode();
    result = 31 * result + this.firstName.hashCode();
    result = 31 * result + this.lastName.hashCode();
    result = 31 * result + this.dob.hashCode();
    result = 31 * result + this.panNumber.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "KYCInfo(lat=" + this.lat + ", long_=" + this.long_ + ", firstName=" + this.firstName +
        ", lastName=" + this.lastName + ", dob=" + this.dob + ", panNumber=" + this.panNumber +
        ')';
  }
}
