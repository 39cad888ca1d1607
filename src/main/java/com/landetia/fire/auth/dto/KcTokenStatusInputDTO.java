/*
 * Input pairing a token with an application name for a token status request; unknown JSON
 * properties are ignored on reading.
 */
package com.landetia.fire.auth.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.NonNull;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KcTokenStatusInputDTO {

    @NonNull
    private String token;
    @NonNull
    private String applicationName;

    @NonNull
    public String getToken() {
        return token;
    }

    public void setToken(@NonNull String token) {
        this.token = token;
    }

    @NonNull
    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(@NonNull String applicationName) {
        this.applicationName = applicationName;
    }
}
