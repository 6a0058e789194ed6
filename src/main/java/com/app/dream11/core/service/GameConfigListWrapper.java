/*
 * A Serializable holder for a list of GameConfig, starting as an empty ArrayList. The setter
 * stores the reference it is given, which may be null.
 */
package com.app.dream11.core.service;

import com.app.dream11.model.GameConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameConfigListWrapper implements Serializable {
  /**
   * Serialized instances depend on this value, so changing it breaks reading older serialized
   * forms.
   */
  private static final long serialVersionUID = 1;
  private List<GameConfig> gameConfigList = new ArrayList<>();

  public List<GameConfig> getGameConfigList() {
    return this.gameConfigList;
  }

  public void setGameConfigList(List<GameConfig> gameConfigList) {
    this.gameConfigList = gameConfigList;
  }
}
