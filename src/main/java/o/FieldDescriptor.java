package o;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A description of a named field with annotation properties.
 */
public final class FieldDescriptor {
    private final String name;

    /**
     * Annotations of the field, keyed by their annotation type.
     */
    private final Map<Class<?>, Object> properties;

    private FieldDescriptor(final String name, final Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Returns the name of the field
     *
     * @return the name of the field
     */
    public String getName() {
        return this.name;
    }

    @SuppressWarnings("unchecked")
    public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        // Returns null if no annotation of that type was added.
        return (T) properties.get(annotationClass);
    }


    /**
     * Returns a {@code FieldDescriptor} describing a field with the given
     * {@code name}.
     *
     * @param name
     *         the name of the field
     * @return the descriptor
     */
    public static FieldDescriptor of(String name) {
        // The map is empty and immutable, so the descriptor has no annotations.
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }


    /**
     * Creates a {@code FieldDescriptor.Builder} that can be used to construct the descriptor using
     * a fluent API. Calling this is equivalent to:
     *
     * <pre>
     * new FieldDescriptor.Builder(name)
     * </pre>
     *
     * @param name
     *         the name of the field
     * @return the builder
     */
    public static Builder builder(String name) {
        return new Builder(name);
    }

    /**
     * Configures the properties for a {@code FieldDescriptor}
     */
    public static final class Builder {

        private final String name;

        /**
         * Created lazily on the first addAnnotation(); null means none were added.
         */
        private Map<Class<?>, Object> annotations = null;

        Builder(final String name) {
            this.name = name;
        }

        public <T extends Annotation> Builder addAnnotation(T annotation) {
            if (annotations == null) {
                annotations = new HashMap<>();
            }
            // Keyed by annotation type, so adding a second annotation of the same type replaces
            // the first.
            annotations.put(annotation.annotationType(), annotation);
            return this;
        }

        /**
         * Builds the {@code FieldDescriptor} with a copy of the added annotations.
         *
         * @return the descriptor instance
         */
        public FieldDescriptor build() {

            String name = this.name;
            // The copy keeps descriptors already built unchanged when the builder is used again
            // later.
            Map<Class<?>, Object> properties = this.annotations == null
                    ? Collections.<Class<?>, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<Class<?>, Object>(this.annotations));

            return new FieldDescriptor(
                    name,
                    properties
            );
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FieldDescriptor))
            return false;
        FieldDescriptor that = (FieldDescriptor) o;
        // name must be non-null or equals() and hashCode() throw; the builder and of() do not
        // check it.
        return name.equals(that.name) &&
                properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the annotation values are printed; the type keys are omitted.
        return "FieldDescriptor{" + "name=" + name
                + ", properties="
                + properties.values() + '}';
    }
}
