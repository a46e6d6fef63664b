package com.aldemex.activity.common.ui;

/**
 * Empty marker interface with no methods, implemented by BaseTopBarActivity and CommonViewImpl.
 */
public interface ICommonView {

}
