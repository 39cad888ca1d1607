package com.landetia.fire.cloud.shared.dto.value;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.extern.jackson.Jacksonized;

/**
 * Boolean DTO used for json body parameter
 *
 */
@Getter
@Jacksonized
@Builder
@JsonIgnoreProperties(ignoreUnknown = true)
public class BooleanValueDTO {
	/**
	 * Shared instances returned by factory; the class has no setters, so callers cannot change
	 * their value.
	 */
	public static final BooleanValueDTO TRUE = BooleanValueDTO.builder().value(true).build();
	public static final BooleanValueDTO FALSE = BooleanValueDTO.builder().value(false).build();
	
/**
	 * Return true or false BooleanValueDTO instance.
	 * 
	 * @param booleanValue Boolean value.
	 * 
	 * @return DTO.
	 */
	public static BooleanValueDTO factory(boolean booleanValue) {
		return booleanValue ? BooleanValueDTO.TRUE : BooleanValueDTO.FALSE;
	}

	@NonNull
	private boolean value;
}
