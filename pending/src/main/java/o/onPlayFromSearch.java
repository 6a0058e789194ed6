/*
 * Reads typed values out of a GraphQL response one ResponseField at a time: scalars, enums through
 * a custom-type field, nested objects and lists. Each object and list read comes in two forms, one
 * taking a small reader interface and one taking a Kotlin Function1. Readers and Reader.Helpers
 * turn the Function1 form into the interface form, so an implementation can route lambda calls
 * through its interface methods. Reader is the per-element view given to list readers; it exposes
 * the list size, the element type name and nested object reads.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.ResponseField;

import java.util.List;

public abstract interface onPlayFromSearch
{
  public abstract String readString(ResponseField paramResponseField);

  public abstract Integer readInt(ResponseField paramResponseField);

  public abstract Double readDouble(ResponseField paramResponseField);

  public abstract Boolean readBoolean(ResponseField paramResponseField);

  /**
   * The block is called with a reader for the nested object, and its result becomes the return
   * value.
   */
  public abstract <T> T readObject(ResponseField paramResponseField, ReaderBlock<T> paramReaderBlock);

  public abstract <T> T readObject(ResponseField paramResponseField, Function1<? super onPlayFromSearch, ? extends T> block);

  public abstract <T> T readNullableObject(ResponseField paramResponseField, ReaderBlock<T> paramReaderBlock);

  public abstract <T> T readNullableObject(ResponseField paramResponseField, Function1<? super onPlayFromSearch, ? extends T> block);

  /**
   * The ListReader receives a Reader describing a list element, and its results make up the
   * returned list.
   */
  public abstract <T> List<T> readList(ResponseField paramResponseField, ListReader<T> paramListReader);

  public abstract <T> List<T> readList(ResponseField paramResponseField, Function1<? super onPlayFromSearch.Reader, ? extends T> block);

  public abstract <T> T readEnum(ResponseField.InstrumentAction paramCustomTypeField);

  public static final class Readers
  {
    /**
     * Each helper checks its three arguments with Kotlin's null checks, naming them this, field
     * and block, so a null argument fails before any reading starts.
     */
    public static <T> T readObject(onPlayFromSearch paramOnPlayFromSearch, ResponseField paramResponseField, final Function1<? super onPlayFromSearch, ? extends T> block)
    {
      Intrinsics.checkNotNullParameter(paramOnPlayFromSearch, "this");
      Intrinsics.checkNotNullParameter(paramResponseField, "field");
      Intrinsics.checkNotNullParameter(block, "block");
      // Wraps the lambda in a ReaderBlock and calls the interface overload, so the lambda itself
      // never reaches the implementation.
      return paramOnPlayFromSearch.readObject(paramResponseField, new ReaderBlock<T>()
      {
        @Override
        public final T read(onPlayFromSearch reader)
        {
          // The reader passed back by the implementation is also null-checked before the lambda
          // runs.
          Intrinsics.checkNotNullParameter(reader, "reader");
          return block.invoke(reader);
        }
      });
    }

    public static <T> T readNullableObject(onPlayFromSearch paramOnPlayFromSearch, ResponseField paramResponseField, final Function1<? super onPlayFromSearch, ? extends T> block)
    {
      Intrinsics.checkNotNullParameter(paramOnPlayFromSearch, "this");
      Intrinsics.checkNotNullParameter(paramResponseField, "field");
      Intrinsics.checkNotNullParameter(block, "block");
      return paramOnPlayFromSearch.readNullableObject(paramResponseField, new ReaderBlock<T>()
      {
        @Override
        public final T read(onPlayFromSearch reader)
        {
          Intrinsics.checkNotNullParameter(reader, "reader");
          return block.invoke(reader);
        }
      });
    }

    public static <T> List<T> readList(onPlayFromSearch paramOnPlayFromSearch, ResponseField paramResponseField, final Function1<? super onPlayFromSearch.Reader, ? extends T> block)
    {
      Intrinsics.checkNotNullParameter(paramOnPlayFromSearch, "this");
      Intrinsics.checkNotNullParameter(paramResponseField, "field");
      Intrinsics.checkNotNullParameter(block, "block");
      // Unlike in the object helpers, the lambda here receives a Reader for the element rather
      // than an onPlayFromSearch.
      return paramOnPlayFromSearch.readList(paramResponseField, new ListReader<T>()
      {
        @Override
        public final T read(onPlayFromSearch.Reader reader)
        {
          Intrinsics.checkNotNullParameter(reader, "reader");
          return block.invoke(reader);
        }
      });
    }
  }

  public static abstract interface ReaderBlock<T>
  {
    public abstract T read(onPlayFromSearch paramOnPlayFromSearch);
  }

  public static abstract interface Reader
  {
    public abstract int size();

    public abstract <T> T readBlock(Function1<? super onPlayFromSearch, ? extends T> block);

    public abstract <T> T readObject(onPlayFromSearch.ReaderBlock<T> paramReaderBlock);

    public abstract String getTypeName();

    public static final class Helpers
    {
      public static <T> T readBlock(Reader paramReader, final Function1<? super onPlayFromSearch, ? extends T> block)
      {
        Intrinsics.checkNotNullParameter(paramReader, "this");
        Intrinsics.checkNotNullParameter(block, "block");
        // Forwards to readObject with a ReaderBlock wrapping the lambda, in the same way as the
        // top-level Readers helpers.
        return paramReader.readObject(new onPlayFromSearch.ReaderBlock<T>()
        {
          @Override
          public final T read(onPlayFromSearch reader)
          {
            Intrinsics.checkNotNullParameter(reader, "reader");
            return block.invoke(reader);
          }
        });
      }
    }
  }

  public static abstract interface ListReader<T>
  {
    public abstract T read(onPlayFromSearch.Reader paramReader);
  }
}
