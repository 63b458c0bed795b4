/*
 * Closed set of four singleton states, matchable exhaustively in a when expression.
 */
package com.didi.sdk.business.core.statedetection.data

sealed class StatusResult {
    object Loading : StatusResult()
    object TimeOut :StatusResult()
    object Success : StatusResult()
    object Error : StatusResult()
}
