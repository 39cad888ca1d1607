/*
 * Mail goes straight to taken with no check of addresses. SMS goes through sms, which wraps the
 * numbers in SmsRecipients so the validator applies @PhoneArray; on any violation it still answers
 * 200, with ok false and that violation's message.
 */
package com.landetia.fire.stubs;

import com.landetia.fire.cloud.shared.annotation.PhoneArray;
import com.landetia.fire.cloud.shared.dto.SimpleResponseMessageDto;
import com.landetia.fire.cloud.shared.dto.notification.SendMailRequest;
import com.landetia.fire.cloud.shared.dto.notification.SendSmsTextRequest;
import com.landetia.fire.feign.service.NotificationFeignService;

import java.util.Arrays;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for notification-service: it sends nothing out. It takes each mail or SMS, checks SMS
 * numbers with @PhoneArray, and answers from what it was given.
 */
@RestController
public class NotificationStandInController implements NotificationFeignService {
    private final Validator validator;

    public NotificationStandInController(Validator validator) {
        this.validator = validator;
    }

    /**
     * Holds SMS numbers for Bean Validation.
     */
    private record SmsRecipients(@PhoneArray String[] smsTo) { }

    @Override
    public ResponseEntity<SimpleResponseMessageDto> sendMail(SendMailRequest sendMailRequest) {
        return taken("mail \"" + sendMailRequest.getEmailSubject() + "\"", sendMailRequest.getEmailTo());
    }

    @Override
    public ResponseEntity<SimpleResponseMessageDto> sendMailDefaults(String[] mailTo) {
        return taken("mail with the default texts", mailTo);
    }

    @Override
    public ResponseEntity<SimpleResponseMessageDto> sendSmsText(SendSmsTextRequest sendSmsTextRequest) {
        return sms("SMS \"" + sendSmsTextRequest.getSmsBody() + "\"", sendSmsTextRequest.getSmsTo());
    }

    @Override
    public ResponseEntity<SimpleResponseMessageDto> sendSmsTextDefaults(String[] smsTo) {
        return sms("SMS with the default text", smsTo);
    }

    private ResponseEntity<SimpleResponseMessageDto> sms(String what, String[] smsTo) {
        Set<ConstraintViolation<SmsRecipients>> violations = validator.validate(new SmsRecipients(smsTo));
        if (!violations.isEmpty()) {
            return answer(false, "smsTo " + Arrays.toString(smsTo) + ": " + violations.iterator().next().getMessage());
        }
        return taken(what, smsTo);
    }

    private static ResponseEntity<SimpleResponseMessageDto> taken(String what, String[] to) {
        return answer(true, what + " taken for " + Arrays.toString(to) + ", nothing sent out");
    }

    private static ResponseEntity<SimpleResponseMessageDto> answer(boolean ok, String message) {
        return ResponseEntity.ok(SimpleResponseMessageDto.builder().ok(ok).message(message).build());
    }
}
