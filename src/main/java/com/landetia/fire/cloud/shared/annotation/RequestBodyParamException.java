package com.landetia.fire.cloud.shared.annotation;

/**
 * Custom exception for {@link RequestBodyParam}.
 */
public final class RequestBodyParamException extends RuntimeException {
    /** Constructor. */
    public RequestBodyParamException() {}

    /**
     * Constructor.
     * @param message Exception message.
     */
    public RequestBodyParamException(final String message) {
        // Unchecked, so methods that throw it need not declare it.
        super(message);
    }

    /**
     * Constructor.
     * @param message Exception message.
     * @param cause Exception cause.
     */
    public RequestBodyParamException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor.
     * @param cause Exception cause.
     */
    public RequestBodyParamException(final Throwable cause) {
        // With only a cause, the message becomes the cause's toString(), or null if the cause is
        // null.
        super(cause);
    }

    /**
     * Constructor.
     * @param message Exception message.
     * @param cause Exception cause.
     * @param enableSuppression enable suppression.
     * @param writableStackTrace writable stack trace.
     */
    protected RequestBodyParamException(final String message, final Throwable cause,
                                    final boolean enableSuppression,
                                    final boolean writableStackTrace) {
        // False for writableStackTrace skips capturing a stack trace; false for enableSuppression
        // makes addSuppressed ignore its argument.
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
