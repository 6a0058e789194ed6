/*
 * Declares, on top of BaseStore, the session-level state that implementations must keep. This
 * covers identifiers and tokens for the session, device, user and profile, as well as login and
 * permission queries, locale and language, and referral data. It also covers typed retrieval of
 * cached serializable values and saving of auth responses. Only the contract is declared here, so
 * persistence and thread handling are left to implementations.
 */
package o;

import com.app.dream11.core.device.store.database.EventUserParams;
import com.app.dream11.model.AuthResponse;

import java.io.Serializable;

public interface SessionStore extends BaseStore {
  void setSessionId(String sessionId);

  String getSessionId();

  String getDeviceToken();

  void setDeviceToken(String key);

  int getRetryCount();

  String getLocale();

  String getLastSyncTime();

  void clearSession();

  void setRemembered(boolean cached);

  <M extends Serializable> M getCachedValue(String key, Class<M> classOfM);

  void resetState();

  void setKey(String key);

  void setFlag(boolean flag);

  void clearCache();

  boolean isEnabled();

  String getProfileId();

  void setProfileId(String profileId);

  EventUserParams getUserParams();

  String getUserToken();

  void setUserToken(String userName);

  boolean isLoggedIn();

  int getVersionCode();

  String getSignupSource();

  String getReferrer();

  void setReferrer(String referer);

  boolean hasPermission();

  String getXdkEvent();

  void setLanguage(String language);

  void putExtra(String key, Serializable value);

  void saveAuthResponse(AuthResponse authResponse);

  void saveString(String key);

  void saveFlag(boolean flag);
}
