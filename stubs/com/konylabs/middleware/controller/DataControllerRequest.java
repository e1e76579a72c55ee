// Stand-in for the middleware server's request, which can't be had here: its parameters by name.
package com.konylabs.middleware.controller;

public interface DataControllerRequest {

	String getParameter(String name);

}
