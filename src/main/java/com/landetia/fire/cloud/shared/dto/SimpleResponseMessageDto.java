/*
 * Immutable reply pairing an ok flag with a text, built with Lombok and read by Jackson through
 * the same builder, ignoring unknown JSON fields.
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
@JsonDeserialize(builder = SimpleResponseMessageDto.SimpleResponseMessageDtoBuilder.class)
@Getter
public class SimpleResponseMessageDto {
    /**
     * Primitive, so it stays false when absent from the JSON.
     */
    private final boolean ok;
    /**
     * build() rejects a null message with NullPointerException.
     */
    @NonNull
    private final String message;

    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SimpleResponseMessageDtoBuilder { }
}
