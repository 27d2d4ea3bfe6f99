package startup;

import com.dravelio.ring.RingApplication;

import app.util.AppContextHolder;

/**
 * Start-up work the application runs once, after its context is set: hands that context to the
 * ring SDK's context holder, which the SDK's preferences and OTA code read.
 */
public class StartupTask implements Runnable {

    @Override
    public void run() {
        AppContextHolder.setContext(RingApplication.getAppContext());
    }
}
