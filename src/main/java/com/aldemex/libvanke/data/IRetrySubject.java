/*
 * Subject that also reports, through isRetry, whether it wants to be resubscribed.
 */
package com.aldemex.libvanke.data;

public interface IRetrySubject<T> extends ISubject<T> {
    boolean isRetry();
}
