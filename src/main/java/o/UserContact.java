/*
 * Immutable contact record of id, name, number and profile picture URI, compared by value. name
 * and contactNumber are required and are checked at construction. id and profilePicUri may be
 * null; a null counts as 0 in hashCode and as equal to another null in equals. No getter exposes
 * id, so it is used only in equals, hashCode and toString.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UserContact {
    private final String id;

    private final String name;

    private final String contactNumber;

    private final String profilePicUri;

    public UserContact(String id, String name, String contactNumber, String profilePicUri) {
        // A null name or contactNumber throws here, so hashCode can call hashCode on them
        // directly.
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(contactNumber, "contactNumber");
        this.id = id;
        this.name = name;
        this.contactNumber = contactNumber;
        this.profilePicUri = profilePicUri;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public final String getProfilePicUri() {
        return this.profilePicUri;
    }

    public final String getName() {
        return this.name;
    }

    public String toString() {
        return "UserContact(id=" + this.id + ", name=" + this.name + ", contactNumber=" + this.contactNumber + ", profilePicUri=" + this.profilePicUri + ")";
    }

    public int hashCode() {
        String id = this.id;
        // Folds the fields with 31 in declaration order. Example: with a null id and a null
        // profilePicUri, name hash n and number hash c give (31n + c)·31.
        int hashCode = ((((id == null ? 0 : id.hashCode()) * 31) + this.name.hashCode()) * 31 + this.contactNumber.hashCode()) * 31;
        String profilePicUri = this.profilePicUri;
        return hashCode + (profilePicUri != null ? profilePicUri.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserContact)) {
            return false;
        }
        UserContact userContact = (UserContact) obj;
        // A mismatch in any one field, including a null against a non-null id or picture URI,
        // makes the two contacts unequal.
        if (!Intrinsics.areEqual((Object) this.id, (Object) userContact.id) || !Intrinsics.areEqual((Object) this.name, (Object) userContact.name) || !Intrinsics.areEqual((Object) this.contactNumber, (Object) userContact.contactNumber) || !Intrinsics.areEqual((Object) this.profilePicUri, (Object) userContact.profilePicUri)) {
            return false;
        }
        return true;
    }
}
