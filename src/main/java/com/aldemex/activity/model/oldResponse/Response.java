package com.aldemex.activity.model.oldResponse;

/**
 * Base of the old response models of this package; each subclass holds its own result.
 */
public class Response {
}
