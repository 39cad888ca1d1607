/*
 * Connection protocols a mail server can be configured with.
 */
package com.landetia.fire.cloud.shared.dto.notification;

public enum EmailProtocol {
    SMTP, SMTPS, TLS
}
