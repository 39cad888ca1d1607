package com.landetia.fire.cloud.shared.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for marking a parameter that contains data extracted from the JSON document,
 * matching the property name provided by this annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface JsonArg {
    /**
     * Gets the name of a JSON body property.
     *
     * @return Property name.
     */
    String value();

    /**
     * Gets the name of the property in nested form: parent.child. If the property is at the top
     * level of JSON document, the same mechanism can be use as in {@link #value()}.
     *
     * @return Fully qualified name of the property in the JSON document.
     */
    String property() default "";

    /**
     * Flag, indicating if the body value must be present in JSON document.
     *
     * @return Flag {@code true} or {@code false}.
     */
    boolean required() default true;
}
