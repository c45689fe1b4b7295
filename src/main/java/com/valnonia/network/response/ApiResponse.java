/*
 * Success form of Result: the public constructors set status to ErrorResult.STATUS_NORMAL and
 * store the model, and getData casts it back to T. The reply text is reached through the attached
 * Request's parser, so getResultStrintg gives text only after setRequest.
 */
package com.valnonia.network.response;

import com.valnonia.network.object.ErrorResult;
import com.valnonia.network.object.Result;

/**
 * A response: on success the parsed model of type T and the caller's extra object if it gave one;
 * ErrorResult is the failed one, so screens read getStatus() and getErrorMsg() of either.
 */
public class ApiResponse<T> extends Result {

	/**
	 * Leaves status at 0 and data null, for subclasses that fill the fields themselves.
	 */
	protected ApiResponse() {
	}

	public ApiResponse(T data) {
		status = ErrorResult.STATUS_NORMAL;
		this.data = data;
	}

	public ApiResponse(T data, Object tempData) {
		this(data);
		this.tempData = tempData;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getData() {
		// The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
		// assigns the result, not here.
		return (T) data;
	}

	/** The reply text as received, when the request's parser kept it (ApiClient's requests do). */
	public String getResultStrintg() {
		// Returns null when no request is attached or its parser does not implement RawResponse.
		if (request != null && request.getResponseParser() instanceof RawResponse) {
			return ((RawResponse) request.getResponseParser()).getRawResponse();
		}
		return null;
	}

	/** A response parser that keeps the raw reply text. */
	public interface RawResponse {
		String getRawResponse();
	}
}
