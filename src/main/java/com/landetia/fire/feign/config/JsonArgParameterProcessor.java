package com.landetia.fire.feign.config;

import com.landetia.fire.cloud.shared.annotation.JsonArg;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.springframework.cloud.openfeign.AnnotatedParameterProcessor;

/**
 * Sends a {@link JsonArg} parameter as a property of the JSON request body, under the name that
 * JsonPathArgumentResolver picks on the service side.
 */
class JsonArgParameterProcessor implements AnnotatedParameterProcessor {

    @Override
    public Class<? extends Annotation> getAnnotationType() {
        return JsonArg.class;
    }

    /**
     * The parameter becomes a form parameter, which Feign hands to the encoder as one map, written
     * as a JSON object. Returns false, because the contract would otherwise add its converting
     * expander, which joins an array into one string.
     */
    @Override
    public boolean processArgument(AnnotatedParameterContext context, Annotation annotation, Method method) {
        JsonArg jsonArg = (JsonArg) annotation;
        String name = jsonArg.property().trim().length() == 0 ? jsonArg.value() : jsonArg.property();
        context.setParameterName(name);
        context.getMethodMetadata().formParams().add(name);
        return false;
    }
}
