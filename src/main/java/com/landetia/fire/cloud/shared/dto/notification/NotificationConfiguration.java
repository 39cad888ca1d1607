/*
 * Per-notification settings for one protected area: which channels are switched on, and the
 * recipients, senders, subjects and bodies for the active and inactive states. Immutables
 * generates ImmutableNotificationConfiguration, which Jackson uses for both writing and reading,
 * and the value is Serializable.
 */
package com.landetia.fire.cloud.shared.dto.notification;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(privateNoargConstructor = true)
@JsonSerialize(as = ImmutableNotificationConfiguration.class)
@JsonDeserialize(as = ImmutableNotificationConfiguration.class)
public abstract class NotificationConfiguration implements Serializable {
    /**
     * Accessor names carry no get prefix, so they double as the JSON property names, and each
     * value is fixed once the generated instance is built.
     */
    public abstract long notificationId();
    public abstract long protectedAreaId();
    public abstract boolean sendEmailEnabled();
    public abstract boolean sendSmsEnabled();
    public abstract boolean playSoundEnabled();
    public abstract boolean clearNotificationEnabled();
    public abstract String emailTo();
    public abstract String emailFrom();
    public abstract String activeEmailSubject();
    public abstract String inactiveEmailSubject();
    public abstract String activeEmailBodyHtml();
    public abstract String inactiveEmailBodyHtml();
    public abstract String activeEmailBodyPlainText();
    public abstract String inactiveEmailBodyPlainText();
    public abstract String smsTo();
    public abstract String smsFrom();
    public abstract String activeSmsBody();
    public abstract String inactiveSmsBody();
}
