/*
 * Wraps one string under the JSON key value, read through the Lombok builder; unknown keys are
 * skipped, and a missing or null value makes build throw.
 */
package com.landetia.fire.cloud.shared.dto.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.extern.jackson.Jacksonized;

/**
 * String DTO used for json body parameter
 *
 */
@Getter
@Jacksonized
@Builder
@JsonIgnoreProperties(ignoreUnknown = true)
public class StringValueDTO {
	@NonNull
	private String value;
}
