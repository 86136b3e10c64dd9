/*
 * Checks HttpHelper against a local JDK HttpServer that echoes the request method and body, so
 * each assertion shows both what HttpHelper sent and what it returned. Each test gets a server on
 * a fresh ephemeral port, and every request line is recorded in requests. Failure cases use a port
 * that was just released, a host name with a space and an HTML error page, and each must yield the
 * string "error". Token tests read the static token that login and head calls take from the Token
 * response header.
 */
package com.example.tools;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
	private HttpServer server;
	private String base;
	private final List<String> requests = new ArrayList<String>();

	// 回答 "方法:请求体"，/doctype 回答错误页；除 /notoken 外每个回答带 Token 头；记下每个请求
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the OS choose a free port; base is then built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			requests.add(ex.getRequestMethod() + " " + path);
			String answer = path.equals("/doctype") ? "<!DOCTYPE html><html></html>"
					: ex.getRequestMethod() + ":" + new String(ex.getRequestBody().readAllBytes(), UTF_8);
			byte[] bytes = answer.getBytes(UTF_8);
			if (!path.equals("/notoken")) {
				ex.getResponseHeaders().add("Token", "t" + path);
			}
			ex.sendResponseHeaders(200, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Builds a ready request with a string body, for the calls that take an HttpPost rather than a
	 * URL and a map.
	 */
	private static HttpPost post(String url, String body) throws Exception {
		HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(body));
		return post;
	}

	@Test
	public void formPostSendsParametersAndReturnsAnswer() {
		// The single map entry comes back form-encoded as RouteID=12 in the echoed POST body.
		assertEquals("POST:RouteID=12", new HttpHelper().getServerPostResult(base + "form",
				Collections.singletonMap("RouteID", "12")));
		// Exactly one recorded request shows that the form post is neither repeated nor preceded
		// by another call.
		assertEquals(Collections.singletonList("POST /form"), requests);
	}

	@Test
	public void getReturnsBodyAlsoAfterAResponseWithoutToken() {
		assertEquals("GET:", HttpHelper.getServerGetResult(base + "routes"));
		// A response without a Token header comes in between two GETs, and the second GET must
		// still return its body.
		HttpHelper.getServerHeadResult(base + "notoken");
		assertEquals("GET:", HttpHelper.getServerGetResult(base + "routes"));
	}

	@Test
	public void failuresGiveError() throws Exception {
		int closed;
		// Opening and then closing a socket gives a port that has just been released, which is
		// expected to refuse the connection.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		HttpHelper helper = new HttpHelper();
		assertEquals("error", helper.getServerPostResult(base + "doctype", null));
		assertEquals("error", helper.getServerPostResult("http://127.0.0.1:" + closed + "/", null));
		assertEquals("error", helper.getServerPostResult("http://bad host/", null));
		assertEquals("error", HttpHelper.getServerGetResult("http://127.0.0.1:" + closed + "/"));
	}

	@Test
	public void loginAndHeadRecordToken() throws Exception {
		assertEquals("POST:user=1", HttpHelper.loginResult(base + "login", post(base + "login", "user=1")));
		assertEquals("t/login", HttpHelper.getToken());
		// The echoed GET shows that getServerHeadResult sends a GET; the token then becomes t/head
		// from that response.
		assertEquals("GET:", HttpHelper.getServerHeadResult(base + "head"));
		assertEquals("t/head", HttpHelper.getToken());
	}

	@Test
	public void putSendsGivenRequest() throws Exception {
		// The echoed POST:x=1 shows that putServerHeadResult executes the request it is given as
		// built.
		assertEquals("POST:x=1", HttpHelper.putServerHeadResult(base + "put", post(base + "put", "x=1")));
	}
}
