/*
 * Lets responses be declared as Optional<X>. For such a type, the factory asks the given
 * ExploreByTouchHelper$2 for the converter of X and wraps it, so each converted body comes back
 * through Optional.ofNullable. For any other type, this factory returns null.
 */
package o;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

final class onPopulateNodeForHost extends onPerformActionForVirtualView.Factory {
  static final onPerformActionForVirtualView.Factory FACTORY = new onPopulateNodeForHost();

  @Override
  public onPerformActionForVirtualView<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, ExploreByTouchHelper$2 retrofit)
  {
    if (getRawType(type) != Optional.class) {
      return null;
    }

    // getParameterUpperBound(0, ...) picks X out of Optional<X>; the cast expects a parameterized
    // type.
    onPerformActionForVirtualView converter = retrofit.InstrumentAction(getParameterUpperBound(0, (ParameterizedType)type), annotations);

    return new OptionalConverter<>(converter);
  }

  static final class OptionalConverter<T>
    implements onPerformActionForVirtualView
  {
    final onPerformActionForVirtualView<ResponseBody, T> delegate;

    OptionalConverter(onPerformActionForVirtualView<ResponseBody, T> paramOnPerformActionForVirtualView)
    {
      this.delegate = paramOnPerformActionForVirtualView;
    }

    @Override
    public Object convert(Object paramObject)
      throws IOException
    {
      return toOptional((ResponseBody)paramObject);
    }

    public Optional<T> toOptional(ResponseBody paramResponseBody)
      throws IOException
    {
      // A null result from the delegate becomes Optional.empty() rather than null.
      return Optional.ofNullable(this.delegate.convert(paramResponseBody));
    }
  }
}
