/*
 * Returns a string for a response field, given the operation's variables.
 */
package o;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;

public abstract interface onPlaybackPositionUpdate
{
  public abstract String readValue(ResponseField paramResponseField, Operation.Variables paramValues);
}
