/*
 * Declares the source endpoints that SourceServiceClient inherits. Paths come from Spring mapping
 * annotations while parameters carry JAX-RS annotations, and most methods return a raw JAX-RS
 * Response that the caller must read for status and entity. The client sets decode404, so 404
 * replies are passed to the decoder rather than raised as errors.
 */
package com.landetia.fire.feign.service;

import com.landetia.platform.rs.ResultType;
import com.landetia.platform.source.service.api.Source;
import com.landetia.platform.source.service.api.SourceFilter;
import com.landetia.platform.source.service.rs.SourcesFilterWebRequest;

import javax.ws.rs.BeanParam;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;

/**
 * Feign service interface declaration for the Source Service REST API.
 */
public interface SourceFeignService {

    /**
     * The two registerSource overloads differ by verb: POST with no id, PUT with the id in the
     * path.
     */
    @PostMapping(value = "/focus-source/api/v1/source", produces = MediaType.APPLICATION_JSON)
    Response registerSource(final Source source);

    @PutMapping(value = "/focus-source/api/v1/source/{id}", produces = MediaType.APPLICATION_JSON)
    Response registerSource(@PathParam("id") final String id, final Source source);

    @GetMapping(value = "/focus-source/api/v1/source/{id}", produces = MediaType.APPLICATION_JSON)
    Response getSource(@PathParam("id") final String id);

    /**
     * Filter fields are gathered from the SourcesFilterWebRequest bean.
     */
    @GetMapping(value = "/focus-source/api/v1/source", produces = MediaType.APPLICATION_JSON)
    Response getSources(@BeanParam final SourcesFilterWebRequest filter);

    @GetMapping(value = "/focus-source/api/v1/source/{id}/customData", produces = MediaType.APPLICATION_JSON)
    Response getCustomData(@PathParam("id") final String id);

    @GetMapping(value = "/focus-source/api/v1/source/{id}/metadata", produces = MediaType.APPLICATION_JSON)
    Response getMetadata(@PathParam("id") final String id);

    /**
     * Returns nothing to the caller. The resultType query parameter defaults to FULL when absent,
     * and the AsyncResponse and UriInfo parameters are marked with Suspended and Context.
     */
    @PostMapping(value = "/focus-source/api/v1/source/filters", produces = MediaType.APPLICATION_JSON)
    void postSourceFilter(final SourceFilter filter,
                          @DefaultValue("FULL") @QueryParam("resultType") final ResultType resultType,
                          @Suspended final AsyncResponse asyncResponse,
                          @Context final UriInfo uriInfo);
}
