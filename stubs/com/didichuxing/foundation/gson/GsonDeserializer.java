package com.didichuxing.foundation.gson;

/** Stand-in: the RPC client's Gson reply deserializer, named in annotations only. */
public class GsonDeserializer {
}
