/*
 * Callback that takes one recording-stream chunk and returns bytes.
 */
package recording;

public interface RecordingStreamCallback {
    byte[] onRecordingStream(byte[] value);
}
