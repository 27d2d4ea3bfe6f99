package packet;

/**
 * Told the packet length the ring accepts during a firmware transfer.
 */
public interface PackageLengthListener {
    void onPackageLength(int packageLength);
}
