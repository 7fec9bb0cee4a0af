/*
 * Supplies a StubFactory that builds a fresh blocking OperationServiceBlockingStub bound to each
 * channel and call options passed to newStub.
 */
package yandex.cloud.api.operation;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

class OperationServiceGrpc$2 implements AbstractStub.StubFactory<OperationServiceGrpc.OperationServiceBlockingStub> {
    @Override
    public final OperationServiceGrpc.OperationServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
      return new OperationServiceGrpc.OperationServiceBlockingStub(channel, callOptions);
    }
  }
