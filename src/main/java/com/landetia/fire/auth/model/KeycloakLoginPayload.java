package com.landetia.fire.auth.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Tokens issued by a Keycloak login or refresh. Null fields are left out of JSON output. Jackson
 * builds instances through the Lombok builder.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@JsonDeserialize(builder = KeycloakLoginPayload.KeycloakLoginPayloadBuilder.class)
@Data
public class KeycloakLoginPayload {

    @JsonProperty("accessToken")
    private String accessToken;
    @JsonProperty("refreshToken")
    private String refreshToken;

    @JsonPOJOBuilder(withPrefix = "")
    public static class KeycloakLoginPayloadBuilder {
        // empty for lombok and jackson
    }

}
