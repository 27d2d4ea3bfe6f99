/*
 * Registers a camera with camera2 and grants the camera and storage permissions. It then opens the
 * gesture camera from the connected mine tab and follows the ring's shutter mode and the
 * countdown. setUp swaps the computation scheduler for a TestScheduler, so the countdown moves
 * only when the test triggers or advances that clock. Traffic to and from the ring still runs
 * through phone.idle().
 */
package com.dravelio.ring.user.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.temperature.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.ring.RingFrame;

import static com.dravelio.ring.user.UserItemModel.SettingType.GESTURE_CAMERA;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gesture camera: the ring in shutter mode while the screen is open, its touch taking the
 * photo after the countdown, through CameraX on a camera2 back camera the phone has.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureCameraActivityTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /** The HAL's formats of JPEG and of a preview stream, as camera2 keeps them. */
    private static final int BLOB = 0x21;
    private static final int IMPLEMENTATION_DEFINED = 0x22;

    /**
     * Shared by every task the screen schedules on the computation scheduler, so triggerActions
     * and advanceTimeBy decide when those tasks run.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // The handler hands back the same clock whatever scheduler is asked for, so all
        // computation work lands on it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    /** The phone's back camera, as camera2 describes it. */
    private static void backCamera() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(back);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        // Each of the three sizes is offered in the JPEG, preview and YUV_420_888 formats, so
        // every output the screen may bind has sizes to choose from.
        for (Size size : new Size[]{new Size(320, 240), new Size(640, 480), new Size(1920, 1080)}) {
            streams.addOutputSize(BLOB, size).addOutputSize(IMPLEMENTATION_DEFINED, size)
                    .addOutputSize(ImageFormat.YUV_420_888, size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Registered as camera "0" with the CameraManager before the screen starts, so CameraX can
        // find it during setup.
        shadowOf(cameras).addCamera("0", back);
    }

    /** The ring's shutter mode as the app last set it (1,23): 1 on, 0 off. */
    private int shutter() {
        // Returns the first value of the last (1,23) frame the ring received. It throws if no such
        // frame has arrived yet.
        List<RingFrame> frames = phone.ring.frames(1, 23);
        return frames.get(frames.size() - 1).at(0);
    }

    @Test
    public void theRingTakesThePhotoWhileTheScreenIsOpen() throws Exception {
        backCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceStore.getInstance().putBoolean("gesture_camera_first_enter", false);
        MineTab tab = MineTab.connected(phone);
        // The row tap only yields the intent; the screen itself is built from it just below.
        Intent open = tab.tap(GESTURE_CAMERA);
        assertEquals(GestureCameraActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<GestureCameraActivity> camera = Robolectric.buildActivity(GestureCameraActivity.class, open).setup();
        // CameraX starts on its own threads; the screen binds the camera once it has.
        ProcessCameraProvider.getInstance(camera.get()).get(10, TimeUnit.SECONDS);
        // Once the camera is bound, the screen's shutter-mode command reaches the ring as 1.
        phone.idle();
        assertEquals(1, shutter());

        // A (3,23) frame from the ring starts the countdown. phone.idle() delivers the frame, then
        // triggerActions runs whatever it scheduled at the current virtual time, which shows 3.
        phone.ring.sendFrame(3, 23);
        phone.idle();
        clock.triggerActions();
        TextView countdown = camera.get().findViewById(R.id.tv_camera_count_down);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("3", countdown.getText().toString());
        // Three virtual seconds run the countdown to its end and hide the text.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        phone.idle();
        assertEquals(View.GONE, countdown.getVisibility());

        // Pausing and stopping the screen must set the ring's shutter mode back to 0.
        camera.pause().stop();
        phone.idle();
        assertEquals(0, shutter());
    }
}
