package com.aldemex.activity.http.response;

import java.io.Serializable;

/**
 * Common parent of the older version's response bodies; HttpCallback parses a reply into a
 * subclass of it (or into this class when the body carries nothing the caller reads).
 */
public class BaseResponse implements Serializable {
}
