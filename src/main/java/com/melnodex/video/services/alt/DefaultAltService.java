/*
 * Implements the empty AltService interface and adds no state or behavior.
 */
package com.melnodex.video.services.alt;

public class DefaultAltService implements AltService {
}
