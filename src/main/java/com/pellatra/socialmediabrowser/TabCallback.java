package com.pellatra.socialmediabrowser;

/**
 * Listener that a WebTab reports to.
 */
public interface TabCallback {
}
