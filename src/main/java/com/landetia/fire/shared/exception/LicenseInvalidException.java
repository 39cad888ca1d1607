package com.landetia.fire.shared.exception;

/**
 * Checked exception for a call that needs a valid licence.
 */
public class LicenseInvalidException extends Exception {
}
