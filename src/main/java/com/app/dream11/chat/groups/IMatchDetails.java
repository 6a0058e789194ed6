/*
 * Supplies a match's status to chat group code that needs it.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;

public interface IMatchDetails {
  MatchStatus getMatchStatus();
}
