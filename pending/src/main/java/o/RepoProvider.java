/*
 * Picks and builds the repo used at user login: a selector built from the context, config and
 * controller manager chooses between the config-only repo and the fuller one, and the choice is
 * logged.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public class RepoProvider {
  public static Repo create(Context context, CleverTapInstanceConfig config, ControllerManager controllerManager, BaseEventQueueManager baseEventQueueManager) {
    Repo repo;
    // the selector decides whether the config-only repo is enough
    if (new RepoSelector(context, config, controllerManager).useBasicRepo()) {
      repo = new BasicRepo(config);
    } else {
      repo = new ConfigurableRepo(context, config, controllerManager, baseEventQueueManager);
    }
    config.log("ON_USER_LOGIN", "Repo provider: " + repo.getClass().getSimpleName());
    return repo;
  }
}
