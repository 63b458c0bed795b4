/*
 * Fluent builder that holds request settings in fields and copies them into a new ServiceRequest
 * in build. Each setter stores one value and returns the same builder so calls can be chained.
 * build only reads the fields, so one builder can produce several requests carrying the same
 * values.
 */
package com.unionpay.tsmservice;

import android.content.Context;

import com.unionpay.tsmservice.request.RequestParams;

import org.json.JSONObject;

public final class RequestBuilder {
	private TsmService service;
	private int requestType;
	private int timeout;
	private JSONObject params;
	private JSONObject extra;
	private Context context;
	private TsmCallback callback;
	private int mode;
	private RequestParams requestParams;
	private ResultCallback requestHandler;
	private ProgressCallback progressCallback;

	/**
	 * Private, so instances come from create(). requestType starts at -1 and timeout at 1000;
	 * every other field starts as null or 0.
	 */
	private RequestBuilder() {
		this.requestType = -1;
		this.timeout = 1000;
	}

	public static RequestBuilder create() {
		RequestBuilder builder = new RequestBuilder();
		return builder;
	}

	/**
	 * Replaces the -1 default, or any earlier value, with 111.
	 */
	public final RequestBuilder useType111() {
		this.requestType = 111;
		return this;
	}

	public final RequestBuilder setParams(JSONObject params) {
		this.params = params;
		return this;
	}

	/**
	 * Copies every builder field into the request one by one. A field never set goes through as
	 * its default, so requestType stays -1 unless useType111 was called.
	 */
	public final ServiceRequest build() {
		ServiceRequest request = new ServiceRequest((byte)0);
		request.requestType = this.requestType;
		request.context = this.context;
		request.callback = this.callback;
		request.progressCallback = this.progressCallback;
		request.params = this.params;
		request.extra = this.extra;
		request.service = this.service;
		request.timeout = this.timeout;
		request.mode = this.mode;
		request.requestParams = this.requestParams;
		request.requestHandler = this.requestHandler;

		return request;
	}

	public final RequestBuilder setRequestHandler(ResultCallback handler) {
		requestHandler = handler;
		return this;
	}

	public final RequestBuilder setProgressCallback(ProgressCallback callback) {
		progressCallback = callback;
		return this;
	}

	public final RequestBuilder setService(TsmService service) {
		this.service = service;
		return this;
	}

	public final RequestBuilder setExtra(JSONObject extra) {
		this.extra = extra;
		return this;
	}


}
