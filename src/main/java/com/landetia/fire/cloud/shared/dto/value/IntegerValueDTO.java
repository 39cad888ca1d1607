/*
 * Carries a single int value in a JSON body; Jackson builds it through the Lombok builder and
 * ignores any extra properties.
 */
package com.landetia.fire.cloud.shared.dto.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.extern.jackson.Jacksonized;

/**
 * Integer DTO used for json body parameter
 *
 */
@Getter
@Jacksonized
@Builder
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegerValueDTO {
	@NonNull
	private int value;
}
