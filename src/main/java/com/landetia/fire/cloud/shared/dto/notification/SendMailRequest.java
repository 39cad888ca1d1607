/*
 * Mutable email send request that Jackson fills through its setters, ignoring unknown fields.
 */
package com.landetia.fire.cloud.shared.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
@Setter
public class SendMailRequest {
    /**
     * Lombok setters throw NullPointerException on null, yet fields start null until set.
     */
    @NonNull
    private String[] emailTo;
    @NonNull
    private String emailFrom;
    @NonNull
    private String emailSubject;
    @NonNull
    private String emailBodyHtml;
    @NonNull
    private String emailBodyPlainText;
}
