/*
 * Declares an empty interface with no methods, which DefaultAltService implements.
 */
package com.melnodex.video.services.alt;

public interface AltService {
}
