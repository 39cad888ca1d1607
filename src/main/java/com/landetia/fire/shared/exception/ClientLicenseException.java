package com.landetia.fire.shared.exception;

/**
 * Checked exception for a client licence that cannot be requested or read.
 */
public class ClientLicenseException extends Exception {
}
