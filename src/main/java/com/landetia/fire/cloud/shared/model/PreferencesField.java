/*
 * Names each user preference and ties it to the key string used for that preference. valueOfField
 * turns such a key back into its constant through a map that is filled once, when the enum class
 * loads.
 */
package com.landetia.fire.cloud.shared.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Preference fields.
 *
 */
public enum PreferencesField {
	
	ANIMATION_PAUSE("animation.pause"), 
	ANIMATION_SPEED("animation.speed"),
	LOCALE("LOCALE"),
	TIME_ZONE("TIME_ZONE"),
	UNITS("units"),
	PHONE("phone"),
	PERSONAL_AREA_EMAIL("notification.personal.area.email"),
	PERSONAL_AREA_SMS("notification.personal.area.sms"),
	PERSONAL_AREA_SOUND("notification.personal.area.sound"),
	ORG_AREA_EMAIL("notification.org.area.email"),
	ORG_AREA_SMS("notification.org.area.sms"),
	ORG_AREA_SOUND("notification.org.area.sound"),
	IS_ADMIN_EMAIL("notification.admin.email"),
	IS_ADMIN_SMS("notification.admin.sms"),
	IS_ADMIN_SOUND("notification.admin.sound"),
	NOTIFICATIONS_OFF_AFTER_ACK("notification.off.after.ack");

	/**
	 * Keyed by the field string, so lookups are exact and case-sensitive: "LOCALE" matches, but
	 * "locale" does not.
	 */
	private static final Map<String, PreferencesField> LOOKUP_BY_FIELD;

	public final String field;

	static {
		LOOKUP_BY_FIELD = new HashMap<String, PreferencesField>();
		for (PreferencesField preferencesField : PreferencesField.values()) {
			// Field strings must stay distinct, because a duplicate would replace the earlier
			// constant in the map.
			LOOKUP_BY_FIELD.put(preferencesField.field, preferencesField);
		}
	}

	private PreferencesField(String field) {
		this.field = field;
	}

	/**
	 * Gets the enum for the given field name.
	 * 
	 * @param value
	 * @return enum.
	 */
	public static PreferencesField valueOfField(String value) {
		PreferencesField preferencesField = LOOKUP_BY_FIELD.get(value);
		// A key that is unknown and a null key both miss the map and both throw here.
		if (preferencesField == null) {
			throw new IllegalArgumentException("No field name " + value + " defined in PreferencesField.");
		}
		return preferencesField;
	}
}
