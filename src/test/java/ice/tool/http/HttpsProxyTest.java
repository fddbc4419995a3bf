/*
 * Runs the same kind of requests over HTTPS, reusing HttpProxyTest's handler. A PKCS12 store
 * serves both as the server key and as the JVM trust store.
 */
package ice.tool.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class HttpsProxyTest {

	private static HttpsServer server;

	private static String base;

	/** Serves HttpProxyTest's handler over HTTPS with the self-signed localhost certificate, which the JVM trusts. */
	@BeforeClass
	public static void start() throws Exception {
		// The classpath resource is opened as a file, so the store must exist on disk.
		String store = HttpsProxyTest.class.getResource("/localhost.p12").getPath();
		// These properties must be set before any HTTPS connection is opened, so the default SSL
		// setup uses this store.
		System.setProperty("javax.net.ssl.trustStore", store);
		System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(new FileInputStream(store), "changeit".toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "changeit".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		// Only key managers are given, so the server keeps the default trust managers and random
		// source.
		ssl.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", HttpProxyTest::handle);
		server.start();
		base = "https://localhost:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Test
	public void requestsOverHttps() throws Exception {
		// HttpsProxy.getInstance shares the instance field with HttpProxy. Clearing it stops a
		// plain HttpProxy left by another test from being returned, which the check below would
		// reject.
		HttpProxy.instance = null;
		HttpProxy proxy = HttpsProxy.getInstance();
		assertTrue(proxy instanceof HttpsProxy);
		assertEquals("pong\nPUT\n", proxy.request(base + "/ping", "PUT", HttpProxyTest.HEADERS, "body".getBytes()));
		// The handler records into HttpProxyTest's static field.
		assertEquals("PUT h body", HttpProxyTest.seen);
		Map<String, String> msg = new HttpsProxy().requestForMsg(base + "/ping", "GET", null, null);
		// With no headers and no body, the request text is just the request line, CRLF and "\n".
		assertEquals("GET /ping HTTP/1.1\r\n\n", msg.get(HttpProxy.REQ_MSG));
		String resp = msg.get(HttpProxy.RESP_MSG);
		assertTrue(resp, resp.startsWith("HTTP/1.1 200 OK\r\n") && resp.endsWith("pong\nGET\n"));
	}
}
