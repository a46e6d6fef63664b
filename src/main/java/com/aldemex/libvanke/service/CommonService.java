package com.aldemex.libvanke.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 公共服务的服务接口，继承自IProvider
 */
public interface CommonService extends IProvider {
}
