package com.landetia.fire.cloud.shared.model;

/**
 * Area clear notification values.
 *
 */
public enum AlertCustomDataAreaClearNotificationValue {
	/**
	 * The constant names are the values; renaming one changes its name() string.
	 */
	ON, OFF;
}
