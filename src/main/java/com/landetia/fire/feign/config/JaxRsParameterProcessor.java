package com.landetia.fire.feign.config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;

import org.springframework.cloud.openfeign.AnnotatedParameterProcessor;

/**
 * Parameter processor for one JAX-RS annotation: the action puts the parameter into the request,
 * or does nothing to leave it out. Either way the parameter is no request body.
 */
class JaxRsParameterProcessor<A extends Annotation> implements AnnotatedParameterProcessor {
    private final Class<A> annotationType;
    private final BiConsumer<AnnotatedParameterContext, A> action;

    JaxRsParameterProcessor(Class<A> annotationType, BiConsumer<AnnotatedParameterContext, A> action) {
        this.annotationType = annotationType;
        this.action = action;
    }

    @Override
    public Class<? extends Annotation> getAnnotationType() {
        return annotationType;
    }

    @Override
    public boolean processArgument(AnnotatedParameterContext context, Annotation annotation, Method method) {
        action.accept(context, annotationType.cast(annotation));
        return true;
    }
}
