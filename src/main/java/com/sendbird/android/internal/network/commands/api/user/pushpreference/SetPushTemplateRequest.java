/*
 * Builds the PUT request that selects the current user's push notification template by name. The
 * constructor resolves the push-template endpoint for the user's URL-encoded id, and
 * getRequestBody wraps the template name in a one-field JSON object. All other request behaviour
 * is delegated to the PutRequest defaults. Unlike the sound, trigger-option and snooze requests,
 * this one targets a separate template endpoint rather than the shared push-preference one.
 */
package com.sendbird.android.internal.network.commands.api.user.pushpreference;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Map;

public final class SetPushTemplateRequest implements PutRequest {

    private final String template;
    private final User currentUser;
    private final String url;

    public SetPushTemplateRequest(String template, User currentUser) {
        this.template = template;
        this.currentUser = currentUser;
        // The user field is set on the line above so that getCurrentUser() can supply the id here.
        // With no user, a null id is passed to urlEncodeUtf8, and the result depends on that
        // helper.
        String format = String.format(API.USERS_USERID_PUSH_TEMPLATE.publicUrl(), Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(getCurrentUser() != null ? getCurrentUser().getUserId() : null)}, 1));
        this.url = format;
    }

    /**
     * These overrides add nothing of their own; they exist because the interface defaults are
     * reached through DefaultImpls.
     */
    @Override
    public boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PutRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PutRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        return PutRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public final String getTemplate() {
        return this.template;
    }

    @Override
    public User getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // The template is sent under the key "name", not "template". For example, the template
        // "alternative" produces the body {"name":"alternative"}. A null template becomes a JSON
        // null.
        jsonObject.addProperty("name", this.template);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}
