package com.velroto.superyellowpage;

/**
 * Authentication
 */
public interface AuthenticationApi {
}
