/*
 * Maps a token type to a new Persistable: ACCESS and REFRESH each get their own class, and any
 * other type raises IllegalArgumentException.
 */
package o;

import unnamed.Persistable;

public final class TokenFactory {

  public static Persistable create(final Persistable.TokenType tokenType) {
    Persistable token;
    switch (tokenType) {
      case ACCESS:
        token = new MediaBrowserCompat();
        break;
      case REFRESH:
        token = new AudioAttributesCompatParcelizer();
        break;
      default:
        throw new IllegalArgumentException(
            "Unknown token type for factory " + tokenType);
    }
    return token;
  }
}
