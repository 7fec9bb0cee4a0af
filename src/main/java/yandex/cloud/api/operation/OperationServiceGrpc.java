/*
 * Client-side gRPC support for an operation service, limited to stub types and protobuf descriptor
 * lookups. The base supplier reaches the proto file through the file that declares
 * OperationServiceOuterClass.getOperationRequestDescriptor, then finds the service by name. The
 * method supplier looks up a per-instance method name in that service each time it is asked. The
 * three stub types bind a channel and call options, and their build overrides keep copies of the
 * same type.
 */
package yandex.cloud.api.operation;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.annotations.GrpcGenerated;

@GrpcGenerated
public final class OperationServiceGrpc {

  /**
   * Declares no methods, so the abstract server base below leaves bindService to concrete
   * subclasses.
   */
  public static interface AsyncService {
  }

  /**
   * Base class for the server implementation of the service OperationService.
   */
  public static abstract class OperationServiceImplBase
      implements BindableService, AsyncService {
  }

  public static abstract class OperationServiceBaseDescriptorSupplier
      implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // getFile gives the file declaring that message; getServiceDescriptor then searches this
      // same file and returns null if OperationService is not declared there.
      return OperationServiceOuterClass.getOperationRequestDescriptor.getFile();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("OperationService");
    }
  }

  public static final class OperationServiceFileDescriptorSupplier
      extends OperationServiceBaseDescriptorSupplier {
  }

  public static final class OperationServiceMethodDescriptorSupplier
      extends OperationServiceBaseDescriptorSupplier
      implements ProtoMethodDescriptorSupplier {
    /**
     * Set once at construction and looked up on every getMethodDescriptor call; a name the service
     * does not declare yields null.
     */
    private final String methodName;

    OperationServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service OperationService.
   */
  public static final class OperationServiceStub
      extends AbstractAsyncStub<OperationServiceStub> {
    public OperationServiceStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub copy methods such as withDeadline call build, so this override keeps each
     * configured copy an OperationServiceStub.
     */
    @Override
    protected OperationServiceStub build(Channel channel, CallOptions callOptions) {
      return new OperationServiceStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service OperationService.
   */
  public static final class OperationServiceBlockingStub
      extends AbstractBlockingStub<OperationServiceBlockingStub> {
    public OperationServiceBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Option changes return a new blocking stub of this type, leaving this one unchanged.
     */
    @Override
    protected OperationServiceBlockingStub build(Channel channel, CallOptions callOptions) {
      return new OperationServiceBlockingStub(channel, callOptions);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service OperationService.
   */
  public static final class OperationServiceFutureStub
      extends AbstractFutureStub<OperationServiceFutureStub> {
    public OperationServiceFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Option changes return a new future stub of this type, leaving this one unchanged.
     */
    @Override
    protected OperationServiceFutureStub build(Channel channel, CallOptions callOptions) {
      return new OperationServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * Implements all four ServerCalls interfaces so one handler type can back any call shape.
   * Subclasses supply the invoke methods.
   */
  public static abstract class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
  }
}
