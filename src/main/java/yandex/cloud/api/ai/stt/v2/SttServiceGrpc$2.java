/*
 * Supplies a StubFactory that builds a fresh blocking SttServiceBlockingStub bound to whatever
 * channel and call options each newStub call receives.
 */
package yandex.cloud.api.ai.stt.v2;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

class SttServiceGrpc$2 implements AbstractStub.StubFactory<SttServiceGrpc.SttServiceBlockingStub> {
    @Override
    public final SttServiceGrpc.SttServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
      return new SttServiceGrpc.SttServiceBlockingStub(channel, callOptions);
    }
  }
