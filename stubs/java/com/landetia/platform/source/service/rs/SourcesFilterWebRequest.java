package com.landetia.platform.source.service.rs;

import lombok.Data;

/**
 * Stand-in for the maker's query of a source list, which no registry serves: the name to filter
 * on.
 */
@Data
public class SourcesFilterWebRequest {
    private String name;
}
