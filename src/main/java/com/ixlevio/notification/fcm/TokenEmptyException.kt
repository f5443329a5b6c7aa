/*
 * An exception that carries only a message and has an empty companion.
 */
package com.ixlevio.notification.fcm

class TokenEmptyException(errorMessage: String) : Exception(errorMessage){

    companion object
}
