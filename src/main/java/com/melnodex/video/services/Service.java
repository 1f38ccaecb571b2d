/*
 * Declares an empty interface with no methods, which DefaultService implements.
 */
package com.melnodex.video.services;

public interface Service {
}
