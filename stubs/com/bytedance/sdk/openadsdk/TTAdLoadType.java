package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 */
public enum TTAdLoadType {
    LOAD
}
