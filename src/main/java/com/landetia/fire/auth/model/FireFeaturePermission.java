/*
 * Lists the feature permissions as enum constants; reordering them changes their ordinals and any
 * use of ordinal().
 */
package com.landetia.fire.auth.model;

public enum FireFeaturePermission {
    CURSOR_TOOL,
    LIVE_PRODUCTS,
    MULTIPLE_PRODUCTS,
    RULER_TOOL,
    TRACKING_TOOL,
    CROSS_SECTION_TOOL,
    ANIMATED_WMS,
    NOWCAST,
    EVENTS_AND_ALERTING,
    SAVED_VIEWS,
    IMAGE_EXPORT,
    PRECONFIGURED_PRODUCT,
    WARNINGS,
    LIGHTNING_TIME_SPAN,
    LIGHTNING_NETWORK_HEALTH
}
