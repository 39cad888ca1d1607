/*
 * Pins the JSON shape of the wire DTOs using plain Jackson ObjectMappers. The tests check which
 * property names are written, which fields must be present for a read to succeed, what defaults
 * missing fields take, and that unknown keys are ignored. Each test reads or writes literal JSON,
 * so a renamed property or a lost annotation shows up as a string mismatch or a failed read.
 */
package com.landetia.fire.cloud.shared.dto;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.landetia.fire.auth.model.KeycloakTokenStatus;
import com.landetia.fire.cloud.shared.dto.notification.NotificationMessages;
import com.landetia.fire.cloud.shared.dto.notification.SendMailRequest;
import com.landetia.fire.cloud.shared.dto.value.BooleanValueDTO;
import com.landetia.fire.cloud.shared.dto.value.CollectionValueDTO;
import com.landetia.fire.cloud.shared.dto.value.IntegerValueDTO;
import com.landetia.fire.cloud.shared.dto.value.StringValueDTO;
import com.landetia.platform.core.shared.dto.LonLat;

import java.util.Date;

import org.junit.jupiter.api.Test;

class WireDtoJsonTest {
    /**
     * A mapper with no modules or settings, so only each DTO's own annotations decide the outcome.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void lonLatIsWrittenAsXAndY() throws Exception {
        // LonLat gets its x/y form only through LonLatJsonSerializer, which is registered here in
        // its own module.
        ObjectMapper lonLatMapper = new ObjectMapper()
                .registerModule(new SimpleModule().addSerializer(new LonLatJsonSerializer()));

        // The first constructor argument, 24.9, is written as x and the second, 60.2, as y.
        assertThat(lonLatMapper.writeValueAsString(new LonLat(24.9, 60.2))).isEqualTo("{\"x\":24.9,\"y\":60.2}");
    }

    @Test
    void fireMessageNeedsItsType() throws Exception {
        // The unknown key extra must be ignored while the three known fields are read.
        FireMessage message = mapper.readValue(
                "{\"messageType\":\"NOTIFICATION_CONFIG\",\"messageId\":\"m1\",\"jsonMessage\":\"{}\",\"extra\":1}",
                FireMessage.class);

        assertThat(message.getMessageType()).isEqualTo(FireMessageType.NOTIFICATION_CONFIG);
        assertThat(message.getMessageId()).isEqualTo("m1");
        // Without messageType the read fails, so the type is required.
        assertThatThrownBy(() -> mapper.readValue("{\"messageId\":\"m1\"}", FireMessage.class))
                .isInstanceOf(JsonMappingException.class);
    }

    @Test
    void tokenStatusUsesExpiresAndLeavesOutNulls() throws Exception {
        // Only active and expiresAt are set; the null user and roles are left out of the output.
        String json = mapper.writeValueAsString(KeycloakTokenStatus.builder().active(true).expiresAt(new Date(5)).build());

        // expiresAt is written under the name expires as epoch milliseconds (5), and reading it
        // back gives an equal Date.
        assertThat(json).isEqualTo("{\"active\":true,\"expires\":5}");
        assertThat(mapper.readValue(json, KeycloakTokenStatus.class).getExpiresAt()).isEqualTo(new Date(5));
    }

    @Test
    void simpleResponseNeedsAMessageAndDefaultsOkToFalse() throws Exception {
        SimpleResponseMessageDto response = mapper.readValue("{\"message\":\"sent\"}", SimpleResponseMessageDto.class);

        // The missing ok field defaults to false, while message is required.
        assertThat(response.isOk()).isFalse();
        assertThat(response.getMessage()).isEqualTo("sent");
        assertThatThrownBy(() -> mapper.readValue("{\"ok\":true}", SimpleResponseMessageDto.class))
                .isInstanceOf(JsonMappingException.class);
    }

    @Test
    void valueDtosCarryOneValue() throws Exception {
        // factory(true) wraps the value under the single key value.
        assertThat(mapper.writeValueAsString(BooleanValueDTO.factory(true))).isEqualTo("{\"value\":true}");
        assertThat(mapper.readValue("{\"value\":false}", BooleanValueDTO.class).isValue()).isFalse();
        // Unlike the string and collection wrappers, an empty object reads as IntegerValueDTO with
        // value zero instead of failing.
        assertThat(mapper.readValue("{}", IntegerValueDTO.class).getValue()).isZero();
        assertThat(mapper.readValue("{\"value\":\"abc\",\"x\":1}", StringValueDTO.class).getValue()).isEqualTo("abc");
        // The elements arrive as strings, in order; asList lets AssertJ check the Collection<?> as
        // a list.
        assertThat(mapper.readValue("{\"value\":[\"r1\",\"r2\"]}", CollectionValueDTO.class).getValue())
                .asList().containsExactly("r1", "r2");
    }

    @Test
    void notificationDtosReadTheirFields() throws Exception {
        // The unknown key x is skipped, and emailFrom, absent from the JSON, stays null.
        SendMailRequest mail = mapper.readValue("{\"emailTo\":[\"a@b.c\"],\"emailSubject\":\"s\",\"x\":1}",
                SendMailRequest.class);
        assertThat(mail.getEmailTo()).containsExactly("a@b.c");
        assertThat(mail.getEmailFrom()).isNull();

        // All thirteen properties; the flag is read from the key isClearNotificationEnabled, with
        // its is prefix.
        String messages = "{\"isClearNotificationEnabled\":true,\"emailTo\":\"t\",\"emailFrom\":\"f\","
                + "\"activeEmailSubject\":\"a\",\"inactiveEmailSubject\":\"i\",\"activeEmailBodyHtml\":\"a\","
                + "\"inactiveEmailBodyHtml\":\"i\",\"activeEmailBodyPlainText\":\"a\",\"inactiveEmailBodyPlainText\":\"i\","
                + "\"smsTo\":\"t\",\"smsFrom\":\"f\",\"activeSmsBody\":\"a\",\"inactiveSmsBody\":\"i\"}";
        NotificationMessages read = mapper.readValue(messages, NotificationMessages.class);
        assertThat(read.isClearNotificationEnabled()).isTrue();
        // Compared as trees, so key order does not matter, but every name and value must survive a
        // read and a write, the is-prefixed flag included.
        assertThat(mapper.readTree(mapper.writeValueAsString(read))).isEqualTo(mapper.readTree(messages));
        // Removing only smsTo makes the read fail with a message that names smsTo.
        assertThatThrownBy(() -> mapper.readValue(messages.replace("\"smsTo\":\"t\",", ""), NotificationMessages.class))
                .isInstanceOf(JsonMappingException.class).hasMessageContaining("smsTo");
    }
}
