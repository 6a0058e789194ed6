/*
 * Wraps a Sendbird member list query as an RxJava observable that emits one page of members
 * converted to group users. Each subscription calls the query's next once, and hasMoreMember
 * reports whether further pages remain, so callers subscribe again to page on.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatGroupMemberList;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.query.MemberListQuery;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public final class GroupMemberListQuery implements IChatGroupMemberList {
  private final ISendbirdDataExtractor dataExtractor;

  private final MemberListQuery query;

  public GroupMemberListQuery(MemberListQuery query, ISendbirdDataExtractor dataExtractor) {
    Intrinsics.checkNotNullParameter(query, "query");
    Intrinsics.checkNotNullParameter(dataExtractor, "dataExtractor");
    this.query = query;
    this.dataExtractor = dataExtractor;
  }

  @Override
  public Observable<List<IGroupUser>> fetchMemberList() {
    // The query callback runs asynchronously; each branch checks disposal so nothing is emitted to
    // a subscriber that has already gone.
    Observable observable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      this.query.next((list, e) -> {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // On an error, the Sendbird error is mapped through the data extractor before being sent
        // downstream.
        if (e != null && !emitter.isDisposed()) {
          emitter.onError((Throwable) this.dataExtractor.mapErrorFromSendbird((Throwable) e));
          emitter.onComplete();
        } else if (list != null) {
          if (!emitter.isDisposed()) {
            // Each member is converted by the data extractor, keeping the query's order; for
            // example, three members give a three-element list.
            AbstractCollection users = new ArrayList<>();
            for (Member member : list) {
              users.add(this.dataExtractor.getGroupUser(member));
            }
            emitter.onNext(users);
            emitter.onComplete();
          }
        } else if (!emitter.isDisposed()) {
          // With no error and no list, subscribers still get one empty list and completion rather
          // than an error.
          emitter.onNext(CollectionsKt.emptyList());
          emitter.onComplete();
        }
      });
    });
    Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    \u2026}\n            }\n        }");
    return observable;
  }

  @Override
  public boolean hasMoreMember() {
    // Reflects the query's own paging state, which advances only after next has been called.
    return this.query.getHasNext();
  }
}
