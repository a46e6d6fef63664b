/*
 * Suspends until NewBlueTooth.connectToDevice finishes and returns its result unchanged.
 */
package com.aldemex.rxbluetooth

suspend fun connectToDeviceCall() = NewBlueTooth.connectToDevice()
