/*
 * Mutable SMS send request that Jackson fills through setters, ignoring unknown fields; each
 * setter rejects null with NullPointerException.
 */
package com.landetia.fire.cloud.shared.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
@Setter
public class SendSmsTextRequest {
    @NonNull
    private String[] smsTo;
    @NonNull
    private String smsFrom;
    @NonNull
    private String smsBody;
}
