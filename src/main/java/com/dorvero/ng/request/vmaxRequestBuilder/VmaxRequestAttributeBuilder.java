package com.dorvero.ng.request.vmaxRequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every holder of request attributes (application, user, device, ad space): keeps the
 * attributes it registered and answers their values by key.
 */
public abstract class VmaxRequestAttributeBuilder {

    private final List<VmaxRequestAttribute> allRequestAttributes = new ArrayList<>();

    public List<VmaxRequestAttribute> getAllRequestAttributes() {
        return allRequestAttributes;
    }

    /** The attributes that carry a value, in registration order. */
    public List<VmaxRequestAttribute> getVmaxRequestAttributes() {
        List<VmaxRequestAttribute> set = new ArrayList<>();
        for (VmaxRequestAttribute attribute : allRequestAttributes) {
            if (attribute.value != null) {
                set.add(attribute);
            }
        }
        return set;
    }

    /** The value of the attribute registered under the key, or null. */
    public Object getVmaxRequestAttributeValue(String key) {
        for (VmaxRequestAttribute attribute : allRequestAttributes) {
            if (key != null && key.equals(attribute.getKey())) {
                return attribute.value;
            }
        }
        return null;
    }

    /** True when every required attribute holds a valid value. */
    public boolean areMandatoryVmaxRequestAttributesValuesSet() {
        for (VmaxRequestAttribute attribute : allRequestAttributes) {
            if (attribute.isRequired() && !attribute.validate()) {
                return false;
            }
        }
        return true;
    }
}
