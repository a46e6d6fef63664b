package com.dalvoza.vrble;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
}
