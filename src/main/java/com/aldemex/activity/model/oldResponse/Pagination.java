package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * The "pagination" object that paged list responses carry; no caller reads its fields.
 */
public class Pagination implements Serializable {
}
