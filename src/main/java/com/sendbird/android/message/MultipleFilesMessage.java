/*
 * Represents a file message holding several uploaded files together with the create params used to
 * send it. It is built from server JSON, from params for a new pending message, or as a pending
 * copy of another multi-file message whose params are rebuilt from the original's uploaded files.
 * toJson$sendbird_release writes the files, the params and a multiple-files flag.
 * copy$sendbird_release feeds that JSON back through the JSON constructor, so any field added here
 * must be both written there and read in the JSON constructor to survive a copy.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.utils.ConstantsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MultipleFilesMessage extends BaseFileMessage {
    /**
     * Filled only inside the constructors and exposed through getFiles as a copy.
     */
    private final List<UploadedFileInfo> _files;
    /**
     * Params of the send. They can be replaced through the setter and are serialized under
     * "params".
     */
    private MultipleFilesMessageCreateParams multipleFilesMessageCreateParams;

    /**
     * A unique identifier assigned to this message while it is being sent.
     * It can be used to identify a sending message before the message is sent.
     */
    @Override
    public String getRequestId() {
        return getReqId();
    }

    public final List<UploadedFileInfo> getFiles() {
        // Returns a new list on each call, so callers cannot change this message's files through
        // it.
        return CollectionsKt.toList(this._files);
    }

    @Override
    public MultipleFilesMessageCreateParams getMessageCreateParams() {
        // Params are hidden once the sending status reports the message as coming from the server;
        // the field itself is kept and is still written by toJson$sendbird_release.
        if (getSendingStatus().isFromServer$sendbird_release()) {
            return null;
        }
        return this.multipleFilesMessageCreateParams;
    }

    @Override
    public boolean isResendable() {
        return super.isResendable();
    }

    @Override
    public boolean isAutoResendable$sendbird_release() {
        // Multi-file messages are never resent automatically, whatever isResendable reports for a
        // manual resend.
        return false;
    }

    //region Constructor - From JSON
    public MultipleFilesMessage(SendbirdContext context, ChannelManager channelManager, JsonObject obj) {
        super(context, channelManager, obj, null);

        JsonObject paramsJson;
        MultipleFilesMessageCreateParams messageParams = null;
        Iterable<JsonObject> items;
        Collection<UploadedFileInfo> destination;

        this._files = new ArrayList<>();
        // A missing "files" key gives an empty list, so the message ends up with zero files rather
        // than failing.
        items = JsonObjectExtensionsKt.getAsJsonObjectList(obj, "files", CollectionsKt.emptyList());
        // collectionSizeOrDefault uses the real size when items is a Collection and 10 otherwise,
        // only as the initial capacity.
        destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (JsonObject item : items) {
            destination.add(new UploadedFileInfo(context, item));
        }

        this._files.addAll(destination);
        paramsJson = JsonObjectExtensionsKt.getJsonObjectOrNull(obj, "params");
        if (paramsJson != null) {
            // Params are rebuilt with the shared Gson instance; without a "params" object they
            // stay null.
            messageParams = GsonHolder.INSTANCE.getGson().fromJson((JsonElement) paramsJson, MultipleFilesMessageCreateParams.class);
        }

        this.multipleFilesMessageCreateParams = messageParams;
    }

    //endregion
    //region Constructor - For Pending message
    public MultipleFilesMessage(SendbirdContext context, ChannelManager channelManager, BaseChannel channel, MultipleFilesMessageCreateParams params) {
        // A pending message gets a fresh request id, the current time, and the current user as
        // sender with that user's role in this channel. Its file list starts empty, so the files
        // to send are described only by params.
        super(context, channelManager, channel, ConstantsKt.generateRequestId(), System.currentTimeMillis(), Sender.Companion.toSender$sendbird_release(context.getCurrentUser(), channel.getCurrentUserRole$sendbird_release()), SendingStatus.PENDING, (DefaultConstructorMarker)null);
        this._files = new ArrayList<>();
        this.multipleFilesMessageCreateParams = params;
    }

    //endregion
    //region Constructor - Pending copy of an original message (takes the original message instead of the params)
    public MultipleFilesMessage(SendbirdContext context, ChannelManager channelManager, BaseChannel targetChannel, MultipleFilesMessage originalMessage) {
        super(context, channelManager, targetChannel, ConstantsKt.generateRequestId(), System.currentTimeMillis(), Sender.Companion.toSender$sendbird_release(context.getCurrentUser(), targetChannel.getCurrentUserRole$sendbird_release()), SendingStatus.PENDING, (BaseMessage)originalMessage, (DefaultConstructorMarker)null);

        this._files = new ArrayList<>();
        // The files are copied into this message's own list, so the copy and the original share no
        // list.
        this._files.addAll(CollectionsKt.toList(originalMessage.getFiles()));
        Iterable<UploadedFileInfo> originalFiles = originalMessage.getFiles();
        // rebuild the params from the original files
        Collection<UploadableFileInfo> uploadableFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(originalFiles, 10));
        for (UploadedFileInfo fileInfo : originalFiles) {
            String url = fileInfo.getUrl();
            String fileName = fileInfo.getFileName();
            String fileType = fileInfo.getFileType();
            int fileSize = fileInfo.getFileSize();

            // thumbnails become thumbnail sizes
            Iterable<Thumbnail> thumbnails = fileInfo.getThumbnails();
            List<ThumbnailSize> thumbnailSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(thumbnails, 10));
            for (Thumbnail thumbnail : thumbnails) {
                thumbnailSizes.add(new ThumbnailSize(thumbnail.getMaxWidth(), thumbnail.getMaxHeight()));
            }
            // Each uploaded file becomes an uploadable entry pointing at its existing url, with
            // the size boxed as Integer. For example, a file with thumbnails of 200x200 and
            // 400x400 yields ThumbnailSize values (200, 200) and (400, 400).
            uploadableFiles.add(new UploadableFileInfo(url, fileName, fileType, Integer.valueOf(fileSize), thumbnailSizes));
        }

        // These rebuilt params are the only params of the copy; any params the original held are
        // not carried over.
        this.multipleFilesMessageCreateParams = new MultipleFilesMessageCreateParams((List<UploadableFileInfo>) uploadableFiles);
    }

    //endregion

    public final MultipleFilesMessageCreateParams getMultipleFilesMessageCreateParams$sendbird_release() {
        return this.multipleFilesMessageCreateParams;
    }

    public final void setMultipleFilesMessageCreateParams$sendbird_release(MultipleFilesMessageCreateParams multipleFilesMessageCreateParams) {
        this.multipleFilesMessageCreateParams = multipleFilesMessageCreateParams;
    }

    @Override
    public JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = super.toJson$sendbird_release();
        jsonObject.addProperty("type", MessageType.FILE_MESSAGE.getValue());
        // The flag makes MessageFactory rebuild this JSON as a MultipleFilesMessage even when it
        // holds fewer than two files.
        jsonObject.addProperty("is_multiple_files_message", Boolean.valueOf(true));

        Iterable<UploadedFileInfo> files = this.getFiles();
        List<JsonObject> fileJsons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));

        for (UploadedFileInfo it : files) {
            fileJsons.add(it.toJson$sendbird_release());
        }

        // With zero files the "files" key is left out, and the JSON constructor reads that back as
        // an empty list.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "files", (Collection) fileJsons);
        MultipleFilesMessageCreateParams params = this.multipleFilesMessageCreateParams;
        // Params are stored as a Gson tree, the same form the JSON constructor parses, and the key
        // is omitted when params are null.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "params", params != null ? GsonHolder.INSTANCE.getGson().toJsonTree(params) : null);
        return jsonObject;
    }

    @Override
    public MultipleFilesMessage copy$sendbird_release() {
        Map<String, Object> originExtras = get_extras$sendbird_release();
        // The copy is built by serializing this message and parsing the result, so its files and
        // params are new objects built from that JSON.
        MultipleFilesMessage message = new MultipleFilesMessage(this.getContext$sendbird_release(), this.getChannelManager$sendbird_release(), this.toJson$sendbird_release());
        // Every entry of this message's extras is added to the copy's extras map; the values
        // themselves are shared, not copied.
        message.get_extras$sendbird_release().putAll(originExtras);
        return message;
    }
}
