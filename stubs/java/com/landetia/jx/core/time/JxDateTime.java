package com.landetia.jx.core.time;

import java.time.Instant;

/**
 * Stand-in for the maker's date-time class, which no registry serves: an instant that prints as
 * ISO-8601.
 */
public final class JxDateTime {
    private final Instant instant;

    public JxDateTime(Instant instant) {
        this.instant = instant;
    }

    @Override
    public String toString() {
        return instant.toString();
    }
}
