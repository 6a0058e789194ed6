/*
 * Callback that receives one String result; as a fun interface, a lambda can implement it.
 */
package o

public fun interface Callback2 {

  public fun onResult(result: String)
}
