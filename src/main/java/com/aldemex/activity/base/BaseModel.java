package com.aldemex.activity.base;

/**
 * Base of the older request models (CouponModel, CouponNewModel); they hold no shared state.
 */
public abstract class BaseModel {
}
