/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.pelnemex.dlnasender.api.exception;

public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
