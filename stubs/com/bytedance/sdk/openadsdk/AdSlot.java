package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
 * The stand-in serves every slot alike, so a slot keeps none of its settings.
 */
public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
