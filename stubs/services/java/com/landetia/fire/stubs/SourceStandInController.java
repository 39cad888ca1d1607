package com.landetia.fire.stubs;

import com.landetia.platform.rs.ResultType;
import com.landetia.platform.source.service.api.Source;
import com.landetia.platform.source.service.api.SourceFilter;
import com.landetia.platform.source.service.rs.SourcesFilterWebRequest;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for source-service, on the paths of SourceFeignService: sources are kept in memory, POST
 * assigns an id and PUT takes the path's. An unknown id gives 404.
 */
@RestController
@RequestMapping(value = "/focus-source/api/v1/source", produces = "application/json")
public class SourceStandInController {
    private final Map<String, Source> sources = new ConcurrentHashMap<>();

    @PostMapping
    public Source registerSource(@RequestBody Source source) {
        return registerSource(UUID.randomUUID().toString(), source);
    }

    @PutMapping("/{id}")
    public Source registerSource(@PathVariable String id, @RequestBody Source source) {
        source.setId(id);
        sources.put(id, source);
        return source;
    }

    @GetMapping("/{id}")
    public ResponseEntity<Source> getSource(@PathVariable String id) {
        return part(id, Function.identity());
    }

    @GetMapping
    public List<Source> getSources(SourcesFilterWebRequest filter) {
        return named(filter.getName());
    }

    @GetMapping("/{id}/customData")
    public ResponseEntity<Map<String, Object>> getCustomData(@PathVariable String id) {
        return part(id, Source::getCustomData);
    }

    @GetMapping("/{id}/metadata")
    public ResponseEntity<Map<String, Object>> getMetadata(@PathVariable String id) {
        return part(id, Source::getMetadata);
    }

    /**
     * FULL, the only result type, gives the whole sources.
     */
    @PostMapping("/filters")
    public List<Source> postSourceFilter(@RequestBody SourceFilter filter,
            @RequestParam(defaultValue = "FULL") ResultType resultType) {
        return named(filter.getName());
    }

    /**
     * @return Sources of the given name, or all sources for a null name.
     */
    private List<Source> named(String name) {
        return sources.values().stream().filter(source -> name == null || name.equals(source.getName()))
                .collect(Collectors.toList());
    }

    /**
     * @return The part of the source with the given id, or 404 for an unknown id.
     */
    private <T> ResponseEntity<T> part(String id, Function<Source, T> part) {
        Source source = sources.get(id);
        return source == null ? ResponseEntity.notFound().build() : ResponseEntity.ok(part.apply(source));
    }
}
