package com.vivo.mobilead.unified;

/**
 * Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves.
 * The stand-in serves every position alike, so the params keep none of their settings.
 */
public class AdParams {

    public static class Builder {

        public Builder(String positionId) {
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
