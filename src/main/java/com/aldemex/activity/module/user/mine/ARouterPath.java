package com.aldemex.activity.module.user.mine;

/** Router paths of the car screens that a route string opens (CarBillsFragment and CarFeeTipActivity build /user/car/fee). */
public final class ARouterPath {
    public static final String PATH_CAR_MONTH_CARD = "/user/car/fee";

    private ARouterPath() {
    }
}
