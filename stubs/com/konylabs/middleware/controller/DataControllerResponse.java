// Stand-in for the middleware server's response.
package com.konylabs.middleware.controller;

public interface DataControllerResponse {
}
