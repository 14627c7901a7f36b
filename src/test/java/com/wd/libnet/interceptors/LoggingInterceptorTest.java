/*
 * Checks the client interceptor returned by LoggingInterceptor.loggingInterceptor in two ways.
 * Over real local HTTP exchanges, it checks that reading bodies for the log leaves each body whole
 * for the caller. By reaching the interceptor's logger through reflection, it checks that many
 * threads can log at the same time. The first test maps request paths to replies, and the second
 * drives the logger directly without any network.
 */
package com.wd.libnet.interceptors;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** The logging interceptor reads whole bodies; each still reaches the caller as it was sent. */
@RunWith(RobolectricTestRunner.class)
public class LoggingInterceptorTest {

    @Test
    public void bodiesPassThroughWhateverTheyHold() throws Exception {
        // an object and a list are pretty-printed in the log, a broken one is logged as it came
        String[] bodies = {"{\"code\":1}", "[1,2]", "{\"code\":", "成功"};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The path after the slash is the index into bodies, so request i gets bodies[i].
            byte[] body = bodies[Integer.parseInt(exchange.getRequestURI().getPath().substring(1))].getBytes(StandardCharsets.UTF_8);
            // Sends the exact length and closes the exchange, so the client sees where the body
            // ends.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // A fresh client with this interceptor alone, so any change to a body could only come
            // from it.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(LoggingInterceptor.loggingInterceptor()).build();
            for (int i = 0; i < bodies.length; i++) {
                Request request = new Request.Builder()
                        .url("http://127.0.0.1:" + server.getAddress().getPort() + "/" + i).build();
                // try-with-resources closes each response, freeing its connection before the next
                // request.
                try (Response response = client.newCall(request).execute()) {
                    assertEquals(bodies[i], response.body().string());
                }
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theSharedClientsThreadsLogAtOnce() throws Exception {
        // HttpLoggingInterceptor keeps its Logger in a private field named logger. Reflection
        // takes out the one this interceptor was built with.
        Field field = HttpLoggingInterceptor.class.getDeclaredField("logger");
        field.setAccessible(true);
        HttpLoggingInterceptor.Logger logger = (HttpLoggingInterceptor.Logger) field.get(LoggingInterceptor.loggingInterceptor());
        // Eight threads each write 20000 request and end lines, so lines from different exchanges
        // interleave.
        ExecutorService threads = Executors.newFixedThreadPool(8);
        try {
            List<Future<?>> exchanges = new ArrayList<>();
            for (int t = 0; t < 8; t++) {
                exchanges.add(threads.submit(() -> {
                    for (int i = 0; i < 20000; i++) {
                        logger.log("--> GET http://127.0.0.1/api/v1/dynamic/like " + i);
                        logger.log("<-- END HTTP");
                    }
                }));
            }
            for (Future<?> exchange : exchanges) {
                // get rethrows anything a thread threw, wrapped in ExecutionException, so the test
                // fails if the logger cannot take concurrent calls. There is no other assertion.
                exchange.get();
            }
        } finally {
            threads.shutdown();
        }
    }
}
