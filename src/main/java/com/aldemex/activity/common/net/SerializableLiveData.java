/*
 * MutableLiveData marked Serializable so it can be put into an Intent extra.
 */
package com.aldemex.activity.common.net;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;

public class SerializableLiveData<T> extends MutableLiveData<T> implements Serializable {
}
