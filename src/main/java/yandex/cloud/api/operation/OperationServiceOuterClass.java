package yandex.cloud.api.operation;

import com.google.api.AnnotationsProto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import yandex.cloud.api.Validation;

public final class OperationServiceOuterClass {
   public static final Descriptors.Descriptor getOperationRequestDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable getOperationRequestAccessorTable;
   public static final Descriptors.Descriptor cancelOperationRequestDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable cancelOperationRequestAccessorTable;

   static {
      Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
         new String[]{
            "\n.yandex/cloud/operation/operation_service.proto\u0012\u0016yandex.cloud.operation\u001a\u001cgoogle/api/annotations.proto\u001a&yandex/cloud/operation/operation.proto\u001a\u001dyandex/cloud/validation.proto\"1\n\u0013GetOperationRequest\u0012\u001a\n\foperation_id\u0018\u0001 \u0001(\tB\u0004\u00e8\u00c71\u0001\"4\n\u0016CancelOperationRequest\u0012\u001a\n\foperation_id\u0018\u0001 \u0001(\tB\u0004\u00e8\u00c71\u00012\u0096\u0002\n\u0010OperationService\u0012y\n\u0003Get\u0012+.yandex.cloud.operation.GetOperationRequest\u001a!.yandex.cloud.operation.Operation\"\"\u0082\u00d3\u00e4\u0093\u0002\u001c\u0012\u001a/operations/{operation_id}\u0012\u0086\u0001\n\u0006Cancel\u0012..yandex.cloud.operation.CancelOperationRequest\u001a!.yandex.cloud.operation.Operation\")\u0082\u00d3\u00e4\u0093\u0002#\u0012!/operations/{operation_id}:cancelBb\n\u001ayandex.cloud.api.operationZDgithub.com/yandex-cloud/go-genproto/yandex/cloud/operation;operationb\u0006proto3"
         },
         new Descriptors.FileDescriptor[]{
            AnnotationsProto.getDescriptor(), OperationOuterClass.getDescriptor(), Validation.getDescriptor()
         }
      );
      getOperationRequestDescriptor = (Descriptors.Descriptor)descriptor.getMessageTypes().get(0);
      String[] fieldNames = new String[]{"OperationId"};
      getOperationRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(getOperationRequestDescriptor, fieldNames);
      cancelOperationRequestDescriptor = (Descriptors.Descriptor)descriptor.getMessageTypes().get(1);
      fieldNames = new String[]{"OperationId"};
      cancelOperationRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(cancelOperationRequestDescriptor, fieldNames);
      ExtensionRegistry registry = ExtensionRegistry.newInstance();
      registry.add(AnnotationsProto.http);
      registry.add(Validation.required);
      Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
      AnnotationsProto.getDescriptor();
   }

   public static final class CancelOperationRequest extends GeneratedMessageV3 implements OperationServiceOuterClass.CancelOperationRequestOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int OPERATION_ID_FIELD_NUMBER = 1;
      private volatile Object operationId_;
      private byte memoizedIsInitialized;
      public static final OperationServiceOuterClass.CancelOperationRequest DEFAULT_INSTANCE = new OperationServiceOuterClass.CancelOperationRequest();
      public static final Parser<OperationServiceOuterClass.CancelOperationRequest> PARSER = new AbstractParser<CancelOperationRequest>() {
         public OperationServiceOuterClass.CancelOperationRequest parsePartialFrom(CodedInputStream
                                                                                      input, ExtensionRegistryLite extensionRegistry) throws
            InvalidProtocolBufferException {
            return new OperationServiceOuterClass.CancelOperationRequest(input, extensionRegistry);
         }
      };

      public CancelOperationRequest(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private CancelOperationRequest() {
         this.memoizedIsInitialized = -1;
         this.operationId_ = "";
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new OperationServiceOuterClass.CancelOperationRequest();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public CancelOperationRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        String operationId = input.readStringRequireUtf8();
                        this.operationId_ = operationId;
                        break;
                     default:
                        if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFieldsBuilder.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return OperationServiceOuterClass.cancelOperationRequestDescriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return OperationServiceOuterClass.cancelOperationRequestAccessorTable
            .ensureFieldAccessorsInitialized(OperationServiceOuterClass.CancelOperationRequest.class,
                                             OperationServiceOuterClass.CancelOperationRequest.Builder.class);
      }

      public String getOperationId() {
         Object value = this.operationId_;
         if (value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            this.operationId_ = text;
            return text;
         }
      }

      public ByteString getOperationIdBytes() {
         Object value = this.operationId_;
         if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.operationId_ = bytes;
            return bytes;
         } else {
            return (ByteString)value;
         }
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (!isStringEmpty(this.operationId_)) {
            writeString(output, 1, this.operationId_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!isStringEmpty(this.operationId_)) {
               size += computeStringSize(1, this.operationId_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof OperationServiceOuterClass.CancelOperationRequest)) {
            return super.equals(obj);
         } else {
            OperationServiceOuterClass.CancelOperationRequest other = (OperationServiceOuterClass.CancelOperationRequest)obj;
            if (!this.getOperationId().equals(other.getOperationId())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getOperationId().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.CancelOperationRequest)PARSER.parseFrom(data);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.CancelOperationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.CancelOperationRequest)PARSER.parseFrom(data);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.CancelOperationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.CancelOperationRequest)PARSER.parseFrom(data);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.CancelOperationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(InputStream input) throws IOException {
         return (OperationServiceOuterClass.CancelOperationRequest)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (OperationServiceOuterClass.CancelOperationRequest)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseDelimitedFrom(InputStream input) throws IOException {
         return (OperationServiceOuterClass.CancelOperationRequest)com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (OperationServiceOuterClass.CancelOperationRequest)com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(CodedInputStream input) throws IOException {
         return (OperationServiceOuterClass.CancelOperationRequest)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static OperationServiceOuterClass.CancelOperationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (OperationServiceOuterClass.CancelOperationRequest)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public OperationServiceOuterClass.CancelOperationRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      public static OperationServiceOuterClass.CancelOperationRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static OperationServiceOuterClass.CancelOperationRequest.Builder newBuilder(OperationServiceOuterClass.CancelOperationRequest
                                                                                            prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFromRequest(prototype);
      }

      public OperationServiceOuterClass.CancelOperationRequest.Builder toBuilder() {
         return this == DEFAULT_INSTANCE
            ? new OperationServiceOuterClass.CancelOperationRequest.Builder()
            : (new OperationServiceOuterClass.CancelOperationRequest.Builder()).mergeFromRequest(this);
      }

      public OperationServiceOuterClass.CancelOperationRequest.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent
                                                                                               parent) {
         return new OperationServiceOuterClass.CancelOperationRequest.Builder(parent);
      }

      public static OperationServiceOuterClass.CancelOperationRequest getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<OperationServiceOuterClass.CancelOperationRequest> parser() {
         return PARSER;
      }

      public Parser<OperationServiceOuterClass.CancelOperationRequest> getParserForType() {
         return PARSER;
      }

      public OperationServiceOuterClass.CancelOperationRequest getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<OperationServiceOuterClass.CancelOperationRequest.Builder> implements OperationServiceOuterClass.CancelOperationRequestOrBuilder {
         public Object operationId_;

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return OperationServiceOuterClass.cancelOperationRequestAccessorTable
               .ensureFieldAccessorsInitialized(OperationServiceOuterClass.CancelOperationRequest.class,
                                                OperationServiceOuterClass.CancelOperationRequest.Builder.class);
         }

         public Builder() {
            this.operationId_ = "";
         }

         public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.operationId_ = "";
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder clear() {
            super.clear();
            this.operationId_ = "";
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return OperationServiceOuterClass.cancelOperationRequestDescriptor;
         }

         public OperationServiceOuterClass.CancelOperationRequest getDefaultInstanceForType() {
            return OperationServiceOuterClass.CancelOperationRequest.getDefaultInstance();
         }

         public OperationServiceOuterClass.CancelOperationRequest build() {
            OperationServiceOuterClass.CancelOperationRequest result = this.buildPartial();
            if (result.isInitialized()) {
               return result;
            } else {
               throw newUninitializedMessageException(result);
            }
         }

         public OperationServiceOuterClass.CancelOperationRequest buildPartial() {
            OperationServiceOuterClass.CancelOperationRequest result = new OperationServiceOuterClass.CancelOperationRequest(this);
            result.operationId_ = this.operationId_;
            this.onBuilt();
            return result;
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder clone() {
            return (OperationServiceOuterClass.CancelOperationRequest.Builder)super.clone();
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (OperationServiceOuterClass.CancelOperationRequest.Builder)super.setField(field, value);
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (OperationServiceOuterClass.CancelOperationRequest.Builder)super.addRepeatedField(field, value);
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder mergeFrom(Message other) {
            if (other instanceof OperationServiceOuterClass.CancelOperationRequest) {
               return this.mergeFromRequest((OperationServiceOuterClass.CancelOperationRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder mergeFromRequest(OperationServiceOuterClass.CancelOperationRequest
                                                                                              other) {
            if (other == OperationServiceOuterClass.CancelOperationRequest.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getOperationId().isEmpty()) {
                  this.operationId_ = other.operationId_;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            OperationServiceOuterClass.CancelOperationRequest parsedMessage = null;

            try {
               parsedMessage = (OperationServiceOuterClass.CancelOperationRequest)OperationServiceOuterClass.CancelOperationRequest.PARSER
                  .parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (OperationServiceOuterClass.CancelOperationRequest)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFromRequest(parsedMessage);
               }

            }

            return this;
         }

         public String getOperationId() {
            Object value = this.operationId_;
            if (value instanceof String) {
               return (String)value;
            } else {
               ByteString bytes = (ByteString)value;
               String text = bytes.toStringUtf8();
               this.operationId_ = text;
               return text;
            }
         }

         public ByteString getOperationIdBytes() {
            Object value = this.operationId_;
            if (value instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)value);
               this.operationId_ = bytes;
               return bytes;
            } else {
               return (ByteString)value;
            }
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder setOperationId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.operationId_ = value;
               this.onChanged();
               return this;
            }
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder clearOperationId() {
            this.operationId_ = OperationServiceOuterClass.CancelOperationRequest.getDefaultInstance().getOperationId();
            this.onChanged();
            return this;
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder setOperationIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.operationId_ = value;
               this.onChanged();
               return this;
            }
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (OperationServiceOuterClass.CancelOperationRequest.Builder)super.mergeUnknownFields(unknownFields);
         }

         public OperationServiceOuterClass.CancelOperationRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (OperationServiceOuterClass.CancelOperationRequest.Builder)super.setUnknownFields(unknownFields);
         }
      }
   }

   public interface CancelOperationRequestOrBuilder extends MessageOrBuilder {
   }

   public static final class GetOperationRequest extends GeneratedMessageV3 implements OperationServiceOuterClass.GetOperationRequestOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int OPERATION_ID_FIELD_NUMBER = 1;
      private volatile Object operationId_;
      private byte memoizedIsInitialized;
      public static final OperationServiceOuterClass.GetOperationRequest DEFAULT_INSTANCE = new OperationServiceOuterClass.GetOperationRequest();
      public static final Parser<OperationServiceOuterClass.GetOperationRequest> PARSER = new AbstractParser<GetOperationRequest>() {
         public OperationServiceOuterClass.GetOperationRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new OperationServiceOuterClass.GetOperationRequest(input, extensionRegistry);
         }
      };

      public GetOperationRequest(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private GetOperationRequest() {
         this.memoizedIsInitialized = -1;
         this.operationId_ = "";
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new OperationServiceOuterClass.GetOperationRequest();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public GetOperationRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        String operationId = input.readStringRequireUtf8();
                        this.operationId_ = operationId;
                        break;
                     default:
                        if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFieldsBuilder.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return OperationServiceOuterClass.getOperationRequestDescriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return OperationServiceOuterClass.getOperationRequestAccessorTable.ensureFieldAccessorsInitialized(OperationServiceOuterClass.GetOperationRequest.class, OperationServiceOuterClass.GetOperationRequest.Builder.class);
      }

      public String getOperationId() {
         Object value = this.operationId_;
         if (value instanceof String) {
            return (String)value;
         } else {
            ByteString bytes = (ByteString)value;
            String text = bytes.toStringUtf8();
            this.operationId_ = text;
            return text;
         }
      }

      public ByteString getOperationIdBytes() {
         Object value = this.operationId_;
         if (value instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)value);
            this.operationId_ = bytes;
            return bytes;
         } else {
            return (ByteString)value;
         }
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (!isStringEmpty(this.operationId_)) {
            writeString(output, 1, this.operationId_);
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!isStringEmpty(this.operationId_)) {
               size += computeStringSize(1, this.operationId_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof OperationServiceOuterClass.GetOperationRequest)) {
            return super.equals(obj);
         } else {
            OperationServiceOuterClass.GetOperationRequest other = (OperationServiceOuterClass.GetOperationRequest)obj;
            if (!this.getOperationId().equals(other.getOperationId())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getOperationId().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.GetOperationRequest)PARSER.parseFrom(data);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.GetOperationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.GetOperationRequest)PARSER.parseFrom(data);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.GetOperationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.GetOperationRequest)PARSER.parseFrom(data);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (OperationServiceOuterClass.GetOperationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(InputStream input) throws IOException {
         return (OperationServiceOuterClass.GetOperationRequest)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER,
                                                                                                                            input);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (OperationServiceOuterClass.GetOperationRequest)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER,
                                                                                                                            input, extensionRegistry);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseDelimitedFrom(InputStream input) throws IOException {
         return (OperationServiceOuterClass.GetOperationRequest)com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (OperationServiceOuterClass.GetOperationRequest)com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(CodedInputStream input) throws IOException {
         return (OperationServiceOuterClass.GetOperationRequest)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static OperationServiceOuterClass.GetOperationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (OperationServiceOuterClass.GetOperationRequest)com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER,
                                                                                                                            input, extensionRegistry);
      }

      public OperationServiceOuterClass.GetOperationRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      public static OperationServiceOuterClass.GetOperationRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static OperationServiceOuterClass.GetOperationRequest.Builder newBuilder(OperationServiceOuterClass.GetOperationRequest prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFromRequest(prototype);
      }

      public OperationServiceOuterClass.GetOperationRequest.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new OperationServiceOuterClass.GetOperationRequest.Builder() : (new OperationServiceOuterClass.GetOperationRequest.Builder()).mergeFromRequest(this);
      }

      public OperationServiceOuterClass.GetOperationRequest.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         return new OperationServiceOuterClass.GetOperationRequest.Builder(parent);
      }

      public static OperationServiceOuterClass.GetOperationRequest getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<OperationServiceOuterClass.GetOperationRequest> parser() {
         return PARSER;
      }

      public Parser<OperationServiceOuterClass.GetOperationRequest> getParserForType() {
         return PARSER;
      }

      public OperationServiceOuterClass.GetOperationRequest getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<OperationServiceOuterClass.GetOperationRequest.Builder> implements OperationServiceOuterClass.GetOperationRequestOrBuilder {
         public Object operationId_;

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return OperationServiceOuterClass.getOperationRequestAccessorTable.ensureFieldAccessorsInitialized(OperationServiceOuterClass.GetOperationRequest.class, OperationServiceOuterClass.GetOperationRequest.Builder.class);
         }

         public Builder() {
            this.operationId_ = "";
         }

         public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.operationId_ = "";
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder clear() {
            super.clear();
            this.operationId_ = "";
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return OperationServiceOuterClass.getOperationRequestDescriptor;
         }

         public OperationServiceOuterClass.GetOperationRequest getDefaultInstanceForType() {
            return OperationServiceOuterClass.GetOperationRequest.getDefaultInstance();
         }

         public OperationServiceOuterClass.GetOperationRequest build() {
            OperationServiceOuterClass.GetOperationRequest result = this.buildPartial();
            if (result.isInitialized()) {
               return result;
            } else {
               throw newUninitializedMessageException(result);
            }
         }

         public OperationServiceOuterClass.GetOperationRequest buildPartial() {
            OperationServiceOuterClass.GetOperationRequest result = new OperationServiceOuterClass.GetOperationRequest(this);
            result.operationId_ = this.operationId_;
            this.onBuilt();
            return result;
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder clone() {
            return (OperationServiceOuterClass.GetOperationRequest.Builder)super.clone();
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (OperationServiceOuterClass.GetOperationRequest.Builder)super.setField(field, value);
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (OperationServiceOuterClass.GetOperationRequest.Builder)super.addRepeatedField(field, value);
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder mergeFrom(Message other) {
            if (other instanceof OperationServiceOuterClass.GetOperationRequest) {
               return this.mergeFromRequest((OperationServiceOuterClass.GetOperationRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder mergeFromRequest(OperationServiceOuterClass.GetOperationRequest other) {
            if (other == OperationServiceOuterClass.GetOperationRequest.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getOperationId().isEmpty()) {
                  this.operationId_ = other.operationId_;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            OperationServiceOuterClass.GetOperationRequest parsedMessage = null;

            try {
               parsedMessage = (OperationServiceOuterClass.GetOperationRequest)OperationServiceOuterClass.GetOperationRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (OperationServiceOuterClass.GetOperationRequest)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFromRequest(parsedMessage);
               }

            }

            return this;
         }

         public String getOperationId() {
            Object value = this.operationId_;
            if (value instanceof String) {
               return (String)value;
            } else {
               ByteString bytes = (ByteString)value;
               String text = bytes.toStringUtf8();
               this.operationId_ = text;
               return text;
            }
         }

         public ByteString getOperationIdBytes() {
            Object value = this.operationId_;
            if (value instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)value);
               this.operationId_ = bytes;
               return bytes;
            } else {
               return (ByteString)value;
            }
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder setOperationId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.operationId_ = value;
               this.onChanged();
               return this;
            }
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder clearOperationId() {
            this.operationId_ = OperationServiceOuterClass.GetOperationRequest.getDefaultInstance().getOperationId();
            this.onChanged();
            return this;
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder setOperationIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.operationId_ = value;
               this.onChanged();
               return this;
            }
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (OperationServiceOuterClass.GetOperationRequest.Builder)super.mergeUnknownFields(unknownFields);
         }

         public OperationServiceOuterClass.GetOperationRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (OperationServiceOuterClass.GetOperationRequest.Builder)super.setUnknownFields(unknownFields);
         }
      }
   }

   public interface GetOperationRequestOrBuilder extends MessageOrBuilder {
   }
}
