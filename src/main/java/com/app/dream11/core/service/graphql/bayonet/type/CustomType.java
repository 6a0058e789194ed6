package com.app.dream11.core.service.graphql.bayonet.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom GraphQL scalar types and the classes they map to.
 */
public enum CustomType implements ScalarType {
  /**
   * The GraphQL ID scalar, mapped to kotlin.String.
   */
  ID {
    // The class name is a Kotlin type name given as a string, not a Java class.
    @Override
    public String className() {
      return "kotlin.String";
    }

    @Override
    public String typeName() {
      return "ID";
    }
  };
}
