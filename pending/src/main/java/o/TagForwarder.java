/*
 * Forwards each accept(name, bundle) call to the wrapped TagRequester's request, with the fixed
 * string "clx" as first argument.
 */
package o;

import android.os.Bundle;

public class TagForwarder
  implements BundleCallback
{
  private final TagRequester tag;
  
  public TagForwarder(TagRequester requester)
  {
    tag = requester;
  }
  
  @Override
  public void accept(String name, Bundle bundle)
  {
    tag.request("clx", name, bundle);
  }
}
