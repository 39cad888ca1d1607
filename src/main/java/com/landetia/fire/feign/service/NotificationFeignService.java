/*
 * Declares the notification endpoints that NotificationServiceClient inherits. Mail and SMS are
 * each offered as a full-request call and as a defaults call that takes only recipients. Every
 * method is a POST returning a SimpleResponseMessageDto.
 */
package com.landetia.fire.feign.service;

import com.landetia.fire.cloud.shared.annotation.JsonArg;
import com.landetia.fire.cloud.shared.dto.SimpleResponseMessageDto;
import com.landetia.fire.cloud.shared.dto.notification.SendMailRequest;
import com.landetia.fire.cloud.shared.dto.notification.SendSmsTextRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign service interface declaration for the Notification Service internal REST API.
 */
@Validated
public interface NotificationFeignService {

    @PostMapping(value = "/focus-notification/api/v1/notification/sendmail", produces = "application/json")
    ResponseEntity<SimpleResponseMessageDto> sendMail(@RequestBody SendMailRequest sendMailRequest);

    /**
     * Sends only the recipient array, bound through JsonArg under the key emailTo rather than as a
     * full SendMailRequest body.
     */
    @PostMapping(value = "/focus-notification/api/v1/notification/sendmail-defaults", produces = "application/json")
    ResponseEntity<SimpleResponseMessageDto> sendMailDefaults(@JsonArg(value = "emailTo") String[] mailTo);

    @PostMapping(value = "/focus-notification/api/v1/notification/sendsmstext", produces = "application/json")
    ResponseEntity<SimpleResponseMessageDto> sendSmsText(@RequestBody SendSmsTextRequest sendSmsTextRequest);

    /**
     * Same as the mail defaults call, with recipients under the key smsTo.
     */
    @PostMapping(value = "/focus-notification/api/v1/notification/sendsmstext-defaults", produces = "application/json")
    ResponseEntity<SimpleResponseMessageDto> sendSmsTextDefaults(@JsonArg(value = "smsTo") String[] smsTo);

}
