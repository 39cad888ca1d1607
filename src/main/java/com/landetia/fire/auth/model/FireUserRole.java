/*
 * User roles, each paired with the lowercase string that stands for it in stored data.
 */
package com.landetia.fire.auth.model;

public enum FireUserRole {
    USER("user"),
    POWERUSER("poweruser"),
    FOCUSRADAR("focus-radar"),
    FOCUSLIGHTNING("focus-lightning"),
    ADMINISTRATOR("administrator"),
    KIOSK("kiosk");

    private final String databaseValue;

    private FireUserRole(String databaseValue) {
        this.databaseValue = databaseValue;
    }

    public String databaseValue() {
        return databaseValue;
    }

    /**
     * Scans roles in declaration order with a case-insensitive match, so "Focus-Radar" gives
     * FOCUSRADAR; null or unknown text throws IllegalArgumentException.
     */
    public static FireUserRole fromString(String text) {
        for (FireUserRole fireUserRole : FireUserRole.values()) {
            if (fireUserRole.databaseValue.equalsIgnoreCase(text)) {
                return fireUserRole;
            }
        }
        throw new IllegalArgumentException("No FireUserRole with database value: " + text);
    }
}
