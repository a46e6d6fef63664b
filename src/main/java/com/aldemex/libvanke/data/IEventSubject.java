/*
 * Subject type for events that adds nothing to ISubject.
 */
package com.aldemex.libvanke.data;

public interface IEventSubject<T> extends ISubject<T> {
}
