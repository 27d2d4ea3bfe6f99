/*
 * Collects test results streamed over several packets into static lists shared by all callers, and
 * reports support flags. Packets of type 0x03 and 0x04 accumulate, and a 0x02 packet whose second
 * byte is 0x02 returns a snapshot. clearResults resets the lists between runs.
 */
package app.ble.parse;

import com.caltenex.ble.conn.bean.CRPSupportTestInfo;
import com.caltenex.ble.conn.bean.CRPTestResultInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class TestResultParser {
    private static List<Boolean> results = new ArrayList<>();
    private static List<byte[]> rawResults = new ArrayList<>();

    /**
     * Every byte after the first becomes a flag that is true only when it equals 1.
     */
    public static CRPSupportTestInfo parseSupportTest(byte[] value, byte[] rawValue) {
        List<Boolean> supportTypeList = new ArrayList<>();
        if (1 < value.length) {
            for (int i = 1; i < value.length; i++) {
                supportTypeList.add(value[i] == 1);
            }
        }

        return new CRPSupportTestInfo(supportTypeList, rawValue);
    }

    public static void clearResults() {
        results.clear();
        rawResults.clear();
    }

    /**
     * value needs at least one byte, or two for type 0x02, or the array access throws.
     */
    public static CRPTestResultInfo parseTestResult(byte[] value, byte[] rawValue) {
        switch (value[0]) {
            case 0x03:
                for (int i = 1; i < value.length; i++) {
                    results.add(value[i] == 1);
                }
                // falls through: the raw packet is kept as well
            case 0x04:
                rawResults.add(rawValue);
                break;
            // Returns copies of the accumulated lists, so a later clearResults leaves the
            // returned info intact.
            case 0x02:
                if (value[1] == 0x02) {
                    return new CRPTestResultInfo(new ArrayList<>(results), new ArrayList<>(rawResults));
                }
                break;
            default:
                break;
        }

        return null;
    }
}
