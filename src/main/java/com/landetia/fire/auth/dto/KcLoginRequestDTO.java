/*
 * Login request that adds a grant type to the inherited login fields; unknown JSON properties are
 * ignored when Jackson reads it.
 */
package com.landetia.fire.auth.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.NonNull;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KcLoginRequestDTO extends LoginRequestDTO {
    @NonNull
    private String grantType;

    @NonNull
    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(@NonNull String grantType) {
        this.grantType = grantType;
    }
}
