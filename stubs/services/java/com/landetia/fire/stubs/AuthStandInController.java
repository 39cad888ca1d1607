/*
 * Keeps two in-memory maps: access tokens to their user and expiry, and refresh tokens to their
 * user. Login and refresh fill them through issue and payload, and the status calls read them
 * through find, which treats an expired entry as absent but does not remove it. The plain-token
 * calls strip a Bearer prefix through bare, while the Keycloak calls look the token up as given.
 * Refreshing a plain token removes the old one, but a Keycloak refresh leaves the old access token
 * valid until it expires.
 */
package com.landetia.fire.stubs;

import com.landetia.fire.auth.dto.KcLoginRequestDTO;
import com.landetia.fire.auth.dto.KcTokenStatusInputDTO;
import com.landetia.fire.auth.dto.LoginRequestDTO;
import com.landetia.fire.auth.model.KeycloakLoginPayload;
import com.landetia.fire.auth.model.KeycloakTokenStatus;
import com.landetia.fire.cloud.shared.dto.value.BooleanValueDTO;
import com.landetia.fire.cloud.shared.dto.value.StringValueDTO;
import com.landetia.fire.feign.service.AuthFeignService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for authentication-service, a sign-in service that is not rebuilt here. It issues a
 * token for a login with a non-empty user name and password and knows it, in memory, for an hour
 * or until logout. Every user has the role "user".
 */
@RestController
public class AuthStandInController implements AuthFeignService {
    private static final long TOKEN_LIFETIME_MILLIS = 3_600_000;
    private static final String BEARER = "Bearer ";

    private record Issued(String user, Date expires) { }

    private final Map<String, Issued> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    @Override
    public ResponseEntity<StringValueDTO> login(LoginRequestDTO loginRequest) {
        if (!hasCredentials(loginRequest)) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        return ResponseEntity.ok(StringValueDTO.builder().value(issue(loginRequest.getUsername())).build());
    }

    @Override
    public ResponseEntity<BooleanValueDTO> logout(String token) {
        return ResponseEntity.ok(BooleanValueDTO.factory(tokens.remove(bare(token)) != null));
    }

    @Override
    public ResponseEntity<BooleanValueDTO> isValidToken(String token) {
        return ResponseEntity.ok(BooleanValueDTO.factory(find(bare(token)) != null));
    }

    @Override
    public ResponseEntity<StringValueDTO> refreshToken(String token) {
        String bareToken = bare(token);
        Issued issued = find(bareToken);
        if (issued == null) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        tokens.remove(bareToken);
        return ResponseEntity.ok(StringValueDTO.builder().value(issue(issued.user())).build());
    }

    @Override
    public ResponseEntity<KeycloakLoginPayload> keycloakToken(KcLoginRequestDTO loginRequest) {
        if (!hasCredentials(loginRequest)) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        return ResponseEntity.ok(payload(loginRequest.getUsername()));
    }

    @Override
    public ResponseEntity<KeycloakTokenStatus> keycloakTokenStatus(KcTokenStatusInputDTO tokenStatusInput) {
        Issued issued = find(tokenStatusInput.getToken());
        if (issued == null) {
            return ResponseEntity.ok(KeycloakTokenStatus.builder().active(false).build());
        }
        return ResponseEntity.ok(KeycloakTokenStatus.builder().active(true).user(issued.user())
                .roles(List.of("user")).expiresAt(issued.expires()).build());
    }

    /**
     * Takes a refresh token, which can be used once.
     */
    @Override
    public ResponseEntity<KeycloakLoginPayload> keycloakTokenRefresh(KcTokenStatusInputDTO tokenStatusInput) {
        String user = refreshTokens.remove(tokenStatusInput.getToken());
        if (user == null) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        return ResponseEntity.ok(payload(user));
    }

    @Override
    public ResponseEntity<StringValueDTO> keycloakTokenDelete(KcTokenStatusInputDTO tokenStatusInput) {
        if (tokens.remove(tokenStatusInput.getToken()) == null) {
            return ResponseEntity.status(HttpStatus.NOT_FOUND).build();
        }
        return ResponseEntity.ok(StringValueDTO.builder().value("deleted").build());
    }

    private static boolean hasCredentials(LoginRequestDTO loginRequest) {
        return StringUtils.hasLength(loginRequest.getUsername()) && StringUtils.hasLength(loginRequest.getPassword());
    }

    private String issue(String user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Issued(user, new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS)));
        return token;
    }

    private KeycloakLoginPayload payload(String user) {
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, user);
        return KeycloakLoginPayload.builder().accessToken(issue(user)).refreshToken(refreshToken).build();
    }

    /**
     * @return The token's issue, or null for a token that was not issued or has expired.
     */
    private Issued find(String token) {
        Issued issued = tokens.get(token);
        return issued == null || issued.expires().before(new Date()) ? null : issued;
    }

    /**
     * The token of an Authorization header, with or without the Bearer prefix.
     */
    private static String bare(String authorization) {
        return authorization.startsWith(BEARER) ? authorization.substring(BEARER.length()) : authorization;
    }
}
