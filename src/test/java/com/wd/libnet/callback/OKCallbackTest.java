/*
 * Runs OKCallback against a real local HTTP server, started for each test, whose handler picks a
 * canned reply by path. Each call enqueues a request on the shared OkHttpHelper client. It then
 * spins the main looper until onSuccess or onError has recorded an event, so the order in mEvents
 * shows whether the ServiceBackDataListener heard a code before onError. A second test cancels a
 * slow call by its tag and checks that nothing is reported.
 */
package com.wd.libnet.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.wd.libnet.helper.OkHttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * How a reply of the app's server reaches the presenters: the envelope's code decides between
 * onSuccess and onError, the server's error codes reach the ServiceBackDataListener (2 and 5 log
 * the user out), and a broken reply is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class OKCallbackTest {
    /**
     * Bound to port 0 so the system picks a free port. URLs read the port back from getAddress.
     */
    private HttpServer mServer;
    /**
     * Events in arrival order, each a kind word followed by code and message or by data. done()
     * looks only at the success and error ones.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /broken answers 500. Every other path, including unknown ones such as /html,
            // answers 200 with its body.
            int status = path.equals("/broken") ? 500 : 200;
            String body;
            switch (path) {
                case "/ok":
                    body = "{\"code\":1,\"msg\":\"成功\",\"data\":{\"id\":7,\"name\":\"a\"}}";
                    break;
                case "/text":
                    body = "{\"code\":1,\"msg\":\"验证码1234\",\"data\":\"1234\"}";
                    break;
                case "/expired":
                    body = "{\"code\":5,\"msg\":\"登录已过期\",\"data\":null}";
                    break;
                case "/slow":
                    // /slow holds its reply for 1.5 seconds, so the cancel in the second test
                    // lands before any response exists.
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException ignored) {
                        // the test is over
                    }
                    body = "{\"code\":1,\"msg\":\"\",\"data\":null}";
                    break;
                case "/nocode":
                    body = "{\"msg\":\"x\",\"data\":{}}";
                    break;
                default:
                    body = "<html>Bad Gateway</html>";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Sends the exact byte length, so the client reads a fixed-length body rather than a
            // chunked one.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        // A zero delay stops the server at once, so it does not hold the next test.
        mServer.stop(0);
    }

    /**
     * Sends a GET to the path and waits (idling the main looper) until the result arrives there.
     */
    private String call(String path, boolean withListener) throws InterruptedException {
        // Cleared on each call so the returned string holds only this call's events.
        mEvents.clear();
        OKCallback callback = new OKCallback(new OkResponseCallback() {
            @Override
            public void onSuccess(String data, String... extras) {
                // Both presenter callbacks must run on the main thread. The assertion fails the
                // call if OKCallback delivers them on another thread.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                // extras[0] carries the envelope's msg, as the /ok and /text cases show.
                mEvents.add("success " + data + " " + extras[0]);
            }

            @Override
            public void onError(int code, String msg) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                mEvents.add("error " + code + " " + msg);
            }
        });
        if (withListener) {
            callback.addServiceBackDataListener((code, msg) -> mEvents.add("listener " + code + " " + msg));
        }
        String url = "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
        // The path doubles as the request tag. enqueue hands the request to OkHttp's background
        // threads, and the loop below waits for the result.
        OkHttpHelper.getInstance().newCall(new Request.Builder().tag(path).url(url).build()).enqueue(callback);
        // Up to 500 rounds of 10 ms, about five seconds in all. Each round idles the main looper
        // so posted callbacks run, and the loop stops as soon as done() sees a final event.
        for (int i = 0; i < 500 && !done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Joined with "|" so the listener's entry before the error shows in one string.
        return String.join("|", mEvents);
    }

    /**
     * Listener events alone do not end the wait; only onSuccess or onError does.
     */
    private boolean done() {
        for (String event : mEvents) {
            if (event.startsWith("success") || event.startsWith("error")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void envelopeCodesAndBrokenReplies() throws Exception {
        // The data object is passed on as JSON text, and msg as the first extra.
        assertEquals("success {\"id\":7,\"name\":\"a\"} 成功", call("/ok", true));
        // A string data value arrives without quotes.
        assertEquals("success 1234 验证码1234", call("/text", false));
        // the listener hears the server's code before the presenter's onError
        assertEquals("listener 5 登录已过期|error 5 登录已过期", call("/expired", true));
        // Without a listener, only the presenter hears code 5.
        assertEquals("error 5 登录已过期", call("/expired", false));
        // a reply without a code, one that is not JSON and an HTTP error never reach the listener
        assertEquals("error " + OKCallback.ERROR_DATA + " 数据解析失败", call("/nocode", true));
        assertEquals("error " + OKCallback.ERROR_DATA + " 数据解析失败", call("/html", true));
        // An HTTP error status is reported with its own code and a message that contains it.
        assertEquals("error 500 服务器异常(500)", call("/broken", true));
    }

    @Test
    public void cancelledCallReportsNothing() throws Exception {
        // Uses its own callback without the main-thread assertions, since the test only checks
        // whether anything arrives.
        mEvents.clear();
        String url = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/slow";
        OkHttpHelper.getInstance().newCall(new Request.Builder().tag("视频详情").url(url).build())
                .enqueue(new OKCallback(new OkResponseCallback() {
                    @Override
                    public void onSuccess(String data, String... extras) {
                        mEvents.add("success");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mEvents.add("error " + code);
                    }
                }));
        // Cancels right after enqueueing, while the server is still sleeping, through the tag set
        // on the request.
        OkHttpHelper.cancelTag("视频详情");
        // Idles for about two seconds, longer than the 1.5-second delay, so a reply that escaped
        // the cancel would have had time to be posted.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(mEvents.toString(), mEvents.isEmpty());
    }
}
