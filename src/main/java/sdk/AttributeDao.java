package sdk;

import java.util.List;

import o.Attribute;

/**
 * Access to the attributes table of the in-app flows database (implemented by o.AttributeDao).
 */
public interface AttributeDao {
    void insertAttributes(Attribute... attributes);

    void updateAttribute(String attributeName, String attributeValue);

    Attribute getAttribute(String attributeName);

    List<Attribute> getAttributes(List<String> attributeNames);
}
