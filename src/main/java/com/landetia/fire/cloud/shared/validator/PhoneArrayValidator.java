package com.landetia.fire.cloud.shared.validator;

import com.landetia.fire.cloud.shared.annotation.PhoneArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Validates every entry of a String[] against phoneRegex; one bad entry fails the whole array.
 */
public class PhoneArrayValidator implements ConstraintValidator<PhoneArray, String[]> {

    /**
     * Phone number: Optional + at the beginning, digits, spaces, hyphens, parentheses
     */
    public static final String phoneRegex = "\\+?[\\(\\)0-9 -]{9,25}$";
    private static Pattern pattern;

    @Override
    public void initialize(final PhoneArray constraintAnnotation) {
        pattern = Pattern.compile(phoneRegex);
    }

    @Override
    public boolean isValid(final String[] value, final ConstraintValidatorContext context) {
        // Null and empty arrays are rejected, so the constraint also requires at least one number.
        if (value == null || value.length == 0) {
            return false;
        }
        for (String phone: value){
            // matches() must fit the whole string: an optional leading +, then 9 to 25 digits,
            // spaces, hyphens or parentheses. "+358 (9) 123-4567" passes with 16 after the plus. A null
            // entry is matched as an empty string, so it fails.
            final Matcher matcher = pattern.matcher(phone == null ? "" : phone);
            if( ! matcher.matches()) {
                return false;
            }
        }

        return true;
    }
}
