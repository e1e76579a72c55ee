/*
 * Checks zenbeRioJava's invoke against a local HTTP server, which a system property points it at,
 * with request parameters read from a map. The ProviderContainer server echoes the method, raw
 * path, headers and body, so the returned "response" param shows the path encoding of the id, the
 * forwarded header and the JSON body; the last test covers an empty answer, a missing id and a
 * stopped server.
 */
package com.zenbeRio;

import static org.junit.Assert.*;

import com.konylabs.middleware.dataobject.Result;
import com.konylabs.middleware.exceptions.MiddlewareException;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.Test;

public class zenbeRioJavaTest {

	/**
	 * First echoed line is the method plus the raw path, to which the percent-encoded id is
	 * appended.
	 */
	private static final String PATH = "POST /infinity-provider-container/api/v1.0.0/holdings/chequeIssues/";

	private static String invoke(HttpServer provider, Map<String, String> parameters) throws Exception {
		System.setProperty("zenbeRio.provider", "http://localhost:" + provider.getAddress().getPort());
		// parameters::get stands in for the request's getParameter, so a key absent from the map
		// reads as null.
		return ((Result) new zenbeRioJava().invoke("", null, parameters::get, null)).getParam("response");
	}

	@Test
	public void postsChequeIssueToProvider() throws Exception {
		String response = invoke(ProviderContainer.start(0), Map.of("chequeIssueId", "CI 1",
				"chequeStatus", "Lost", "note", "Lost \u20ac5", "Authorization", "Bearer t"));
		assertTrue(response, response.startsWith(PATH + "CI%201\n") && response.contains("\nAuthorization: Bearer t\n")
				&& response.endsWith("\n{\"validate\":null,\"chequeIssueId\":\"CI 1\",\"note\":\"Lost \u20ac5\",\"chequeStatus\":\"Lost\"}"));
	}

	@Test
	public void encodesIdForPathOnly() throws Exception {
		HttpServer provider = ProviderContainer.start(0);
		// Each pair is a raw id and the path segment expected for it; the body keeps the raw id.
		for (String[] id : new String[][] { { "a/b", "a%2Fb" }, { ".", "%2E" }, { "..", "%2E%2E" } }) {
			String response = invoke(provider, Map.of("chequeIssueId", id[0]));
			assertTrue(response, response.startsWith(PATH + id[1] + "\n") && response.contains(":\"" + id[0] + "\","));
		}
	}

	@Test
	public void noEntityMissingIdAndUnreachableProvider() throws Exception {
		HttpServer provider = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// A length of -1 means no body follows, so invoke is expected to return null.
		provider.createContext("/", exchange -> exchange.sendResponseHeaders(204, -1));
		provider.start();
		assertNull(invoke(provider, Map.of("chequeIssueId", "1")));
		provider.stop(0);
		// Not a MiddlewareException: a missing id throws before anything is sent.
		assertThrows(NullPointerException.class, () -> invoke(provider, Map.of()));
		assertThrows(MiddlewareException.class, () -> invoke(provider, Map.of("chequeIssueId", "1")));
	}

}
