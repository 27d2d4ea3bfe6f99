/*
 * Base for network result callbacks. dispatchResult parses a response with the subclass's
 * parseResponse on the calling thread, and dispatchText reads it as text. Each then posts its
 * result to the main thread through the shared mainHandler.
 */
package com.caltenex.loader;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import network.NetworkResponse;

public abstract class LoadCallback {

	public static Handler mainHandler = new Handler(Looper.getMainLooper());

	public void onProgress(final float percent, long total) {
		// 默认空实现，子类按需覆盖
	}

	public abstract void onTextResult(final int code, final String str);

	public abstract void onObjectResult(Object object);

	public abstract Object parseResponse(NetworkResponse response);

	protected static String readStream(InputStream in) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Each line gets a trailing newline, so the result ends with one even when the stream
			// did not; any exception yields null.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			in.close();
			return sb.toString();
		} catch (Exception e) {
		}
		return null;
	}

	public void dispatchResult(final NetworkResponse response) {
		final Object result = parseResponse(response);
		mainHandler.post(new Runnable() {
			public void run() {
				onObjectResult(result);
			};
		});
	}

	public void dispatchText(final NetworkResponse response) {
		final String text;
		// The body stream is preferred, then the error stream, then the exception message, and
		// otherwise an empty string.
		if (response.inputStream != null) {
			text = readStream(response.inputStream);
		} else if (response.errorStream != null) {
			text = readStream(response.errorStream);
		} else {
			text = response.exception != null ? response.exception.getMessage() : "";
		}

		mainHandler.post(new Runnable() {
			public void run() {
				onTextResult(response.code, text);
			};
		});
	}

}
