package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.VivoAdError;

/**
 * Stand-in for vivo's ad SDK (com.vivo.mobilead), which no registry serves.
 */
public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onRewardVerify();

    void onAdClose();
}
