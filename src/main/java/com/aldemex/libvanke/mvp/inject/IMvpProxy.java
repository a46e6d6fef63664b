/*
 * Empty marker interface that MvpProxyImpl implements; it declares no methods.
 */
package com.aldemex.libvanke.mvp.inject;

public interface IMvpProxy {
}
