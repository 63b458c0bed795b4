package com.didichuxing.foundation.net.rpc.http;

/** Stand-in: the HTTP RPC client's reply deserializer, named in annotations only. */
public class HttpResponseDeserializer {
}
