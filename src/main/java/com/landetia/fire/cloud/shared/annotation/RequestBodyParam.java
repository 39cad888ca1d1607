package com.landetia.fire.cloud.shared.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Parameter to be injected with incoming JSON document matching the param name, or string value of
 * that JSON document.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface RequestBodyParam {
    /**
     * Default parameter taken from JSON document.
     *
     * @return Empty string or default name of the class parameter.
     */
    String value() default "";

    /**
     * Flag, indicating if the body value must be present in JSON document.
     *
     * @return Flag {@code true} or {@code false}.
     */
    boolean required() default true;
}
