package com.landetia.fire.cloud.shared.model;

/**
 * Area organization values.
 *
 */
public enum AlertCustomDataAreaOrgValue {
	/**
	 * The constant names are the values; renaming one changes its name() string.
	 */
	ORGANIZATIONAL, PERSONAL;
}
