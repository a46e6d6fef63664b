/*
 * Holds the shared fallback error handler that apiCall uses when it is given none.
 */
package com.aldemex.libvanke.net.suspendRequest

object Config {
    var errorHandler: BaseExceptionHandler? = null
}
