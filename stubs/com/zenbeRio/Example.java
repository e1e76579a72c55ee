// Does the middleware server's part, which can't be had here: takes name=value arguments as the
// request's parameters, calls zenbeRioJava.invoke once and prints the response.
package com.zenbeRio;

import com.konylabs.middleware.dataobject.Result;

import java.util.HashMap;
import java.util.Map;

public class Example {

	public static void main(String[] args) throws Exception {
		Map<String, String> parameters = new HashMap<>();
		for (String arg : args) {
			String[] pair = arg.split("=", 2);
			parameters.put(pair[0], pair[1]);
		}
		Result result = (Result) new zenbeRioJava().invoke("invoke", new Object[0], parameters::get, null);
		System.out.println(result.getParam("response"));
	}

}
