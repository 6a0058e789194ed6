/*
 * Holds app-level ad request data (sections, pages, keywords, custom data and app version) in one
 * lazily created, process-wide instance. The constructor creates five request attributes,
 * registers each in the list returned by the inherited getAllRequestAttributes, and fills the app
 * version from the application context of the VmaxManager instance. Callers then change attribute
 * values through the setters, which all write into those same attribute objects. VmaxManager must
 * already return a non-null instance before the first getInstance call, or construction fails its
 * null check.
 */
package com.dorvero.ng.core;

import com.dorvero.ng.enums.VmaxPages;
import com.dorvero.ng.enums.VmaxSection;
import com.dorvero.ng.request.vmaxRequestAttributes.AppKeywordRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.AppVersionRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.CustomDataRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.PageRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.SectionRequestAttribute;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder;
import com.dorvero.ng.utilities.Utility;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VmaxApplication extends VmaxRequestAttributeBuilder {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until the first getInstance$VmaxNGCore_alneren call, then the one shared instance for
     * the process.
     */
    private static VmaxApplication singleton = null;
    private final AppKeywordRequestAttribute appKeywordRequestAttribute;
    private final AppVersionRequestAttribute appVersionRequestAttribute;
    private final CustomDataRequestAttribute customDataRequestAttribute;
    private final PageRequestAttribute pageRequestAttribute;
    private final SectionRequestAttribute sectionRequestAttribute;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static void getInstance$VmaxNGCore_alneren$annotations() {
        }

        /**
         * The check and the creation happen while holding this companion's monitor, so concurrent
         * first callers all get the same instance.
         */
        public final VmaxApplication getInstance$VmaxNGCore_alneren() {
            VmaxApplication vmaxApplication;
            synchronized (this) {
                if (VmaxApplication.singleton == null) {
                    VmaxApplication.singleton = new VmaxApplication((DefaultConstructorMarker) null);
                }
                vmaxApplication = VmaxApplication.singleton;
            }
            return vmaxApplication;
        }
    }

    /**
     * The attributes are created before they are registered, so the list never holds a null entry.
     */
    private VmaxApplication() {
        this.sectionRequestAttribute = new SectionRequestAttribute();
        this.pageRequestAttribute = new PageRequestAttribute();
        this.appKeywordRequestAttribute = new AppKeywordRequestAttribute();
        this.customDataRequestAttribute = new CustomDataRequestAttribute();
        this.appVersionRequestAttribute = new AppVersionRequestAttribute();
        // Registration order sets the order in which the builder's list holds these attributes.
        getAllRequestAttributes().add(this.sectionRequestAttribute);
        getAllRequestAttributes().add(this.pageRequestAttribute);
        getAllRequestAttributes().add(this.customDataRequestAttribute);
        getAllRequestAttributes().add(this.appVersionRequestAttribute);
        getAllRequestAttributes().add(this.appKeywordRequestAttribute);
        // Throws NullPointerException here if VmaxManager has no instance yet, leaving singleton
        // still null.
        VmaxManager.Companion companion = VmaxManager.Companion;
        VmaxManager instance = companion.getInstance();
        Intrinsics.checkNotNull(instance);
        this.appVersionRequestAttribute.value = Utility.getAppVersion(instance.getApplicationContext());
    }

    // Used by the companion to create the singleton.
    public VmaxApplication(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Holds the class lock and then the companion lock, always in that order.
     */
    public static final VmaxApplication getInstance$VmaxNGCore_alneren() {
        VmaxApplication vmaxApplication;
        synchronized (VmaxApplication.class) {
            vmaxApplication = Companion.getInstance$VmaxNGCore_alneren();
        }
        return vmaxApplication;
    }

    /**
     * A null or empty array leaves the previous value in place; otherwise each entry becomes its
     * getSection() string, in the same order.
     */
    public final void setSectionCategory(VmaxSection[] sections) {
        if (sections != null && sections.length != 0) {
            String[] arrString = new String[sections.length];
            for (int i = 0; i < sections.length; i++) {
                arrString[i] = sections[i].getSection();
            }
            this.sectionRequestAttribute.value = arrString;
        }
    }

    /**
     * Unlike the enum overload, an empty array is stored as-is and a null argument throws.
     */
    public final void setSectionCategory(String[] sections) {
        Intrinsics.checkNotNullParameter(sections, "sections");
        this.sectionRequestAttribute.value = sections;
    }

    /**
     * Same rule as the section setter: null or empty input keeps the old value, otherwise each
     * page maps to getPage().
     */
    public final void setPageCategory(VmaxPages.VmaxPage[] pages) {
        if (pages != null && pages.length != 0) {
            String[] arrString = new String[pages.length];
            for (int i = 0; i < pages.length; i++) {
                arrString[i] = pages[i].getPage();
            }
            this.pageRequestAttribute.value = arrString;
        }
    }

    public final void setPageCategory(String[] pages) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        this.pageRequestAttribute.value = pages;
    }

    /**
     * Stored without a null check, so null replaces any earlier map.
     */
    public final void setCustomData(Map<String, String> customData) {
        this.customDataRequestAttribute.value = customData;
    }

    /**
     * A null array throws, while an empty one is stored.
     */
    public final void setKeywords(String[] keywords) {
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        this.appKeywordRequestAttribute.value = keywords;
    }
}
