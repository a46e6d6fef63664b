package com.aldemex.activity.model.transfer;

import java.io.Serializable;

/**
 * 传递的bean的父类。
 */

public class BaseModel implements Serializable {

}
