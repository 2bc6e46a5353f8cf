/*
 * Stand-in for the QuickBlox SDK's QBResponseException (the SDK is not served here): an error
 * answer of the chat service.
 */
package com.quickblox.core.exception;

public class QBResponseException extends Exception {
    public QBResponseException(String message) {
        super(message);
    }
}
