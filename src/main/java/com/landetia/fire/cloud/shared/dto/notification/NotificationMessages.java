/*
 * Recipients, senders and texts for email and SMS in active and inactive variants, plus the
 * clear-notification flag, as an Immutables value type that Jackson reads and writes via
 * ImmutableNotificationMessages.
 */
package com.landetia.fire.cloud.shared.dto.notification;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(privateNoargConstructor = true)
@JsonSerialize(as = ImmutableNotificationMessages.class)
@JsonDeserialize(as = ImmutableNotificationMessages.class)
public abstract class NotificationMessages implements Serializable {
    /**
     * Mirrors the message fields of NotificationConfiguration but carries no ids and none of the
     * send-email, send-SMS or play-sound flags.
     */
    public abstract boolean isClearNotificationEnabled();
    public abstract String getEmailTo();
    public abstract String getEmailFrom();
    public abstract String getActiveEmailSubject();
    public abstract String getInactiveEmailSubject();
    public abstract String getActiveEmailBodyHtml();
    public abstract String getInactiveEmailBodyHtml();
    public abstract String getActiveEmailBodyPlainText();
    public abstract String getInactiveEmailBodyPlainText();
    public abstract String getSmsTo();
    public abstract String getSmsFrom();
    public abstract String getActiveSmsBody();
    public abstract String getInactiveSmsBody();
}
