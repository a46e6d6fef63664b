/*
 * Big-text notification builder that carries only the BaseBuilder defaults.
 */
package com.sylanor.pusher.notify.builder;

public class BigTextBuilder extends BaseBuilder{
}
