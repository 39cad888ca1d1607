/*
 * Token status DTO built through a Lombok builder, which Jackson also uses to read JSON; on
 * writing, null fields are left out while active is always written.
 */
package com.landetia.fire.auth.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@JsonDeserialize(builder = KeycloakTokenStatus.KeycloakTokenStatusBuilder.class)
@Data
public class KeycloakTokenStatus {

    @JsonProperty("active")
    private boolean active;
    @JsonProperty("user")
    private String user;
    @JsonProperty("roles")
    private List<String> roles;
    @JsonProperty("expires")
    private Date expiresAt;

    /**
     * An empty prefix lets Jackson call builder methods named exactly after the fields; Lombok
     * generates those methods.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class KeycloakTokenStatusBuilder {
        // empty for lombok and jackson
    }

}
