/*
 * Field annotation kept at runtime so it can be found through reflection; it carries no
 * attributes.
 */
package com.aldemex.libvanke.mvp.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectPresenter {
}
