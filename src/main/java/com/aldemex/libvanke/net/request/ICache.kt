package com.aldemex.libvanke.net.request

/**
 * 请求结果的缓存
 */
interface ICache
