/*
 * Supplies a JSON adapter for any type whose raw class carries an AdapterAnnotation. The adapter
 * comes from the class the annotation names, which is built through the ConstructorLookup. create
 * returns null for unannotated types. bind turns the new instance into an adapter, whether it is
 * an adapter, a factory, or a serializer and deserializer wrapped in a TreeAdapter, then applies
 * the annotation's null-safety.
 */
package shared;

public final class JsonAdapterAnnotationFactory implements AdapterFactory {
   private final ConstructorLookup factory;

   public JsonAdapterAnnotationFactory(ConstructorLookup factory) {
      this.factory = factory;
   }

   @Override
   public <T> Adapter<T> create(JsonMapper mapper, TypeDescriptor<T> type) {
      AdapterAnnotation annotation = type.rawType().getAnnotation(AdapterAnnotation.class);
      return annotation == null?null:(Adapter<T>)bind(this.factory, mapper, type, annotation);
   }

   static Adapter<?> bind(ConstructorLookup lookup, JsonMapper mapper, TypeDescriptor<?> type, AdapterAnnotation annotation) {
      // The named class is looked up and built fresh on every bind call, so separate bindings
      // never share an instance.
      Object instance = lookup.lookup(TypeDescriptor.of(annotation.value())).newInstance();
      boolean nullSafe = annotation.nullSafe();
      Adapter adapter;
      boolean applyNullSafe;
      if(instance instanceof Adapter) {
         adapter = (Adapter)instance;
         applyNullSafe = nullSafe;
      } else if(instance instanceof AdapterFactory) {
         // A factory may return null for this type, in which case the null check below skips
         // wrapping and null is returned.
         adapter = ((AdapterFactory)instance).create(mapper, type);
         applyNullSafe = nullSafe;
      } else {
         // Any other kind of class is rejected with an IllegalArgumentException that names both
         // the instance's class and the target type.
         if(!(instance instanceof Serializer) && !(instance instanceof Deserializer)) {
            StringBuilder message = (new StringBuilder()).append("Invalid attempt to bind an instance of ").append(instance.getClass().getName()).append(" as a @JsonAdapter for ").append(type.toString()).append(". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            throw new IllegalArgumentException(message.toString());
         }

         Serializer serializer;
         // A class that implements both interfaces fills both slots, while one that implements
         // only one leaves the other null.
         if(instance instanceof Serializer) {
            serializer = (Serializer)instance;
         } else {
            serializer = null;
         }

         Deserializer deserializer;
         if(instance instanceof Deserializer) {
            deserializer = (Deserializer)instance;
         } else {
            deserializer = null;
         }

         // the tree adapter handles null itself, so it is not wrapped again
         adapter = new TreeAdapter(serializer, deserializer, mapper, type, null, nullSafe);
         applyNullSafe = false;
      }

      // For adapter and factory instances, a nullSafe of true wraps the result so that nulls are
      // handled before they reach it.
      if(adapter != null && applyNullSafe) {
         adapter = adapter.nullSafe();
      }

      return adapter;
   }
}
