/*
 * Defines the ImageCutResp protobuf message, which carries a success flag, an image as raw bytes
 * and that image's width and height, together with its builder, its parser and the descriptor for
 * the whole file. Bytes become a message through PARSER, which runs the private stream constructor
 * that reads tags until the input ends. Messages built in code go through Builder, whose
 * buildPartial copies its four fields into a new instance. The static initializer at the bottom
 * must set the file descriptor and field accessor table before any reflective access, since
 * getDescriptor and internalGetFieldAccessorTable read those static fields. Fields holding their
 * default value are left off the wire.
 */
package com.api.image.process.msg;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class with a private constructor; it only groups the message type, its interface
 * and the shared descriptor statics.
 */
@SuppressWarnings("all")
public final class ImageProcessResponse {

    /**
     * Casts to the lite registry so both overloads share one body.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so registering through either overload adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the immutable message and its Builder, so code that only reads the
     * four fields can accept either one.
     */
    public static interface ImageCutRespOrBuilder extends
        MessageOrBuilder {

        boolean getSuccess();

        ByteString getAlphaImage();

        int getAlphaWidth();

        int getAlphaHeight();
    }

    /**
     * Immutable message; change it by calling toBuilder, editing the Builder and building a new
     * instance.
     */
    public static final class ImageCutResp extends
        GeneratedMessageV3 implements ImageCutRespOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Used by buildPartial, which assigns the four fields right after this call.
         */
        private ImageCutResp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the proto3 defaults; the parsing constructor calls this first, so any field absent
         * from the input keeps these values.
         */
        private ImageCutResp() {
            success_ = false;
            alphaImage_ = ByteString.EMPTY;
            alphaWidth_ = 0;
            alphaHeight_ = 0;
        }

