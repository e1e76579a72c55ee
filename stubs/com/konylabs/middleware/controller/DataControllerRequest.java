// Stand-in for the middleware server's request.
package com.konylabs.middleware.controller;

public interface DataControllerRequest {

	String getParameter(String name);

}
