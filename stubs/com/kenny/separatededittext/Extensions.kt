// Stand-in for SeparatedEditText's top-level helper (com.kenny.separatededittext): pick one of two
// values by a condition.
package com.kenny.separatededittext

fun <T> Boolean.ifElse(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse
