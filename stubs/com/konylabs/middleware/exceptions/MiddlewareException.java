// Stand-in for the middleware server's exception.
package com.konylabs.middleware.exceptions;

public class MiddlewareException extends Exception {

	public MiddlewareException(int code, String message, int status, Throwable cause) {
		super(message, cause);
	}

}
