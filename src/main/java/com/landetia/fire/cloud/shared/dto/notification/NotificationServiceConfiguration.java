/*
 * Service-wide settings for outgoing email and SMS: an enable switch for each channel, the mail
 * server host, port, protocol and credentials, and the SMS gateway key, as an Immutables value
 * type serialized through its generated class.
 */
package com.landetia.fire.cloud.shared.dto.notification;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
@Value.Style(privateNoargConstructor = true)
@JsonSerialize(as = ImmutableNotificationServiceConfiguration.class)
@JsonDeserialize(as = ImmutableNotificationServiceConfiguration.class)
public abstract class NotificationServiceConfiguration implements Serializable {
    public abstract boolean isEmailEnabled();
    public abstract String getEmailServerHost();
    public abstract int getEmailServerPort();
    /**
     * Must be one of the EmailProtocol names; by default Jackson fails on any other value.
     */
    public abstract EmailProtocol getEmailServerProtocol();
    public abstract boolean isEmailServerAuthenticationEnabled();
    public abstract String getEmailServerUsername();
    public abstract String getEmailServerPassword();
    public abstract String getEmailMessageAddedProperties();
    public abstract boolean isSmsTextEnabled();
    public abstract String getSmsMessageBirdGatewayKey();
}
