package com.landetia.platform.source.service.api;

import java.util.Map;

import lombok.Data;

/**
 * Stand-in for the maker's source, which no registry serves: an id, a name, and its custom data and
 * metadata.
 */
@Data
public class Source {
    private String id;
    private String name;
    private Map<String, Object> customData;
    private Map<String, Object> metadata;
}
