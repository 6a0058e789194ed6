/*
 * Fetches chat group members as an Observable and reports if more remain.
 */
package com.app.dream11.chat.interfaces;

import java.util.List;

import io.reactivex.Observable;

public interface IChatGroupMemberList {
    Observable<List<IGroupUser>> fetchMemberList();

    boolean hasMoreMember();
}
