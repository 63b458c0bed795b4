package com.didichuxing.foundation.gson;

/** Stand-in: the RPC client's Gson request serializer, named in annotations only. */
public class GsonSerializer {
}
