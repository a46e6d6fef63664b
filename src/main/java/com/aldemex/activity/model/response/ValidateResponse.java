package com.aldemex.activity.model.response;

/**
 * Answer of fd/api/users/validate; no caller reads its fields yet.
 */
public class ValidateResponse {
}
