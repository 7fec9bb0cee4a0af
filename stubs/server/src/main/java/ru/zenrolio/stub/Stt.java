/*
 * Stand-in server part: the speech recognition service the chat's voice input streams to over gRPC
 * (yandex.cloud.ai.stt.v2.SttService/StreamingRecognize, TLS with the stand-in's certificate). It can't
 * understand speech: what the speaker says is given by the test API (speak), and once a second of audio has
 * streamed after it and each of its words was heard (a word a chunk), the service answers with that text as the final
 * chunk of the utterance. When the config asks for partial results, the words heard so far come first in partial chunks.
 */
package ru.zenrolio.stub;

import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerInterceptors;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.TlsServerCredentials;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import okhttp3.tls.HeldCertificate;

/**
 * Answers the chat's gRPC StreamingRecognize calls without analysing the audio. Its byte count
 * only paces the reply: it is counted as 16-bit mono at the config's sample rate, whatever audio
 * encoding the config names. The real speech service, by contrast, decodes the audio, which may be
 * linear PCM or Ogg Opus. Each stream gives at most one final result and then ignores further
 * audio. Responses carry only the text and the final and end-of-utterance flags.
 */
final class Stt {
    static final MethodDescriptor<byte[], byte[]> RECOGNIZE = MethodDescriptor.<byte[], byte[]>newBuilder()
            .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
            .setFullMethodName("yandex.cloud.ai.stt.v2.SttService/StreamingRecognize")
            .setRequestMarshaller(new Bytes()).setResponseMarshaller(new Bytes()).build();
    static final Metadata.Key<String> AUTH = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

    final Deque<String> spoken = new ArrayDeque<>();
    Server server;