        /**
         * Lets the protobuf runtime create empty instances reflectively.
         */
        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new ImageCutResp();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads one message from the stream, looping over tags until the end of input or an
         * end-group tag.
         */
        private ImageCutResp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected up front rather than failing later inside
            // parseUnknownField.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Tags this message does not know are collected here and written back by writeTo, so
            // they survive a parse and re-serialize round trip.
            UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type;
                    // for example, the alphaImage field 2 is length-delimited (wire type 2),
                    // giving 2*8+2 = 18, and alphaWidth field 3 as a varint gives 3*8 = 24.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which finishes the message.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField returns false on an end-group tag, which also ends
                            // this message's loop.
                            if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // If a field's tag appears more than once, each read overwrites the last,
                        // so the final occurrence wins.
                        case 8: {

                            success_ = input.readBool();
                            break;
                        }
                        case 18: {

                            alphaImage_ = input.readBytes();
                            break;
                        }
                        case 24: {

                            alphaWidth_ = input.readInt32();
                            break;
                        }
                        case 32: {

                            alphaHeight_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches whatever was read so far, so callers such as Builder.mergeFrom can
                // still use the partial message.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the unfinished message attached to the exception still
                // has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ImageProcessResponse.internal_static_com_zjz_msg_ImageCutResp_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ImageProcessResponse.internal_static_com_zjz_msg_ImageCutResp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    ImageCutResp.class,
                    Builder.class
                );
        }


        /**
         * Field numbers used by writeTo, getSerializedSize and hashCode; they must match the tags
         * handled in the parsing constructor.
         */
        public static final int SUCCESS_FIELD_NUMBER = 1;
        private boolean success_;


        @Override
        public boolean getSuccess() {
            return success_;
        }

        public static final int ALPHAIMAGE_FIELD_NUMBER = 2;
        private ByteString alphaImage_;


        @Override
        public ByteString getAlphaImage() {
            return alphaImage_;
        }

        public static final int ALPHAWIDTH_FIELD_NUMBER = 3;
        private int alphaWidth_;


        @Override
        public int getAlphaWidth() {
            return alphaWidth_;
        }

        public static final int ALPHAHEIGHT_FIELD_NUMBER = 4;
        private int alphaHeight_;


        @Override
        public int getAlphaHeight() {
            return alphaHeight_;
        }


        /**
         * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // No field here is required, so the first call stores 1 and every later call returns
            // true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order and skips defaults; for example, success
         * false, width 0 and height 480 with a non-empty image emits only fields 2 and 4.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            if (success_ != false) {
                output.writeBool(1, success_);
            }
            if (!alphaImage_.isEmpty()) {
                output.writeBytes(2, alphaImage_);
            }
            if (alphaWidth_ != 0) {
                output.writeInt32(3, alphaWidth_);
            }
            if (alphaHeight_ != 0) {
                output.writeInt32(4, alphaHeight_);
            }
            // Unknown fields kept from parsing are appended after the known ones.
            unknownFields.writeTo(output);
        }

        /**
         * Uses the same skip-default conditions as writeTo, so the size matches the bytes actually
         * written; memoizedSize is -1 until the first call, and is safe to cache because the
         * message is immutable.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (success_ != false) {
                size += CodedOutputStream
                    .computeBoolSize(1, success_);
            }
            if (!alphaImage_.isEmpty()) {
                size += CodedOutputStream
                    .computeBytesSize(2, alphaImage_);
            }
            if (alphaWidth_ != 0) {
                // For example, a width of 640 costs 3 bytes: one tag byte plus two varint bytes; a
                // negative width costs 11, since negative int32 values are sign-extended to ten
                // varint bytes.
                size += CodedOutputStream
                    .computeInt32Size(3, alphaWidth_);
            }
            if (alphaHeight_ != 0) {
                size += CodedOutputStream
                    .computeInt32Size(4, alphaHeight_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls back to the superclass comparison instead of returning false
            // directly.
            if (!(obj instanceof ImageCutResp)) {
                return super.equals(obj);
            }
            ImageCutResp other = (ImageCutResp) obj;

            if (getSuccess()
                != other.getSuccess()) {
                return false;
            }
            if (!getAlphaImage()
                .equals(other.getAlphaImage())) {
                return false;
            }
            if (getAlphaWidth()
                != other.getAlphaWidth()) {
                return false;
            }
            if (getAlphaHeight()
                != other.getAlphaHeight()) {
                return false;
            }
            // Two messages with equal known fields but different unknown fields are not equal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Mixes in the descriptor, then each field number followed by its value, so equal
            // messages, which equals requires to have equal fields and unknown fields, get equal
            // hashes.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + SUCCESS_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                getSuccess());
            hash = (37 * hash) + ALPHAIMAGE_FIELD_NUMBER;
            hash = (53 * hash) + getAlphaImage().hashCode();
            hash = (37 * hash) + ALPHAWIDTH_FIELD_NUMBER;
            hash = (53 * hash) + getAlphaWidth();
            hash = (37 * hash) + ALPHAHEIGHT_FIELD_NUMBER;
            hash = (53 * hash) + getAlphaHeight();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER; a malformed input throws
         * InvalidProtocolBufferException.
         */
        public static ImageCutResp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ImageCutResp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ImageCutResp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ImageCutResp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ImageCutResp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ImageCutResp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException so that read errors surface as plain
         * IOException rather than wrapped protocol errors.
         */
        public static ImageCutResp parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static ImageCutResp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from a single stream.
         */
        public static ImageCutResp parseDelimitedFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static ImageCutResp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ImageCutResp parseFrom(
            CodedInputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static ImageCutResp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Since toBuilder on DEFAULT_INSTANCE returns a fresh Builder, this yields a builder
         * holding all default values.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ImageCutResp prototype) {
            return DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
        }

        /**
         * The default instance skips the merge because a new Builder already holds the same
         * defaults.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builder tied to a parent builder, which onChanged notifies when this one is edited.
         */
        @Override
        protected Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        /**
         * Mutable counterpart holding its own copies of the four fields; every setter and clear
         * method calls onChanged.
         */
        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements ImageCutRespOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ImageProcessResponse.internal_static_com_zjz_msg_ImageCutResp_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ImageProcessResponse.internal_static_com_zjz_msg_ImageCutResp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        ImageCutResp.class,
                        Builder.class
                    );
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ImageCutResp.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets to the same defaults the message's private no-argument constructor uses.
             */
            @Override
            public Builder clear() {
                super.clear();
                success_ = false;

                alphaImage_ = ByteString.EMPTY;

                alphaWidth_ = 0;

                alphaHeight_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ImageProcessResponse.internal_static_com_zjz_msg_ImageCutResp_descriptor;
            }

            @Override
            public ImageCutResp getDefaultInstanceForType() {
                return ImageCutResp.getDefaultInstance();
            }

            /**
             * result.isInitialized always returns true here, so build never throws and behaves
             * like buildPartial.
             */
            @Override
            public ImageCutResp build() {
                ImageCutResp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ImageCutResp buildPartial() {
                // Sharing alphaImage_ between builder and message is possible because ByteString
                // is immutable.
                ImageCutResp result = new ImageCutResp(this);
                result.success_ = success_;
                result.alphaImage_ = alphaImage_;
                result.alphaWidth_ = alphaWidth_;
                result.alphaHeight_ = alphaHeight_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Same-type messages take the typed path below; other messages use the reflective
             * merge in the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ImageCutResp) {
                    return mergeFrom((ImageCutResp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only non-default fields overwrite, so merging can never reset a field; for example,
             * merging a message with width 0 into a builder whose width is 640 keeps 640.
             */
            public Builder mergeFrom(ImageCutResp other) {
                if (other == ImageCutResp.getDefaultInstance()) {
                    return this;
                }
                if (other.getSuccess() != false) {
                    setSuccess(other.getSuccess());
                }
                if (other.getAlphaImage() != ByteString.EMPTY) {
                    setAlphaImage(other.getAlphaImage());
                }
                if (other.getAlphaWidth() != 0) {
                    setAlphaWidth(other.getAlphaWidth());
                }
                if (other.getAlphaHeight() != 0) {
                    setAlphaHeight(other.getAlphaHeight());
                }
                // Unknown fields are merged too, then onChanged notifies any parent builder.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full message from the stream and merges it into this builder.
             */
            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                ImageCutResp parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial message is recovered so the finally block can
                    // still merge it; the builder may therefore hold partly read data when the
                    // exception reaches the caller.
                    parsedMessage = (ImageCutResp) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when one caused the
                    // error.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private boolean success_;


            @Override
            public boolean getSuccess() {
                return success_;
            }


            public Builder setSuccess(boolean value) {

                success_ = value;
                onChanged();
                return this;
            }


            public Builder clearSuccess() {

                success_ = false;
                onChanged();
                return this;
            }

            private ByteString alphaImage_ = ByteString.EMPTY;


            @Override
            public ByteString getAlphaImage() {
                return alphaImage_;
            }


            /**
             * Null is rejected; use clearAlphaImage to go back to the empty default.
             */
            public Builder setAlphaImage(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                alphaImage_ = value;
                onChanged();
                return this;
            }


            public Builder clearAlphaImage() {

                // The default instance's image is ByteString.EMPTY, set by its private
                // constructor.
                alphaImage_ = getDefaultInstance().getAlphaImage();
                onChanged();
                return this;
            }

            private int alphaWidth_;


            @Override
            public int getAlphaWidth() {
                return alphaWidth_;
            }


            public Builder setAlphaWidth(int value) {

                alphaWidth_ = value;
                onChanged();
                return this;
            }


            public Builder clearAlphaWidth() {

                alphaWidth_ = 0;
                onChanged();
                return this;
            }

            private int alphaHeight_;


            @Override
            public int getAlphaHeight() {
                return alphaHeight_;
            }


            public Builder setAlphaHeight(int value) {

                alphaHeight_ = value;
                onChanged();
                return this;
            }


            public Builder clearAlphaHeight() {

                alphaHeight_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


        }


        @Override
        public Parser<ImageCutResp> getParserForType() {
            return PARSER;
        }

        /**
         * Shared instance holding all defaults; newBuilder and getDefaultInstance both start from
         * it.
         */
        private static final ImageCutResp DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ImageCutResp();
        }

        public static ImageCutResp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * parsePartialFrom just runs the parsing constructor; the parseFrom methods inherited from
         * AbstractParser call it.
         */
        private static final Parser<ImageCutResp>
            PARSER = new AbstractParser<ImageCutResp>() {
            @Override
            public ImageCutResp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new ImageCutResp(input, extensionRegistry);
            }
        };

        public static Parser<ImageCutResp> parser() {
            return PARSER;
        }

        @Override
        public ImageCutResp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Both are assigned once in the static block below and read by getDescriptor and
     * internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor
        internal_static_com_zjz_msg_ImageCutResp_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
        internal_static_com_zjz_msg_ImageCutResp_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized form of the file descriptor split into string pieces; its field numbers and
        // types must stay consistent with the tags read in the parsing constructor and written in
        // writeTo.
        String[] descriptorData = {
            "\n\032ImageProcessResponse.proto\022\013com.zjz.msg" +
                "\"\\\n\014ImageCutResp\022\017\n\007success\030\001 \001(\010\022\022\n\nalp" +
                "haImage\030\002 \001(\014\022\022\n\nalphaWidth\030\003 \001(\005\022\023\n\013alp" +
                "haHeight\030\004 \001(\005BR\n\031com.api.image.process" +
                ".msgZ5ImageProcessServer/protobuf/com_ap" +
                "i_image_process_msgb\006proto3"
        };
        // The empty array means the file is built with no dependency files.
        descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{});
        // Binds the first message type of the file descriptor to ImageCutResp.
        internal_static_com_zjz_msg_ImageCutResp_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // Names are in field order and are used to find the getSuccess, getAlphaImage and similar
        // accessors reflectively, so they must match the method names.
        internal_static_com_zjz_msg_ImageCutResp_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_zjz_msg_ImageCutResp_descriptor,
            new String[]{"Success", "AlphaImage", "AlphaWidth", "AlphaHeight",});
    }

    /**
     * Private so the holder class cannot be instantiated.
     */
    private ImageProcessResponse() {
    }


}
