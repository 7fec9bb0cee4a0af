/*
 * Supplies the StubFactory that SttServiceGrpc.newStub uses, building a fresh asynchronous
 * SttServiceStub from each channel and call options passed in.
 */
package yandex.cloud.api.ai.stt.v2;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

class SttServiceGrpc$1 implements AbstractStub.StubFactory<SttServiceGrpc.SttServiceStub> {
    @Override
    public final SttServiceGrpc.SttServiceStub newStub(Channel channel, CallOptions callOptions) {
      return new SttServiceGrpc.SttServiceStub(channel, callOptions);
    }

    public SttServiceGrpc$1() {}
  }
