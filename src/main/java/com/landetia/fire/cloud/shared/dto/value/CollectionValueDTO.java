/*
 * Wraps one collection under the JSON key value. Jackson builds it through the Lombok builder,
 * whose build step rejects a missing or null value.
 */
package com.landetia.fire.cloud.shared.dto.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collection;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.extern.jackson.Jacksonized;

/**
 * Collection DTO used for json body parameter
 *
 */
@Getter
@Jacksonized
@Builder
@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionValueDTO {
	@NonNull
	private Collection<?> value;
}
