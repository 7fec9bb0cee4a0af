/*
 * Client-side gRPC support for the speech recognition service's single bidirectional streaming
 * call. A lazily built, cached MethodDescriptor gives that call's full name, streaming type and
 * protobuf marshallers. The descriptor suppliers look up the matching protobuf file, service and
 * method descriptors from SttServiceOuterClass when asked. newStub wraps a channel in the
 * asynchronous stub through the SttServiceGrpc$1 factory, and each stub's build override keeps
 * configured copies of its own type.
 */
package yandex.cloud.api.ai.stt.v2;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.annotations.GrpcGenerated;

@GrpcGenerated
public final class SttServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  public static volatile MethodDescriptor<SttServiceOuterClass.StreamingRecognitionRequest,
      SttServiceOuterClass.StreamingRecognitionResponse> getStreamingRecognizeMethod;

  /**
   * Builds the descriptor on first use with double-checked locking. The volatile field is read
   * once into the local variable. Only while it is still null does a thread lock the class and
   * check again, so concurrent first callers build a single instance and later callers skip the
   * lock.
   */
  public static MethodDescriptor<SttServiceOuterClass.StreamingRecognitionRequest,
      SttServiceOuterClass.StreamingRecognitionResponse> getStreamingRecognizeMethod() {
    MethodDescriptor<SttServiceOuterClass.StreamingRecognitionRequest, SttServiceOuterClass.StreamingRecognitionResponse> getStreamingRecognizeMethod;
    if ((getStreamingRecognizeMethod = SttServiceGrpc.getStreamingRecognizeMethod) == null) {
      synchronized (SttServiceGrpc.class) {
        if ((getStreamingRecognizeMethod = SttServiceGrpc.getStreamingRecognizeMethod) == null) {
          // The descriptor is fully built before it is published to the volatile field, so readers
          // outside the lock never see a partial one. The full name joins service and method with
          // a slash, giving yandex.cloud.ai.stt.v2.SttService/StreamingRecognize.
          SttServiceGrpc.getStreamingRecognizeMethod = getStreamingRecognizeMethod =
              MethodDescriptor.<SttServiceOuterClass.StreamingRecognitionRequest, SttServiceOuterClass.StreamingRecognitionResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("yandex.cloud.ai.stt.v2.SttService", "StreamingRecognize"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  SttServiceOuterClass.StreamingRecognitionRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  SttServiceOuterClass.StreamingRecognitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SttServiceMethodDescriptorSupplier())
              .build();
        }
      }
    }
    return getStreamingRecognizeMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SttServiceStub newStub(ManagedChannel channel) {
    // AbstractAsyncStub.newStub calls this factory with the channel and default call options, so
    // the returned stub starts with no deadline set.
    AbstractStub.StubFactory<SttServiceStub> factory = new SttServiceGrpc$1();
    return AbstractAsyncStub.newStub(factory, channel);
  }

  /**
   * Declares no methods, so the abstract server base below leaves bindService from BindableService
   * to its concrete subclasses.
   */
  public static interface AsyncService {
  }

  /**
   * Base class for the server implementation of the service SttService.
   */
  public static abstract class SttServiceImplBase
      implements BindableService, AsyncService {
  }

  /**
   * Both lookups start from SttServiceOuterClass's file descriptor; findServiceByName returns null
   * when that file declares no service of the given name.
   */
  public static abstract class SttServiceBaseDescriptorSupplier
      implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return SttServiceOuterClass.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("SttService");
    }
  }

  public static final class SttServiceFileDescriptorSupplier
      extends SttServiceBaseDescriptorSupplier {
  }

  /**
   * Always resolves StreamingRecognize, the one method this service's descriptor names, and yields
   * null if the service lacks it.
   */
  public static final class SttServiceMethodDescriptorSupplier
      extends SttServiceBaseDescriptorSupplier
      implements ProtoMethodDescriptorSupplier {
    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName("StreamingRecognize");
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service SttService.
   */
  public static final class SttServiceStub
      extends AbstractAsyncStub<SttServiceStub> {
    public SttServiceStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * withDeadline and the other AbstractStub copy methods call build, so this override keeps
     * every configured copy an SttServiceStub.
     */
    @Override
    protected SttServiceStub build(Channel channel, CallOptions callOptions) {
      return new SttServiceStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service SttService.
   */
  public static final class SttServiceBlockingStub
      extends AbstractBlockingStub<SttServiceBlockingStub> {
    public SttServiceBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Same copy rule: changing options returns a new blocking stub and leaves this one unchanged.
     */
    @Override
    protected SttServiceBlockingStub build(Channel channel, CallOptions callOptions) {
      return new SttServiceBlockingStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service SttService.
   */
  public static final class SttServiceFutureStub
      extends AbstractFutureStub<SttServiceFutureStub> {
    public SttServiceFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected SttServiceFutureStub build(Channel channel, CallOptions callOptions) {
      return new SttServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * Implementing all four ServerCalls interfaces lets one handler type serve unary,
   * server-streaming, client-streaming or bidirectional methods. Being abstract, it leaves the
   * invoke methods to subclasses.
   */
  public static abstract class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
  }
}
