package com.landetia.platform.source.service.api;

import lombok.Data;

/**
 * Stand-in for the maker's source filter, which no registry serves: the name to filter on.
 */
@Data
public class SourceFilter {
    private String name;
}
