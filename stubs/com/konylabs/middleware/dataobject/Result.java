// Stand-in for the middleware server's result.
package com.konylabs.middleware.dataobject;

import java.util.HashMap;
import java.util.Map;

public class Result {

	private final Map<String, String> params = new HashMap<>();

	public void addParam(String name, String value) {
		params.put(name, value);
	}

	public String getParam(String name) {
		return params.get(name);
	}

}
