/*
 * Reads a response body as UTF-8 text with readStream and yields null when reading fails;
 * dispatchResult passes the result to onObjectResult.
 */
package com.caltenex.loader;

import network.NetworkResponse;

public abstract class StringLoadCallback extends LoadCallback {

	@Override
	public String parseResponse(NetworkResponse response) {
		String value = null;
		try {
			value = readStream(response.inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

}
