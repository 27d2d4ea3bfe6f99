/*
 * Maps device settings to a RecoveryGenerationMode and sorts modes into groups.
 * resolveGenerationMode checks the manual flag before the auto flag, so settings with both flags
 * set give NORMAL_MANUAL. Null settings, or settings with neither flag, give HIDDEN. The other
 * methods are pure checks on a mode value.
 */
package com.dravelio.ring.health.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import device.DeviceSettings;

public abstract class RecoveryModeUtils {

    public static RecoveryGenerationMode resolveGenerationMode(@Nullable DeviceSettings settings) {
        if (settings == null) {
            return RecoveryGenerationMode.HIDDEN;
        }

        if (settings.isRecoveryManual()) {
            return RecoveryGenerationMode.NORMAL_MANUAL;
        }

        if (settings.isRecoveryAuto()) {
            return RecoveryGenerationMode.NORMAL_AUTO;
        }

        return RecoveryGenerationMode.HIDDEN;
    }

    public static boolean isVisible(@NonNull RecoveryGenerationMode mode) {
        return mode != RecoveryGenerationMode.HIDDEN;
    }

    /**
     * EXERTION_AUTO counts as auto here, although resolveGenerationMode never returns it.
     */
    public static boolean isAutoMode(@NonNull RecoveryGenerationMode mode) {
        return mode == RecoveryGenerationMode.EXERTION_AUTO
                || mode == RecoveryGenerationMode.NORMAL_AUTO;
    }

    public static boolean isManualMode(@NonNull RecoveryGenerationMode mode) {
        return mode == RecoveryGenerationMode.NORMAL_MANUAL;
    }

    /**
     * EXERTION_AUTO is left out, so only the two NORMAL modes match.
     */
    public static boolean isNormalMode(@NonNull RecoveryGenerationMode mode) {
        return mode == RecoveryGenerationMode.NORMAL_AUTO
                || mode == RecoveryGenerationMode.NORMAL_MANUAL;
    }
}
