/*
 * Stream callback that returns each incoming chunk unchanged.
 */
package recording;

public class PassThroughStream implements RecordingStreamCallback {
    @Override
    public byte[] onRecordingStream(byte[] value) {
        return value;
    }
}
