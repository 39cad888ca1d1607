package com.landetia.fire.auth.service;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams}.
 * <p>Use the builder to create immutable instances:
 * {@code ImmutableAccessTokenRequestParams.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams",
    generator = "Immutables")
@Immutable
@CheckReturnValue
final class ImmutableAccessTokenRequestParams
    implements AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams {
  private final String token;
  private final String applicationName;

  private ImmutableAccessTokenRequestParams(String token, String applicationName) {
    this.token = token;
    this.applicationName = applicationName;
  }

  /**
   * Get the access token from Keycloak.
   * @return Access token value.
   */
  @JsonProperty("token")
  @Override
  public String token() {
    return token;
  }

  /**
   * Get the application scope/name.
   * @return Application scope name.
   */
  @JsonProperty("applicationName")
  @Override
  public String applicationName() {
    return applicationName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams#token() token} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessTokenRequestParams withToken(String value) {
    String newValue = Objects.requireNonNull(value, "token");
    if (this.token.equals(newValue)) return this;
    return new ImmutableAccessTokenRequestParams(newValue, this.applicationName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams#applicationName() applicationName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for applicationName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessTokenRequestParams withApplicationName(String value) {
    String newValue = Objects.requireNonNull(value, "applicationName");
    if (this.applicationName.equals(newValue)) return this;
    return new ImmutableAccessTokenRequestParams(this.token, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAccessTokenRequestParams} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAccessTokenRequestParams
        && equalTo((ImmutableAccessTokenRequestParams) another);
  }

  private boolean equalTo(ImmutableAccessTokenRequestParams another) {
    return token.equals(another.token)
        && applicationName.equals(another.applicationName);
  }

  /**
   * Computes a hash code from attributes: {@code token}, {@code applicationName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + token.hashCode();
    h += (h << 5) + applicationName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AccessTokenRequestParams} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AccessTokenRequestParams")
        .omitNullValues()
        .add("token", token)
        .add("applicationName", applicationName)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams", generator = "Immutables")
  static final class Json implements AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams {
    @Nullable String token;
    @Nullable String applicationName;
    @JsonProperty("token")
    public void setToken(String token) {
      this.token = token;
    }
    @JsonProperty("applicationName")
    public void setApplicationName(String applicationName) {
      this.applicationName = applicationName;
    }
    @Override
    public String token() { throw new UnsupportedOperationException(); }
    @Override
    public String applicationName() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAccessTokenRequestParams fromJson(Json json) {
    Builder builder = ImmutableAccessTokenRequestParams.builder();
    if (json.token != null) {
      builder.token(json.token);
    }
    if (json.applicationName != null) {
      builder.applicationName(json.applicationName);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AccessTokenRequestParams instance
   */
  public static ImmutableAccessTokenRequestParams copyOf(AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams instance) {
    if (instance instanceof ImmutableAccessTokenRequestParams) {
      return (ImmutableAccessTokenRequestParams) instance;
    }
    return ImmutableAccessTokenRequestParams.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAccessTokenRequestParams ImmutableAccessTokenRequestParams}.
   * @return A new ImmutableAccessTokenRequestParams builder
   */
  public static ImmutableAccessTokenRequestParams.Builder builder() {
    return new ImmutableAccessTokenRequestParams.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAccessTokenRequestParams ImmutableAccessTokenRequestParams}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TOKEN = 0x1L;
    private static final long INIT_BIT_APPLICATION_NAME = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String token;
    private @Nullable String applicationName;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AccessTokenRequestParams} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams instance) {
      Objects.requireNonNull(instance, "instance");
      token(instance.token());
      applicationName(instance.applicationName());
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams#token() token} attribute.
     * @param token The value for token 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("token")
    @CanIgnoreReturnValue
    public final Builder token(String token) {
      this.token = Objects.requireNonNull(token, "token");
      initBits &= ~INIT_BIT_TOKEN;
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTokenAuthenticationServiceImpl.AccessTokenRequestParams#applicationName() applicationName} attribute.
     * @param applicationName The value for applicationName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("applicationName")
    @CanIgnoreReturnValue
    public final Builder applicationName(String applicationName) {
      this.applicationName = Objects.requireNonNull(applicationName, "applicationName");
      initBits &= ~INIT_BIT_APPLICATION_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAccessTokenRequestParams ImmutableAccessTokenRequestParams}.
     * @return An immutable instance of AccessTokenRequestParams
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAccessTokenRequestParams build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAccessTokenRequestParams(token, applicationName);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TOKEN) != 0) attributes.add("token");
      if ((initBits & INIT_BIT_APPLICATION_NAME) != 0) attributes.add("applicationName");
      return "Cannot build AccessTokenRequestParams, some of required attributes are not set " + attributes;
    }
  }
}
