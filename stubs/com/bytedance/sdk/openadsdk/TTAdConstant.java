package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 */
public class TTAdConstant {

    public enum RitScenes {
        GAME_GIFT_BONUS, CUSTOMIZE_SCENES
    }
}
