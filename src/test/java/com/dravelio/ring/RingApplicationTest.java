package com.dravelio.ring;

import com.dravelio.ring.common.ble.config.BandConfigInitiator;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.user.firstguide.FunctionGuideActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.dao.BandConfigDao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The application's start: the band configuration phact holds reaches the app's database, and
 * the log lines of the start reach the log file once the app goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class RingApplicationTest {

    /**
     * Runs before the application of each test is created, so its start finds this config.
     */
    @BeforeClass
    public static void seedPhact() {
        // Version 7 with one band. The first test checks that both the version and the row arrive.
        TestRingApplication.SERVER.phact().setBandConfig(7, "[{\"bandId\":1,\"broadcastName\":\"START-R1\","
                + "\"firmwareType\":\"START-FW\",\"features\":[1,6]}]");
    }

    /**
     * The stand-in outlives this class: later starts get no bands from it.
     */
    @AfterClass
    public static void clearPhact() {
        // Version 0 and an empty list leave later classes' starts with no bands.
        TestRingApplication.SERVER.phact().setBandConfig(0, "[]");
    }

    @Test
    public void startStoresTheBandConfigOfPhact() throws InterruptedException {
        // The start fetches it on the io thread; an earlier start's fetch may set the version first.
        List<BandConfigEntity> bands = new BandConfigDao().findAll();
        // Polls for at most 100 × 50 ms = 5 s. On timeout, the assertions below report what did
        // arrive.
        for (int i = 0; i < 100 && (bands.isEmpty() || BandConfigInitiator.getBandConfigVersion() != 7); i++) {
            Thread.sleep(50);
            bands = new BandConfigDao().findAll();
        }
        assertEquals(7, BandConfigInitiator.getBandConfigVersion());
        assertEquals(1, bands.size());
        assertEquals("START-FW", bands.get(0).getFirmwareType());
        assertArrayEquals(new byte[]{1, 6}, bands.get(0).getFeatures());
    }

    @Test
    public void startLinesReachTheLogFileWhenTheAppGoesToTheBackground() throws Exception {
        // Pausing and stopping the only activity sends the app to the background, which is when
        // the log is written.
        Robolectric.buildActivity(FunctionGuideActivity.class).setup().pause().stop();
        File[] files = new File(RingApplication.getAppContext().getFilesDir(), "appLog").listFiles();
        // The start must have written exactly one file into appLog.
        assertEquals(1, files.length);
        String log = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // The file opens with the version header.
        assertTrue(log, log.startsWith("App version: "));
        assertTrue(log, log.contains("RingApplication onCreate"));
    }
}
