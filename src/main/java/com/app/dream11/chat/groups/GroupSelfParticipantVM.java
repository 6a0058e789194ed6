/*
 * Data-binding view model for the current user's own participant row in a group, holding the chat
 * user, an observable admin flag and an optional click handler. Setting the user notifies all
 * bindings, while the admin flag notifies on its own.
 */
package com.app.dream11.chat.groups;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.interfaces.IChatUser;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupSelfParticipantVM extends BaseObservable {
  private IChatUser chatUser;

  private final GroupSelfParticipantHandler handler;

  private final ObservableBoolean isUserAdmin;

  public GroupSelfParticipantVM(GroupSelfParticipantHandler handler) {
    this.handler = handler;
    // Admin status starts false until something sets it.
    this.isUserAdmin = new ObservableBoolean(false);
  }

  // Default-argument constructor: bit 0 of mask means the handler was omitted
  public GroupSelfParticipantVM(GroupSelfParticipantHandler handler, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : handler);
  }

  public final GroupSelfParticipantHandler getHandler() {
    return this.handler;
  }

  public final IChatUser getChatUser() {
    return this.chatUser;
  }

  public final void setChatUser(IChatUser value) {
    this.chatUser = value;
    // notifyChange refreshes every bound property, not just the user field.
    notifyChange();
  }

  public final ObservableBoolean isUserAdmin() {
    return this.isUserAdmin;
  }

  public GroupSelfParticipantVM() {
    // Mask 1 marks the handler as omitted, so this instance has a null handler.
    this(null, 1, null);
  }

  public interface GroupSelfParticipantHandler {
    void onSelfParticipantClicked(GroupSelfParticipantVM participant);
  }
}
