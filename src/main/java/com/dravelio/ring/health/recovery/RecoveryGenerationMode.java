package com.dravelio.ring.health.recovery;

/**
 * How the recovery report is produced for the bound ring: not at all (hidden), requested
 * automatically once the day's data is synced, on the user's request, or automatically after
 * exertion. RecoveryModeUtils maps device settings to one of these.
 */
public enum RecoveryGenerationMode {
    /**
     * No report is generated for this ring.
     */
    HIDDEN,
    NORMAL_AUTO,
    NORMAL_MANUAL,
    EXERTION_AUTO
}
