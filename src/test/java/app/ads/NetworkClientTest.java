/*
 * Tests NetworkClient's GET and POST against a MockWebServer bound to the loopback address.
 * Answers may come back on another thread, so the callback pushes one line per answer into a
 * blocking queue, and answer() waits on that queue. Each test stops the server in the After
 * method.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class NetworkClientTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * A capacity of 4 is above what any test needs, and add throws if the queue is full.
     */
    private final BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);
    private final NetworkClient.ResponseCallback callback = new NetworkClient.ResponseCallback() {
        @Override
        public void onSuccess(String response) {
            answers.add("success " + response);
        }

        @Override
        public void onError(int code, String message) {
            answers.add("error " + code + " " + message);
        }
    };

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private String answer() throws InterruptedException {
        // Waits up to 10 seconds and returns null on timeout, which then fails the equality check.
        return answers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void getReportsSuccessAndHttpErrors() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        // The 404 carries a custom reason phrase, and the expected error line shows that the
        // client passes on both the code and that phrase.
        server.enqueue(new MockResponse().setResponseCode(404).setStatus("HTTP/1.1 404 Not Here"));
        // Port 0 lets the system choose a free port.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        NetworkClient client = new NetworkClient();
        client.get(server.url("/a").toString(), callback);
        assertEquals("success hello", answer());
        client.get(server.url("/b").toString(), callback);
        assertEquals("error 404 Not Here", answer());
        // takeRequest returns the first recorded request, which is the GET for /a.
        assertEquals("GET", server.takeRequest().getMethod());
    }

    @Test
    public void postSendsTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":true}"));
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        NetworkClient.getInstance().post(server.url("/p").toString(), "{\"a\":1}", callback);
        assertEquals("success {\"ok\":true}", answer());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("{\"a\":1}", request.getBody().readUtf8());
    }

    @Test
    public void refusedConnectionIsError400() throws Exception {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        String url = server.url("/gone").toString();
        // Shutting the server down before the call makes the connection fail, and the client
        // reports that as code 400. Only the prefix is checked, since the message text varies.
        server.shutdown();
        new NetworkClient().get(url, callback);
        assertTrue(answer().startsWith("error 400 "));
        new NetworkClient().post(url, "{}", callback);
        assertTrue(answer().startsWith("error 400 "));
    }
}
