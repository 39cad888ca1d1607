/*
 * Immutable message envelope; Jackson reads JSON through its Lombok builder, matching fields to
 * builder methods by name and skipping unknown ones.
 */
package com.landetia.fire.cloud.shared.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

@Builder
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = FireMessage.FireMessageBuilder.class)
@Getter
public class FireMessage {
    /**
     * Required: build() throws NullPointerException if it is unset, so JSON without messageType
     * fails to deserialize.
     */
    @NonNull
    private final FireMessageType messageType;
    private final String messageId;
    private final String jsonMessage;

    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FireMessageBuilder { }
}
