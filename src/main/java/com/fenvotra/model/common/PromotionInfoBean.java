package com.fenvotra.model.common;

import java.util.List;

public class PromotionInfoBean {
}
