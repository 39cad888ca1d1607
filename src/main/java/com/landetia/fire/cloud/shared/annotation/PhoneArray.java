package com.landetia.fire.cloud.shared.annotation;

import com.landetia.fire.cloud.shared.validator.PhoneArrayValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Constraint for a String[] of phone numbers, checked by {@link PhoneArrayValidator}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Constraint(validatedBy = PhoneArrayValidator.class)
public @interface PhoneArray {
    /**
     * Gets the message of a failed check.
     *
     * @return Message.
     */
    String message() default "Invalid phone number array";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
