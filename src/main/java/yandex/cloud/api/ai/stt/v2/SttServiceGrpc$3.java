/*
 * Supplies a StubFactory that builds a fresh SttServiceFutureStub, for ListenableFuture-style
 * calls, from each channel and call options passed in.
 */
package yandex.cloud.api.ai.stt.v2;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

class SttServiceGrpc$3 implements AbstractStub.StubFactory<SttServiceGrpc.SttServiceFutureStub> {
    @Override
    public final SttServiceGrpc.SttServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
      return new SttServiceGrpc.SttServiceFutureStub(channel, callOptions);
    }
  }
