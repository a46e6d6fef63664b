/*
 * Empty marker interface implemented by BaseMessageReceiver, with no declared methods.
 */
package com.sylanor.pusher

interface IPushReceiver
