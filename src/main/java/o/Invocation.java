/*
 * Pairs a reflected Method with its argument list, kept as an unmodifiable view, so later changes
 * to the passed list still show. toString prints the declaring class, method name and arguments,
 * for example o.Api.get() [1, x].
 */
package o;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class Invocation
{
  private final Method method;
  private final List<?> arguments;
  
  Invocation(Method method, List<?> arguments)
  {
    this.method = method;
    this.arguments = Collections.unmodifiableList(arguments);
  }

  public Method getMethod()
  {
    return this.method;
  }

  @Override
  public String toString()
  {
    return String.format("%s.%s() %s", new Object[] { this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments });
  }
}
