// Stand-in for the provider container: on localhost, answers each request with what it received.
package com.zenbeRio;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class ProviderContainer {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			StringBuilder received = new StringBuilder(exchange.getRequestMethod() + " "
					+ exchange.getRequestURI().getRawPath() + "\n");
			exchange.getRequestHeaders().forEach((name, values) -> received.append(name + ": " + values.get(0) + "\n"));
			received.append("\n" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] answer = received.toString().getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

}
