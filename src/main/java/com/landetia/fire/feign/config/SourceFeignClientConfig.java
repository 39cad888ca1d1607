package com.landetia.fire.feign.config;

import feign.RequestTemplate;
import feign.Util;
import feign.codec.Decoder;

import javax.ws.rs.BeanParam;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;

import org.springframework.cloud.openfeign.AnnotatedParameterProcessor;
import org.springframework.context.annotation.Bean;

/**
 * Client configuration of SourceServiceClient, whose interface takes JAX-RS parameters and returns
 * JAX-RS responses. Not a @Configuration, so its beans reach only the client that names it.
 */
public class SourceFeignClientConfig {

    @Bean
    public AnnotatedParameterProcessor pathParamProcessor() {
        return new JaxRsParameterProcessor<>(PathParam.class, (context, pathParam) -> context.setParameterName(pathParam.value()));
    }

    @Bean
    public AnnotatedParameterProcessor queryParamProcessor() {
        return new JaxRsParameterProcessor<>(QueryParam.class, (context, queryParam) -> {
            String name = queryParam.value();
            context.setParameterName(name);
            RequestTemplate template = context.getMethodMetadata().template();
            template.query(name, context.setTemplateParameter(name, template.queries().get(name)));
        });
    }

    /**
     * The fields of a bean parameter are sent as query parameters.
     */
    @Bean
    public AnnotatedParameterProcessor beanParamProcessor() {
        return new JaxRsParameterProcessor<>(BeanParam.class, (context, beanParam) -> context.getMethodMetadata().queryMapIndex(context.getParameterIndex()));
    }

    /**
     * Suspended and Context parameters belong to the service side and are left out of the request.
     */
    @Bean
    public AnnotatedParameterProcessor suspendedProcessor() {
        return new JaxRsParameterProcessor<>(Suspended.class, (context, suspended) -> { });
    }

    @Bean
    public AnnotatedParameterProcessor contextProcessor() {
        return new JaxRsParameterProcessor<>(Context.class, (context, contextAnnotation) -> { });
    }

    /**
     * Decodes a service response into a JAX-RS Response with its status and, as a String, its body.
     */
    @Bean
    public Decoder responseDecoder() {
        return (response, type) -> Response.status(response.status())
                .entity(response.body() == null ? null : Util.toString(response.body().asReader(response.charset())))
                .build();
    }
}
