package com.landetia.fire.cloud.shared.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Field names for the custom data parameter in an alert.
 *
 */
public enum AlertCustomDataField {

	AREA_OWNER("user_id"),
	AREA_ID("protected_area_id"),
	WARNING_ID("protected_area_warning_id");

	/**
	 * Built once when the enum loads; maps each field string back to its constant.
	 */
	private static final Map<String, AlertCustomDataField> LOOKUP_BY_FIELD;

	public final String field;

	static {
		LOOKUP_BY_FIELD = new HashMap<String, AlertCustomDataField>();
		for (AlertCustomDataField customDataField : AlertCustomDataField.values()) {
			// Field strings must be unique, or a later constant overwrites an earlier one here.
			LOOKUP_BY_FIELD.put(customDataField.field, customDataField);
		}
	}

	private AlertCustomDataField(String field) {
		this.field = field;
	}

	/**
	 * Gets the enum for the given field name.
	 * 
	 * @param value
	 * @return enum.
	 */
	public static AlertCustomDataField valueOfField(String value) {
		AlertCustomDataField customDataField = LOOKUP_BY_FIELD.get(value);
		if (customDataField == null) {
			throw new IllegalArgumentException("No field name " + value + " defined in AlertCustomDataField.");
		}
		return customDataField;
	}

}
