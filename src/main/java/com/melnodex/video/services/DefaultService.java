/*
 * Implements the empty Service interface and adds no state or behavior.
 */
package com.melnodex.video.services;

public class DefaultService implements Service {
}
