/*
 * Tests HttpProxy against a real HTTP server on a free loopback port. The shared handler records
 * the method, the X-Test header and the body in seen. It replies "pong" CRLF and the method, with
 * status 404 for /missing and 200 otherwise. request returns the body with its lines joined by
 * "\n" and a trailing newline. requestForMsg returns the raw request and response text in a map,
 * and both methods throw on a status other than 200.
 */
package ice.tool.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HttpProxyTest {

	/** What the test server last saw: method, X-Test header and body. */
	static String seen;

	static final Map<String, String> HEADERS = Collections.singletonMap("X-Test", "h");

	private static HttpServer server;

	private static String base;

	/** Answers "pong" and the method with status 200, or 404 for /missing. */
	static void handle(HttpExchange ex) throws IOException {
		// The "\A" delimiter makes the whole body one token. An empty body has no token, so the
		// check below yields "".
		Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
		seen = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-Test") + " "
				+ (in.hasNext() ? in.next() : "");
		byte[] out = ("pong\r\n" + ex.getRequestMethod()).getBytes("UTF-8");
		ex.getResponseHeaders().set("X-Reply", "yes");
		// The length is fixed before the body is written, and it must equal out.length.
		ex.sendResponseHeaders("/missing".equals(ex.getRequestURI().getPath()) ? 404 : 200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		// Closing the body stream ends the exchange.
		os.close();
	}

	@BeforeClass
	public static void start() throws IOException {
		// Port 0 lets the system pick a free port, and backlog 0 asks for the default queue size.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", HttpProxyTest::handle);
		server.start();
		// The base URL is built from the port actually bound.
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Test
	public void sendsEachMethodWithHeadersAndBody() throws Exception {
		HttpProxy proxy = HttpProxy.getInstance();
		for (String method : new String[] { "GET", "POST", "PUT", "DELETE" }) {
			// Only POST and PUT carry a body.
			boolean hasBody = method.startsWith("P");
			String res = proxy.request(base + "/ping", method, HEADERS, hasBody ? "body".getBytes() : null);
			// The reply "pong\r\nGET" comes back as "pong\nGET\n", since each read line is given a
			// "\n".
			assertEquals("pong\n" + method + "\n", res);
			// With no body, seen ends in a trailing space, for example "GET h ".
			assertEquals(method + " h " + (hasBody ? "body" : ""), seen);
		}
	}

	@Test(expected = Exception.class)
	public void requestThrowsOnOtherStatus() throws Exception {
		// A 404 makes request throw.
		new HttpProxy().request(base + "/missing", "GET", null, null);
	}

	@Test
	public void givesRequestAndResponseMessages() throws Exception {
		// The lowercase "post" is sent as POST.
		Map<String, String> msg = new HttpProxy().requestForMsg(base + "/ping?a=1", "post", HEADERS,
				"body".getBytes());
		// The request text is the request line with path and query, each header as "name:value"
		// ending in CRLF, then "\n" and the body.
		assertEquals("POST /ping?a=1 HTTP/1.1\r\nX-Test:h\r\n\nbody", msg.get(HttpProxy.REQ_MSG));
		String resp = msg.get(HttpProxy.RESP_MSG);
		assertTrue(resp, resp.startsWith("HTTP/1.1 200 OK\r\n"));
		// The header name's case can vary, so the match is made on lowercased text.
		assertTrue(resp, resp.toLowerCase().contains("x-reply:yes\r\n"));
		assertTrue(resp, resp.endsWith("\n\npong\nPOST\n"));

		try {
			new HttpProxy().requestForMsg(base + "/missing", "GET", null, null);
			fail("a 404 must throw");
		} catch (Exception e) {
			// The exception message carries the failing status code.
			assertEquals("请求失败，错误码：404", e.getMessage());
		}
	}
}
