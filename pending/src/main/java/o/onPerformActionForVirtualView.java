/*
 * Converts a value of type F to type T and may throw IOException. The nested Factory base class
 * supplies converters for response bodies, request bodies and strings. Its three converter methods
 * return null unless a subclass overrides them, and its two static helpers hand type inspection to
 * findNextFocusInAbsoluteDirection.
 */
package o;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract interface onPerformActionForVirtualView<F, T>
{
  public abstract T convert(F paramF)
    throws IOException;
  
  public static abstract class Factory
  {
    public onPerformActionForVirtualView<ResponseBody, ?> responseBodyConverter(Type paramType, Annotation[] paramArrayOfAnnotation, ExploreByTouchHelper$2 paramHelper)
    {
      return null;
    }

    public onPerformActionForVirtualView<?, RequestBody> requestBodyConverter(Type paramType)
    {
      return null;
    }

    public onPerformActionForVirtualView<?, String> stringConverter()
    {
      return null;
    }

    protected static Class<?> getRawType(Type paramType)
    {
      return findNextFocusInAbsoluteDirection.valueOf(paramType);
    }

    protected static Type getParameterUpperBound(int paramInt, ParameterizedType paramParameterizedType)
    {
      return findNextFocusInAbsoluteDirection.$values(paramInt, paramParameterizedType);
    }
  }
}