    void start(HeldCertificate certificate) throws IOException {
        TlsServerCredentials tls = (TlsServerCredentials) TlsServerCredentials.create(
                new ByteArrayInputStream(certificate.certificatePem().getBytes(StandardCharsets.US_ASCII)),
                new ByteArrayInputStream(certificate.privateKeyPkcs8Pem().getBytes(StandardCharsets.US_ASCII)));
        ServerServiceDefinition service = ServerServiceDefinition.builder("yandex.cloud.ai.stt.v2.SttService")
                .addMethod(RECOGNIZE, ServerCalls.asyncBidiStreamingCall(this::recognize)).build();
        server = OkHttpServerBuilder.forPort(new InetSocketAddress("127.0.0.1", 0), tls)
                .addService(ServerInterceptors.intercept(service, new io.grpc.ServerInterceptor() {
                    @Override public <Q, R> io.grpc.ServerCall.Listener<Q> interceptCall(io.grpc.ServerCall<Q, R> call, Metadata headers,
                            io.grpc.ServerCallHandler<Q, R> next) {
                        String auth = headers.get(AUTH);
                        // Any non-empty value after "Bearer " passes here. The real service checks
                        // that the IAM token is valid, and it also accepts "Api-Key"
                        // authorization.
                        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
                            call.close(Status.UNAUTHENTICATED.withDescription("IAM token required"), new Metadata());
                            return new io.grpc.ServerCall.Listener<>() {};
                        }
                        return next.startCall(call, headers);
                    }
                }))
                .build().start();
    }

    int port() { return server.getPort(); }

    void shutdown() { if (server != null) server.shutdownNow(); }

    private StreamObserver<byte[]> recognize(StreamObserver<byte[]> out) {
        return new StreamObserver<>() {
            boolean configured, done, partial;
            long audio, rate = 8000;
            int heard;

            @Override public void onNext(byte[] request) {
                synchronized (Stt.this) {
                    // StreamingRecognitionRequest: 1 = config {1 = specification {2 = sample_rate_hertz, 7 = partial_results}}, 2 = audio_content
                    byte[] config = Proto.field(request, 1), chunk = Proto.field(request, 2);
                    if (config != null) {
                        configured = true;
                        byte[] spec = Proto.field(config, 1);
                        Long hz = spec == null ? null : Proto.varint(spec, 2);
                        if (hz != null && hz > 0) rate = hz;
                        Long partialResults = spec == null ? null : Proto.varint(spec, 7);
                        partial = partialResults != null && partialResults != 0;
                        return;
                    }
                    if (!configured) { done = true; out.onError(Status.INVALID_ARGUMENT.withDescription("config first").asRuntimeException()); return; }
                    if (chunk == null || done) return;
                    audio += chunk.length;
                    if (spoken.isEmpty()) return;
                    // a word is heard with each chunk; once all are, and a second of 16-bit mono audio has streamed
                    // after the speaker said something, the utterance ends
                    String[] words = spoken.peek().split(" ");
                    if (heard < words.length) {
                        heard++;
                        if (partial) out.onNext(Proto.response(String.join(" ", java.util.Arrays.copyOf(words, heard)), false));
                    }
                    if (heard == words.length && audio >= rate * 2) {
                        done = true;
                        out.onNext(Proto.response(spoken.poll(), true));
                    }
                }
            }

            @Override public void onError(Throwable t) {}

            @Override public void onCompleted() { out.onCompleted(); }
        };
    }

    private static final class Bytes implements MethodDescriptor.Marshaller<byte[]> {
        @Override public InputStream stream(byte[] value) { return new ByteArrayInputStream(value); }

        @Override public byte[] parse(InputStream stream) {
            try { return stream.readAllBytes(); } catch (IOException e) { throw new IllegalStateException(e); }
        }
    }

    /** Just the protobuf wire format the service's messages need. */
    static final class Proto {
        /** The bytes of length-delimited field n (the last one), or null. */
        static byte[] field(byte[] m, int n) {
            byte[] found = null;
            for (int[] p = {0}; p[0] < m.length; ) {
                long key = read(m, p);
                int wire = (int) (key & 7), num = (int) (key >>> 3);
                if (wire == 2) {
                    int len = (int) read(m, p);
                    if (num == n) found = java.util.Arrays.copyOfRange(m, p[0], p[0] + len);
                    p[0] += len;
                } else if (wire == 0) read(m, p);
                else if (wire == 1) p[0] += 8;
                else if (wire == 5) p[0] += 4;
                else break;
            }
            return found;
        }

        static Long varint(byte[] m, int n) {
            Long found = null;
            for (int[] p = {0}; p[0] < m.length; ) {
                long key = read(m, p);
                int wire = (int) (key & 7);
                if (wire == 0) { long v = read(m, p); if ((key >>> 3) == n) found = v; }
                else if (wire == 2) { int len = (int) read(m, p); p[0] += len; }
                else if (wire == 1) p[0] += 8;
                else if (wire == 5) p[0] += 4;
                else break;
            }
            return found;
        }

        private static long read(byte[] m, int[] p) {
            long v = 0;
            for (int shift = 0; p[0] < m.length; shift += 7) {
                byte b = m[p[0]++];
                v |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) break;
            }
            return v;
        }

        /** StreamingRecognitionResponse {1 = chunks {1 = alternatives {1 = text}, 2 = final, 3 = end_of_utterance}}. */
        static byte[] response(String text, boolean last) {
            byte[] alternative = bytes(1, text.getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream chunk = new ByteArrayOutputStream();
            chunk.writeBytes(bytes(1, alternative));
            if (last) chunk.writeBytes(new byte[] {(2 << 3), 1, (3 << 3), 1});
            return bytes(1, chunk.toByteArray());
        }

        private static byte[] bytes(int n, byte[] value) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write((n << 3) | 2);
            for (long v = value.length; ; v >>>= 7) {
                if (v < 0x80) { o.write((int) v); break; }
                o.write((int) (v & 0x7f) | 0x80);
            }
            o.writeBytes(value);
            return o.toByteArray();
        }
    }
}
