package core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravelio.ring.R;

/**
 * The bound ring's name, address and picture as the settings header shows them, and the firmware
 * version it reported since the app started.
 */
public class BoundDevice {

    private final String name;
    private final String address;
    private final String screenshot;
    /**
     * Null until setVersion is called.
     */
    private String version;

    /**
     * Name, address and picture are fixed. DeviceManager builds a new object for a different ring.
     */
    public BoundDevice(String name, String address, String screenshot) {
        this.name = name;
        this.address = address;
        this.screenshot = screenshot;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Address of the ring's picture, or null when its band configuration has none.
     */
    public String getScreenshot() {
        return screenshot;
    }

    /**
     * Loads the picture into the view; the plain device picture stands while it loads or when
     * there is none.
     */
    public void showScreenshot(ImageView imageView, String screenshot) {
        Glide.with(imageView)
                .load(screenshot)
                .placeholder(R.drawable.bg_device_image)
                .error(R.drawable.bg_device_image)
                .into(imageView);
    }

    /**
     * Kept in memory only: the stored version is compared with the reported one before it is
     * replaced.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
