/*
 * Wraps a Sendbird channel Member as an IGroupUser. Admin status is taken from the member's role
 * once at construction, while the joined and invited state is read live from the member on every
 * call.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.channel.Role;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MemberState;

import kotlin.jvm.internal.Intrinsics;

public final class GroupUser extends ChatUser implements IGroupUser {
    private final Member member;
    private boolean isAdmin;

    public GroupUser(Member member, String profilePicUrl, String teamName,
                     boolean isActive) {
        super(member, profilePicUrl, teamName, isActive);
        Intrinsics.checkNotNullParameter(member, "member");

        this.member = member;
        // True only when the role is OPERATOR. A later role change on the Member is not picked up
        // here; only setAdmin changes this flag.
        this.isAdmin = member.getRole() == Role.OPERATOR;
    }

    @Override
    public boolean isAdmin() {
        return isAdmin;
    }

    @Override
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public boolean getHasMemberJoined() {
        // Both state checks query the Member each time, so a member who is neither joined nor
        // invited returns false from both.
        return member.getMemberState() == MemberState.JOINED;
    }

    @Override
    public boolean isMemberInvited() {
        return member.getMemberState() == MemberState.INVITED;
    }
}
