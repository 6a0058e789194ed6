/*
 * Declares the GraphQL custom scalars this client maps, each constant reporting its schema type
 * name and the class its values map to.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
    /**
     * ID maps to a string and JSONOBJECT to any object. Both constants pass null to the marker
     * constructor, which only delegates to the no-argument one.
     */
    ID(null) {
        @Override // runtime.CustomScalar
        public String className() {
            return "kotlin.String";
        }

        @Override // runtime.CustomScalar
        public String typeName() {
            return "ID";
        }
    },
    JSONOBJECT(null) {
        @Override // runtime.CustomScalar
        public String className() {
            return "kotlin.Any";
        }

        @Override // runtime.CustomScalar
        public String typeName() {
            return "JsonObject";
        }
    };

    CustomType() {
    }

    CustomType(DefaultConstructorMarker marker) {
        this();
    }
}
