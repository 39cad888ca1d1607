package com.landetia.platform.rs;

/**
 * Stand-in for the maker's result type, which no registry serves: only the value that is used.
 */
public enum ResultType {
    FULL
}
