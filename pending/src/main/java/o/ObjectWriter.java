package o;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writer for named fields of several value kinds.
 */
public interface ObjectWriter {

  /**
   * Callback to write a list.
   *
   * @param fieldName Field to write the list to.
   * @param listWriter Interface to perform list write on.
   */
  void write(String fieldName, ListWriter listWriter) throws IOException;

  /**
   * Callback to write a boolean value.
   *
   * @param fieldName Field to write the boolean value to.
   * @param value Boolean value to be written.
   */
  void writeBoolean(String fieldName, Boolean value) throws IOException;

  /**
   * Callback to write a double value.
   *
   * @param fieldName Field to write the double value to.
   * @param value Double value to be written.
   */
  void writeDouble(String fieldName, Double value) throws IOException;

  /**
   * Callback to write a integer value.
   *
   * @param fieldName Field to write the integer value to.
   * @param value Integer value to be written.
   */
  void writeInteger(String fieldName, Integer value) throws IOException;

  /**
   * Callback to write a string value.
   *
   * @param fieldName Field to write the string value to.
   * @param value String value to be written.
   */
  void writeString(String fieldName, String value) throws IOException;

  /**
   * Callback to write a value of a custom type.
   *
   * @param fieldName Field to write the model to.
   * @param types Type of the value.
   * @param model Model to write as value.
   */
  void write(String fieldName, CustomType types, Object model)
      throws IOException;

  /**
   * Callback to write a struct through its marshaller.
   *
   * @param fieldName Field to write the object to.
   * @param struct Marshaller of the object to be written.
   */
  void writeStruct(String fieldName, InputFieldMarshaller struct) throws IOException;

  /**
   * Use the builder to add items to the list.
   *
   * @param fieldName Field to write the list to.
   * @param block Result function builder.
   */
  void writeList(
      String fieldName,
      UnaryCallback<? super ItemWriter, NoValue> block);

  /**
   * Static bridge that lets callers pass a block instead of implementing ListWriter.
   */
  final class Helper {

    /**
     * Use the builder to add items to the list.
     *
     * @param objectWriter Current object writer.
     * @param fieldName Field to write list to.
     * @param block Result builder.
     */
    public static void writeList(
        ObjectWriter objectWriter,
        String fieldName,
        UnaryCallback<? super ItemWriter, NoValue>
            block) {
      try {
        // The receiver is checked under the name "this", then the other arguments in order, before
        // anything is written.
        Intrinsics.checkNotNullParameter(objectWriter, "this");
        Intrinsics.checkNotNullParameter((Object) fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(block, "block");

        // The block does not run here; it runs when objectWriter invokes this ListWriter with an
        // item writer. The block's NoValue result is discarded.
        objectWriter.write(fieldName, listItemWriter -> {
          Intrinsics.checkNotNullParameter(listItemWriter, "listItemWriter");
          block.invoke(listItemWriter);
        });
      } catch (Throwable thrown) {
        // Any throwable, including an IOException from write or whatever the checks raise, is
        // rethrown unchanged and undeclared. Callers cannot assume that only unchecked exceptions
        // escape.
        throw sneakyThrow(thrown);
      }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable is thrown as is. The
      // RuntimeException return type only exists so callers can write "throw sneakyThrow(...)".
      throw (T) thrown;
    }
  }

  /**
   * Interface to write the items of a list.
   */
  interface ListWriter {

    /** Shared instance of {@link Holder}. */
    Holder HELPER = Holder.INSTANCE;

    /** Holds a single shared instance. */
    final class Holder {

      static final Holder INSTANCE = new Holder();

      private Holder() {
      }
    }

    /**
     * Function implemented by users of the writer to write and add items to list.
     *
     * @param listItemWriter Interface to write the list items to.
     */
    void write(ItemWriter listItemWriter) throws IOException;
  }

  /** Interface to provide callbacks to write individual items in a list. */
  interface ItemWriter {

    /**
     * Callback to write a integer value to list.
     *
     * @param value Integer value to be written.
     */
    void writeInteger(Integer value) throws IOException;

    /**
     * Callback to write a string value to list.
     *
     * @param value String value to be written.
     */
    void writeString(String value) throws IOException;

    /**
     * Callback to write a value of a custom type to list.
     *
     * @param types Type of the value.
     * @param model Model to write as value.
     */
    void writeObject(CustomType types, Object model)
        throws IOException;

    /**
     * Callback to write a struct through its marshaller.
     *
     * @param struct Marshaller of the object to be written.
     */
    void writeStruct(InputFieldMarshaller struct) throws IOException;
  }
}
