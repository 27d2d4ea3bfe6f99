package callback;

import com.caltenex.ble.ai.CRPRecoveryInfo;

/**
 * Answer of CRPRecoveryManager.getRecovery: the day's recovery report, or null when none could be
 * generated.
 */
public interface RecoveryCallback {
    void onResult(CRPRecoveryInfo info);
}
