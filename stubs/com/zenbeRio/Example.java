// Does the middleware server's part: calls invoke once with name=value arguments as parameters.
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
		Result result = (Result) new zenbeRioJava().invoke("invoke", null, parameters::get, null);
		System.out.println(result.getParam("response"));
	}

}
