// Stand-in for the middleware server's response, which can't be had here; the service calls nothing on it.
package com.konylabs.middleware.controller;

public interface DataControllerResponse {
}
