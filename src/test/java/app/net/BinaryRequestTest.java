/*
 * Runs BinaryRequest through a real Volley queue against a local HTTP server and checks what
 * reaches its kg0 listener, which the tests use as a future. The server answers /ad.bin with four
 * bytes and status 200, and every other path with "missing" and status 404. Both answers carry a
 * custom header and a 60-second max-age, so a success can also be found in the disk cache.
 */
package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.internal.ads.kg0;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutionException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinaryRequestTest {
    private HttpServer server;
    private RequestQueue queue;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and url reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/ad.bin");
            // (byte) 255 is -1 in Java, so the expected body also checks that byte values above
            // 127 come through unchanged.
            byte[] body = found ? new byte[] {0, 1, 2, (byte) 255} : "missing".getBytes();
            exchange.getResponseHeaders().add("X-Ad", "one");
            exchange.getResponseHeaders().add("Cache-Control", "max-age=60");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // createTempFile only reserves a unique name. Deleting the file leaves that path free for
        // DiskBasedCache to use as its directory.
        File cache = File.createTempFile("volley", "");
        cache.delete();
        queue = new RequestQueue(new DiskBasedCache(cache), new BasicNetwork(new HurlStack()));
        queue.start();
    }

    @After
    public void tearDown() {
        queue.stop();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private kg0 get(String path) throws InterruptedException {
        kg0 listener = new kg0();
        queue.add(new BinaryRequest(url(path), null, listener));
        // Waits for up to 1000 rounds of 10 ms, about ten seconds. Each round idles the paused
        // main looper, where Volley posts its delivery. The listener is returned even if it is
        // still not done.
        for (int i = 0; i < 1000 && !listener.isDone(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return listener;
    }

    @Test
    public void responseReachesTheListenerAndTheCache() throws Exception {
        NetworkResponse response = (NetworkResponse) get("/ad.bin").get();
        assertEquals(200, response.statusCode);
        assertArrayEquals(new byte[] {0, 1, 2, (byte) 255}, response.data);
        assertEquals("one", response.headers.get("X-Ad"));
        // The response is looked up in the cache by its URL, and the cached bytes must match the
        // delivered ones.
        assertArrayEquals(response.data, queue.getCache().get(url("/ad.bin")).data);
    }

    @Test
    public void httpErrorReachesTheListenerAsAFailure() throws Exception {
        kg0 listener = get("/missing");
        assertTrue(listener.isCompletedExceptionally());
        ExecutionException failure = assertThrows(ExecutionException.class, listener::get);
        assertEquals(404, ((ServerError) failure.getCause()).networkResponse.statusCode);
    }
}
