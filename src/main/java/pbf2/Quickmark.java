package pbf2;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import o.BlobOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import o.TimelineOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Quickmark {

    public interface EntryOrBuilder extends
            MessageLiteOrBuilder {
    }

    public static final class Blob
            extends GeneratedMessageLite<
            Blob, Blob.Builder> implements
            BlobOrBuilder {
        private Blob() {
            tlSignature_ = ByteString.EMPTY;
            version_ = "";
        }

        private int bitField0_;
        public static final int TL_DATA_FIELD_NUMBER = 1;
        private Timeline tlData_;

        public boolean hasTlData() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public Timeline getTlData() {
            return tlData_ == null ? Timeline.getDefaultInstance() : tlData_;
        }

        private void setTlData(Timeline value) {
            tlData_ = value;
            bitField0_ |= 0x00000001;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeTlData(Timeline value) {
            if (tlData_ != null &&
                    tlData_ != Timeline.getDefaultInstance()) {
                tlData_ =
                        Timeline.newBuilder(tlData_).mergeFrom(value).buildPartial();
            } else {
                tlData_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        private void clearTlData() {
            tlData_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int TL_SIGNATURE_FIELD_NUMBER = 2;
        private ByteString tlSignature_;

        public ByteString getTlSignature() {
            return tlSignature_;
        }

        private void setTlSignature(ByteString value) {

            tlSignature_ = value;
        }

        private void clearTlSignature() {

            tlSignature_ = getDefaultInstance().getTlSignature();
        }

        public static final int VERSION_FIELD_NUMBER = 3;
        private String version_;

        public String getVersion() {
            return version_;
        }

        public ByteString
        getVersionBytes() {
            return ByteString.copyFromUtf8(version_);
        }

        private void setVersion(
                String value) {

            version_ = value;
        }

        private void clearVersion() {

            version_ = getDefaultInstance().getVersion();
        }

        private void setVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            version_ = value.toStringUtf8();

        }

        public static Blob parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Blob parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Blob parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Blob parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Blob parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Blob parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Blob parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Blob parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Blob parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Blob parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Blob parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Blob parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @SuppressWarnings("ReferenceEquality")
        public static Builder newBuilder(Blob prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Blob, Builder> implements
                BlobOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Blob();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "tlData_",
                            "tlSignature_",
                            "version_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009" +
                                    "\u0000\u0002\n\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Parser is created lazily with double-checked locking
                    Parser<Blob> parser = PARSER;
                    if (parser == null) {
                        synchronized (Blob.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Blob DEFAULT_INSTANCE;

        static {
            Blob defaultInstance = new Blob();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Blob.class, defaultInstance);
        }

        public static Blob getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Blob> PARSER;

        public static Parser<Blob> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public static final class Timeline extends
            GeneratedMessageLite<
                    Timeline, Timeline.Builder> implements
            TimelineOrBuilder {
        private Timeline() {
            entryList_ = emptyProtobufList();
            serverVersion_ = "";
            timelineHash_ = "";
        }

        public static final int ENTRY_LIST_FIELD_NUMBER = 1;
        private Internal.ProtobufList<TimelineEntry> entryList_;

        public List<TimelineEntry> getEntryListList() {
            return entryList_;
        }

        public List<? extends EntryOrBuilder>
        getEntryListOrBuilderList() {
            return entryList_;
        }

        public int getEntryListCount() {
            return entryList_.size();
        }

        public TimelineEntry getEntryList(int index) {
            return entryList_.get(index);
        }

        public EntryOrBuilder getEntryListOrBuilder(
                int index) {
            return entryList_.get(index);
        }

        private void ensureEntryListIsMutable() {
            Internal.ProtobufList<TimelineEntry> tmp = entryList_;
            if (!tmp.isModifiable()) {
                entryList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setEntryList(
                int index, TimelineEntry value) {

            ensureEntryListIsMutable();
            entryList_.set(index, value);
        }

        private void addEntryList(TimelineEntry value) {

            ensureEntryListIsMutable();
            entryList_.add(value);
        }

        private void addEntryList(
                int index, TimelineEntry value) {

            ensureEntryListIsMutable();
            entryList_.add(index, value);
        }

        private void addAllEntryList(
                Iterable<? extends TimelineEntry> values) {
            ensureEntryListIsMutable();
            AbstractMessageLite.addAll(values, entryList_);
        }

        private void clearEntryList() {
            entryList_ = emptyProtobufList();
        }

        private void removeEntryList(int index) {
            ensureEntryListIsMutable();
            entryList_.remove(index);
        }

        public static final int EXPIRATION_DATE_FIELD_NUMBER = 3;
        private int expirationDate_;

        public int getExpirationDate() {
            return expirationDate_;
        }

        private void setExpirationDate(int value) {

            expirationDate_ = value;
        }

        private void clearExpirationDate() {

            expirationDate_ = 0;
        }

        public static final int ISSUED_AT_FIELD_NUMBER = 4;
        private int issuedAt_;

        public int getIssuedAt() {
            return issuedAt_;
        }

        private void setIssuedAt(int value) {

            issuedAt_ = value;
        }

        private void clearIssuedAt() {

            issuedAt_ = 0;
        }

        public static final int SERVER_VERSION_FIELD_NUMBER = 5;
        private String serverVersion_;

        public String getServerVersion() {
            return serverVersion_;
        }

        public ByteString
        getServerVersionBytes() {
            return ByteString.copyFromUtf8(serverVersion_);
        }

        private void setServerVersion(
                String value) {

            serverVersion_ = value;
        }

        private void clearServerVersion() {

            serverVersion_ = getDefaultInstance().getServerVersion();
        }

        private void setServerVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            serverVersion_ = value.toStringUtf8();

        }

        public static final int TIMELINE_HASH_FIELD_NUMBER = 6;
        private String timelineHash_;

        public String getTimelineHash() {
            return timelineHash_;
        }

        public ByteString
        getTimelineHashBytes() {
            return ByteString.copyFromUtf8(timelineHash_);
        }

        private void setTimelineHash(
                String value) {

            timelineHash_ = value;
        }

        private void clearTimelineHash() {

            timelineHash_ = getDefaultInstance().getTimelineHash();
        }

        private void setTimelineHashBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            timelineHash_ = value.toStringUtf8();

        }

        public static final int TIMELINE_FETCH_INTERVAL_FIELD_NUMBER = 7;
        private int timelineFetchInterval_;

        public int getTimelineFetchInterval() {
            return timelineFetchInterval_;
        }

        private void setTimelineFetchInterval(int value) {

            timelineFetchInterval_ = value;
        }

        private void clearTimelineFetchInterval() {

            timelineFetchInterval_ = 0;
        }

        public static final int REUSE_PREVIOUS_TIMELINE_FIELD_NUMBER = 8;
        private boolean reusePreviousTimeline_;

        public boolean getReusePreviousTimeline() {
            return reusePreviousTimeline_;
        }

        private void setReusePreviousTimeline(boolean value) {

            reusePreviousTimeline_ = value;
        }

        private void clearReusePreviousTimeline() {

            reusePreviousTimeline_ = false;
        }

        public static Timeline parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Timeline parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Timeline parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Timeline parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Timeline parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Timeline parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Timeline parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Timeline parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Timeline parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Timeline parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Timeline parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Timeline parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @SuppressWarnings("ReferenceEquality")
        public static Builder newBuilder(Timeline prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Timeline, Builder> implements
                TimelineOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Timeline();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "entryList_",
                            TimelineEntry.class,
                            "expirationDate_",
                            "issuedAt_",
                            "serverVersion_",
                            "timelineHash_",
                            "timelineFetchInterval_",
                            "reusePreviousTimeline_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0001\u0000\u0001\u001b\u0003\u000b" +
                                    "\u0004\u000b\u0005\u0208\u0006\u0208\u0007\u000b\b\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Parser is created lazily with double-checked locking
                    Parser<Timeline> parser = PARSER;
                    if (parser == null) {
                        synchronized (Timeline.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Timeline DEFAULT_INSTANCE;

        static {
            Timeline defaultInstance = new Timeline();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Timeline.class, defaultInstance);
        }

        public static Timeline getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Timeline> PARSER;

        public static Parser<Timeline> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class TimelineEntry extends
            GeneratedMessageLite<
                    TimelineEntry, TimelineEntry.Builder>
            implements
            EntryOrBuilder {
        private TimelineEntry() {
            surfaceData_ = ByteString.EMPTY;
        }

        public static final int SURFACE_DATA_FIELD_NUMBER = 1;
        private ByteString surfaceData_;

        public ByteString getSurfaceData() {
            return surfaceData_;
        }

        private void setSurfaceData(ByteString value) {

            surfaceData_ = value;
        }

        private void clearSurfaceData() {

            surfaceData_ = getDefaultInstance().getSurfaceData();
        }

        public static final int DISPLAY_DURATION_FIELD_NUMBER = 2;
        private int displayDuration_;

        public int getDisplayDuration() {
            return displayDuration_;
        }

        private void setDisplayDuration(int value) {

            displayDuration_ = value;
        }

        private void clearDisplayDuration() {

            displayDuration_ = 0;
        }

        public static TimelineEntry parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TimelineEntry parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TimelineEntry parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TimelineEntry parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TimelineEntry parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TimelineEntry parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TimelineEntry parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static TimelineEntry parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TimelineEntry parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TimelineEntry parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TimelineEntry parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static TimelineEntry parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        @SuppressWarnings("ReferenceEquality")
        public static Builder newBuilder(TimelineEntry prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TimelineEntry, Builder> implements
                EntryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TimelineEntry();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "surfaceData_",
                            "displayDuration_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n" +
                                    "\u0002\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Parser is created lazily with double-checked locking
                    Parser<TimelineEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (TimelineEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final TimelineEntry DEFAULT_INSTANCE;

        static {
            TimelineEntry defaultInstance = new TimelineEntry();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TimelineEntry.class, defaultInstance);
        }

        public static TimelineEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TimelineEntry> PARSER;

        public static Parser<TimelineEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
