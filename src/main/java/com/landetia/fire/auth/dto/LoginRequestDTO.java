/*
 * Carries the username and password that the auth client's login call sends as its JSON body; a
 * new instance holds null in both fields until its setters run.
 */
package com.landetia.fire.auth.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.NonNull;

/**
 * Unknown JSON fields are ignored. Both setters throw NullPointerException on null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginRequestDTO {
    @NonNull
    private String username;
    @NonNull
    private String password;

    @NonNull
    public String getUsername() {
        return username;
    }

    public void setUsername(@NonNull String username) {
        this.username = username;
    }

    @NonNull
    public String getPassword() {
        return password;
    }

    public void setPassword(@NonNull String password) {
        this.password = password;
    }
}
