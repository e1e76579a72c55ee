/*
 * Forwards a cheque-issue update from a middleware request to a remote provider as an HTTP POST
 * and returns the provider's raw reply. invoke reads request parameters and puts the encoded
 * cheque issue id into the path template. It copies four parameters into headers and four into a
 * JSON body, then wraps the response body in a Result under "response". I/O failures surface as a
 * MiddlewareException.
 */
package com.zenbeRio;

import com.google.gson.JsonObject;
import com.konylabs.middleware.common.JavaService2;
import com.konylabs.middleware.controller.DataControllerRequest;
import com.konylabs.middleware.controller.DataControllerResponse;
import com.konylabs.middleware.dataobject.Result;
import com.konylabs.middleware.exceptions.MiddlewareException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class zenbeRioJava implements JavaService2 {

	// Scheme, host and port; the system property zenbeRio.provider overrides it.
	private static final String PROVIDER = "http://203.0.113.10:29195";

	/**
	 * "$chequeIssueId" is a literal placeholder that invoke swaps out with String.replace; it is
	 * not a format token.
	 */
	private static final String TARGET_URL = "/infinity-provider-container/api/v1.0.0/holdings/chequeIssues/$chequeIssueId";

	@Override
	public Object invoke(String methodId, Object[] inputArray, DataControllerRequest dcRequest,
			DataControllerResponse dcResponse) throws Exception {

		String validate = dcRequest.getParameter("validate");
		String chequeIssueId = dcRequest.getParameter("chequeIssueId");
		String note = dcRequest.getParameter("note");
		String chequeStatus = dcRequest.getParameter("chequeStatus");
		String authorization = dcRequest.getParameter("Authorization");
		String validate_only = dcRequest.getParameter("validate_only");
		String channelName = dcRequest.getParameter("channelName");
		String coreaccountcompanyId = dcRequest.getParameter("coreaccountcompanyId");

		// The property is read on every call. The id is encoded so that characters such as "/"
		// stay inside one path segment.
		String url = System.getProperty("zenbeRio.provider", PROVIDER)
				+ TARGET_URL.replace("$chequeIssueId", encodePathSegment(chequeIssueId));

		// Create HTTP client
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
			// Create HTTP post request
			HttpPost httpPost = new HttpPost(url);

			// Set headers
			httpPost.setHeader("Content-Type", "application/json");
			httpPost.setHeader("Authorization", authorization);
			httpPost.setHeader("validate_only", validate_only);
			httpPost.setHeader("channelName", channelName);
			httpPost.setHeader("coreaccountcompanyId", coreaccountcompanyId);

			// Create JSON payload
			JsonObject payload = new JsonObject();
			payload.addProperty("validate", validate);
			payload.addProperty("chequeIssueId", chequeIssueId);
			payload.addProperty("note", note);
			payload.addProperty("chequeStatus", chequeStatus);

			// Set payload
			StringEntity entity = new StringEntity(payload.toString(), "UTF-8");
			httpPost.setEntity(entity);
			// The nested try-with-resources closes the response and then the client, even when the
			// result is returned from inside.
			try (CloseableHttpResponse response = httpClient.execute(httpPost)) {

				HttpEntity responseEntity = response.getEntity();
				String responseBody = null;
				// A reply with no entity leaves responseBody null. The status code is not checked,
				// so error bodies come back the same way.
				if (responseEntity != null) {
					responseBody = EntityUtils.toString(responseEntity);
				}
				Result result = new Result();
				result.addParam("response", responseBody);
				return result;
			}
		} catch (IOException e) {
			// Only IOException is wrapped; any other exception leaves invoke unchanged.
			throw new MiddlewareException(0, "Error occurred during service invocation", 0, e);
		}
	}

	private static String encodePathSegment(String value) throws UnsupportedEncodingException {
		// URLEncoder uses form encoding, which turns spaces into "+". For example, "A B/1" becomes
		// "A+B%2F1" and then "A%20B%2F1". A literal "+" was already encoded as "%2B", so it is
		// untouched.
		String encoded = URLEncoder.encode(value, "UTF-8").replace("+", "%20");
		// URLEncoder leaves "." and ".." unchanged, and as path segments they would resolve as the
		// current or parent directory. Encoding them, as in ".." to "%2E%2E", keeps them literal.
		if (".".equals(encoded) || "..".equals(encoded)) {
			encoded = encoded.replace(".", "%2E");
		}
		return encoded;
	}

}
