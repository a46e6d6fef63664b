package com.norronex.activity.extension

/**
 * Only the error handler touches errorCount, and it sets it back to zero on every reported error.
 */
class DelayAction {
    private var errorCount = 0

    // Resets the error count whenever an error is reported
    val errorHandler: (Throwable) -> Unit = {
        errorCount = 0
    }

    companion object
}
