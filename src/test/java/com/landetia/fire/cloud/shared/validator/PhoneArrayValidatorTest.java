/*
 * Runs the PhoneArray constraint through the default Bean Validation validator on a small holder
 * class. Acceptable numbers give no violation, and every rejected case gives exactly one violation
 * for the whole field.
 */
package com.landetia.fire.cloud.shared.validator;

import static org.assertj.core.api.Assertions.assertThat;

import com.landetia.fire.cloud.shared.annotation.PhoneArray;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class PhoneArrayValidatorTest {
    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Holder whose only field carries the constraint; the varargs constructor allows an empty or
     * null array.
     */
    static class Recipients {
        @PhoneArray
        String[] smsTo;

        Recipients(String... smsTo) {
            this.smsTo = smsTo;
        }
    }

    @Test
    void acceptsGoodNumbers() {
        assertThat(validator.validate(new Recipients("+358 (9) 123-4567", "0401234567"))).isEmpty();
    }

    @Test
    void rejectsABadNumberAnEmptyOrAMissingArray() {
        // One bad element among good ones gives a single violation for the array, not one per
        // element.
        assertThat(validator.validate(new Recipients("+358 (9) 123-4567", "12345"))).hasSize(1);
        assertThat(validator.validate(new Recipients("call me"))).hasSize(1);
        // An empty array and a null field each count as one violation, so the constraint also
        // requires at least one number.
        assertThat(validator.validate(new Recipients())).hasSize(1);
        assertThat(validator.validate(new Recipients((String[]) null))).hasSize(1);
    }
}
