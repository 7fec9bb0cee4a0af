/*
 * Supplies a StubFactory that builds a fresh OperationServiceFutureStub, for
 * ListenableFuture-style calls, from each channel and call options it receives.
 */
package yandex.cloud.api.operation;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

class OperationServiceGrpc$3 implements AbstractStub.StubFactory<OperationServiceGrpc.OperationServiceFutureStub> {
    @Override
    public final OperationServiceGrpc.OperationServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
      return new OperationServiceGrpc.OperationServiceFutureStub(channel, callOptions);
    }
  }
