/*
 * Holds user profile data (id, keywords, age, gender, city, region, country, zip code) for one
 * lazily created, process-wide instance. The constructor creates eight request attributes and
 * registers each in the inherited attribute list, with no values set and no dependency on
 * VmaxManager. Each string setter rejects null, then stores the value twice: in a private field
 * that its getter returns and in the matching request attribute. Keywords are stored only in their
 * attribute and have no getter.
 */
package com.dorvero.ng.core;

import com.dorvero.ng.request.vmaxRequestAttributes.CityRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.CountryRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.GenderRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.RegionRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.UserAgeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.UserIdRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.UserKeywordRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.ZipCodeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VmaxUser extends VmaxRequestAttributeBuilder {
    public static final Companion Companion = new Companion(null);

    /**
     * Each of these string fields stays null until its setter runs, and its getter returns null
     * until then.
     */
    private String age;
    private final UserAgeRequestAttribute userAgeRequestAttribute;

    private String city;
    private final CityRequestAttribute cityRequestAttribute;

    private String country;
    private final CountryRequestAttribute countryRequestAttribute;
    private final GenderRequestAttribute genderRequestAttribute;

    private String id;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        private Companion() {}

        public final VmaxUser getInstance$VmaxNGCore_alneren() {
            VmaxUser vmaxUser;
            synchronized (this) {
                if (VmaxUser.singletonInstance == null) {
                    VmaxUser.singletonInstance = new VmaxUser((DefaultConstructorMarker) null);
                }
                vmaxUser = VmaxUser.singletonInstance;
            }
            return vmaxUser;
        }
    }

    /**
     * No values are assigned here, so every user attribute stays unset until a setter is called.
     */
    private VmaxUser() {
        this.userIdRequestAttribute = new UserIdRequestAttribute();
        this.userKeywordRequestAttribute = new UserKeywordRequestAttribute();
        this.countryRequestAttribute = new CountryRequestAttribute();
        this.regionRequestAttribute = new RegionRequestAttribute();
        this.cityRequestAttribute = new CityRequestAttribute();
        this.zipCodeRequestAttribute = new ZipCodeRequestAttribute();
        this.userAgeRequestAttribute = new UserAgeRequestAttribute();
        this.genderRequestAttribute = new GenderRequestAttribute();
        // The registration order sets list order, which differs from both the field order and the
        // creation order above.
        getAllRequestAttributes().add(this.userIdRequestAttribute);
        getAllRequestAttributes().add(this.userKeywordRequestAttribute);
        getAllRequestAttributes().add(this.genderRequestAttribute);
        getAllRequestAttributes().add(this.userAgeRequestAttribute);
        getAllRequestAttributes().add(this.cityRequestAttribute);
        getAllRequestAttributes().add(this.regionRequestAttribute);
        getAllRequestAttributes().add(this.countryRequestAttribute);
        getAllRequestAttributes().add(this.zipCodeRequestAttribute);
    }

    // Used by the companion to create the singleton.
    public VmaxUser(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Reads the private copy, which always matches the attribute value because only setAge writes
     * both.
     */
    public final String getAge() {
        return this.age;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Field and attribute are written together, so getter and request data stay in step; a null
     * argument throws before either changes.
     */
    public final void setAge(String age) {
        Intrinsics.checkNotNullParameter(age, "age");
        this.age = age;
        this.userAgeRequestAttribute.value = age;
    }

    public final void setCity(String city) {
        Intrinsics.checkNotNullParameter(city, "city");
        this.city = city;
        this.cityRequestAttribute.value = city;
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
        this.countryRequestAttribute.value = country;
    }

    public final void setGender(String gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.gender = gender;
        this.genderRequestAttribute.value = gender;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.userIdRequestAttribute.value = id;
    }

    /**
     * Only the attribute is written; there is no field copy or getter, and an empty array is
     * accepted.
     */
    public final void setKeywords(String[] keywords) {
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        this.userKeywordRequestAttribute.value = keywords;
    }

    public final void setRegion(String region) {
        Intrinsics.checkNotNullParameter(region, "region");
        this.region = region;
        this.regionRequestAttribute.value = region;
    }

    public final void setZipCode(String zipCode) {
        Intrinsics.checkNotNullParameter(zipCode, "zipCode");
        this.zipCode = zipCode;
        this.zipCodeRequestAttribute.value = zipCode;
    }

    private String gender;

    /**
     * Checked and assigned only while holding the companion's monitor, so one instance is created
     * even under concurrent first calls.
     */
    private static VmaxUser singletonInstance = null;

    private final UserIdRequestAttribute userIdRequestAttribute;

    private String region;
    private final RegionRequestAttribute regionRequestAttribute;

    private String zipCode;
    private final UserKeywordRequestAttribute userKeywordRequestAttribute;

    private final ZipCodeRequestAttribute zipCodeRequestAttribute;
}
