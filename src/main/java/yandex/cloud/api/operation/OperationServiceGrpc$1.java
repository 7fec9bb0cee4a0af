/*
 * Supplies a StubFactory that builds a fresh asynchronous OperationServiceStub from each channel
 * and call options it receives.
 */
package yandex.cloud.api.operation;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

class OperationServiceGrpc$1 implements AbstractStub.StubFactory<OperationServiceGrpc.OperationServiceStub> {
    @Override
    public final OperationServiceGrpc.OperationServiceStub newStub(Channel channel, CallOptions callOptions) {
      return new OperationServiceGrpc.OperationServiceStub(channel, callOptions);
    }
  }
