/*
 * Checks the behaviour that the circuit screens share, driven from one table. A static block fills
 * SECTIONS with each screen's diagram sections, either as EU/US pairs or as single diagrams. Each
 * test walks the table and builds a fresh activity per section or per diagram. open picks the
 * diagram to show by clicking the US radio when asked for it, and assertShown and assertChecked
 * compare a diagram's three views and the two radios. The tests cover the default EU view,
 * switching between EU and US, touch-driven zoom, the permission-gated share flow and the back
 * button's full-screen ad.
 */
package com.teldetra.forwa.startingcircuits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs that the nine diagram screens share, each driven on every screen from a table of their
 * ids.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagramScreensTest {

    /** One diagram: its radio button (0 where the section has no EU/US choice), image, zoom controls and share button. */
    private static final class Diagram {
        /**
         * Layout ids of the diagram's views. radio is 0 for the lone diagram of a single section,
         * and it is never clicked there, because open only clicks the radio of a section's US
         * diagram.
         */
        final int radio, image, zoom, share;

        Diagram(int radio, int image, int zoom, int share) {
            this.radio = radio;
            this.image = image;
            this.zoom = zoom;
            this.share = share;
        }
    }

    /** A section of a screen: its EU diagram, its US diagram (null where it has none) and what its shares say. */
    private static final class Section {
        /**
         * screen is the activity built for the section, circuit must appear in the shared text
         * (ignoring case), and title must be the share chooser's title. The same screen class
         * appears in several sections.
         */
        final Class<? extends Activity> screen;
        final String circuit, title;
        final Diagram eu, us;

        Section(Class<? extends Activity> screen, String circuit, String title, Diagram eu, Diagram us) {
            this.screen = screen;
            this.circuit = circuit;
            this.title = title;
            this.eu = eu;
            this.us = us;
        }
    }

    /**
     * Chooser titles that most sections share; the DC contactors section has its own.
     */
    private static final String CONTROL = "Share Control Circuit!", POWER = "Share Power Circuit!",
            COMBINED = "Share Power/Control Circuit!";

    /**
     * Filled once by the static block below, in screen order; every test reads it and none changes
     * it.
     */
    private static final List<Section> SECTIONS = new ArrayList<>();

    /**
     * Adds a section with both diagrams: first the EU ids, then the US ids, each in the order
     * radio, image, zoom controls, share button.
     */
    private static void pair(Class<? extends Activity> screen, String circuit, String title, int radioEU, int imageEU, int zoomEU,
                             int shareEU, int radioUS, int imageUS, int zoomUS, int shareUS) {
        SECTIONS.add(new Section(screen, circuit, title, new Diagram(radioEU, imageEU, zoomEU, shareEU),
                new Diagram(radioUS, imageUS, zoomUS, shareUS)));
    }

    /**
     * Adds a section with only an EU diagram: its radio is 0 and us is null, which the tests take
     * as the sign to skip every EU/US check.
     */
    private static void single(Class<? extends Activity> screen, String circuit, String title, int image, int zoom, int share) {
        SECTIONS.add(new Section(screen, circuit, title, new Diagram(0, image, zoom, share), null));
    }

    static {
        // s holds the screen for every call below it until it is reassigned, so each run of calls
        // describes one screen's sections.
        Class<? extends Activity> s = DirectOnLineOneDirection.class;
        pair(s, "D.O.L", CONTROL, R.id.dol1controlradioEU, R.id.dol1ControlImageView, R.id.dol1zoomControls, R.id.dol1ControlShare,
                R.id.dol1controlradioUS, R.id.dol1ControlImageView_us, R.id.dol1zoomControlsUS, R.id.dol1ControlShareUS);
        pair(s, "D.O.L", POWER, R.id.dol1powerRadioEU, R.id.dol1PowerImageView, R.id.dol1PowerZoomControls2, R.id.dol1PowerShare,
                R.id.dol1powerRadioUS, R.id.dol1PowerImageViewUS, R.id.dol1PowerZoomControls2US, R.id.dol1PowerShareUS);
        pair(s, "D.O.L", COMBINED, R.id.dol1AllradioEU, R.id.dol1AllImageView, R.id.dol1AllZoomControls3, R.id.dol1CombinedShare,
                R.id.dol1AllradioUS, R.id.dol1AllImageViewUS, R.id.dol1AllZoomControls3US, R.id.dol1CombinedShareUS);
        s = DirectOnLineStartingForwardReverse.class;
        pair(s, "D.O.L", CONTROL, R.id.dol2controlradioEU, R.id.dol2ControlImageView, R.id.dol2zoomControls, R.id.dol2ControlShare,
                R.id.dol2controlradioUS, R.id.dol2ControlImageViewUS, R.id.dol2zoomControlsUS, R.id.dol2ControlShareUS);
        pair(s, "D.O.L", POWER, R.id.dol2powerradioEU, R.id.dol2PowerImageView, R.id.dol2PowerZoomControls, R.id.dol2PowerShare,
                R.id.dol2PowerradioUS, R.id.dol2PowerImageViewUS, R.id.dol2PowerZoomControlsUS, R.id.dol2PowerShareUS);
        pair(s, "D.O.L", COMBINED, R.id.dol2AllRadioEU, R.id.dol2AllImageView, R.id.dol2AllZoomControls, R.id.dol2CombinedShare,
                R.id.dol2AllRadioUS, R.id.dol2AllImageViewUS, R.id.dol2AllZoomControlsUS, R.id.dol2CombinedShareUS);
        s = StarDeltaOneDirection.class;
        pair(s, "Star-Delta", CONTROL, R.id.SD1controlradioEU, R.id.SD1ControlImageView, R.id.SD1zoomControls, R.id.SD1ControlShare,
                R.id.SD1controlradioUS, R.id.SD1ControlImageViewUS, R.id.SD1zoomControlsUS, R.id.SD1ControlShareUS);
        pair(s, "Star-Delta", POWER, R.id.SD1PowerRadioEU, R.id.SD1PowerImageView, R.id.SD1PowerZoomControls, R.id.SD1PowerShare,
                R.id.SD1PwoerRadioUS, R.id.SD1PowerImageViewUS, R.id.SD1PowerZoomControlsUS, R.id.SD1PowerShareUS);
        single(s, "Star-Delta", COMBINED, R.id.SD1AllImageView, R.id.SD1AllZoomControls, R.id.SD1CombinedShare);
        // A second single section on the same screen, with its own circuit name and its own title.
        single(s, "DC contactors", "Share Control/Power Circuit!", R.id.SD1DCImageView, R.id.SD1DCZoomControls, R.id.SD1DCShare);
        s = StarDeltaTwoDirection.class;
        pair(s, "Star-Delta", CONTROL, R.id.SD2controlradioEU, R.id.SD2ControlImageView, R.id.SD2zoomControls, R.id.SD2ControlShare,
                R.id.SD2controlradioUS, R.id.SD2ControlImageViewUS, R.id.SD2zoomControlsUS, R.id.SD2ControlShareUS);
        pair(s, "Star-Delta", POWER, R.id.SD2PowerRadioEU, R.id.SD2PowerImageView, R.id.SD2PowerZoomControls, R.id.SD2PowerShare,
                R.id.SD2PowerRadioUS, R.id.SD2PowerImageViewUS, R.id.SD2PowerZoomControlsUS, R.id.SD2PowerShareUS);
        single(s, "Star-Delta", COMBINED, R.id.SD2AllImageView, R.id.SD2AllZoomControls, R.id.SD2CombinedShare);
        s = StatorResistanceOneDirection.class;
        pair(s, "Stator-Resistance", CONTROL, R.id.SR1controlradioEU, R.id.SR1ControlImageView, R.id.SR1zoomControls, R.id.SR1ControlShare,
                R.id.SR1controlradioUS, R.id.SR1ControlImageViewUS, R.id.SR1zoomControlsUS, R.id.SR1ControlShareUS);
        pair(s, "Stator-Resistance", POWER, R.id.SR1PowerRadioEU, R.id.SR1PowerImageView, R.id.SR1PowerZoomControls, R.id.SR1PowerShare,
                R.id.SR1PowerRadioUS, R.id.SR1PowerImageViewUS, R.id.SR1PowerZoomControlsUS, R.id.SR1PowerShareUS);
        s = StatorResistanceForwardReverse.class;
        pair(s, "Stator-Resistance", CONTROL, R.id.SR2controlradioEU, R.id.SR2ControlImageView, R.id.SR2zoomControls, R.id.SR2ControlShare,
                R.id.SR2controlradioUS, R.id.SR2ControlImageViewUS, R.id.SR2zoomControlsUS, R.id.SR2ControlShareUS);
        pair(s, "Stator-Resistance", POWER, R.id.SR2PowerRadioEU, R.id.SR2PowerImageView, R.id.SR2PowerZoomControls, R.id.SR2PowerShare,
                R.id.SR2PowerRadioUS, R.id.SR2PowerImageViewUS, R.id.SR2PowerZoomControlsUS, R.id.SR2PowerShareUS);
        s = RotorResistanceOneDirection.class;
        pair(s, "Rotor-Resistance", CONTROL, R.id.RR1controlradioEU, R.id.RR1ControlImageView, R.id.RR1zoomControls, R.id.RR1ControlShare,
                R.id.RR1controlradioUS, R.id.RR1ControlImageViewUS, R.id.RR1zoomControlsUS, R.id.RR1ControlShareUS);
        single(s, "Rotor-Resistance", POWER, R.id.RR1PowerImageView, R.id.RR1PowerZoomControls, R.id.RR1PowerShare);
        s = RotorResistanceTwoDirection.class;
        pair(s, "Rotor-Resistance", CONTROL, R.id.RR2controlradioEU, R.id.RR2ControlImageView, R.id.RR2zoomControls, R.id.RR2ControlShare,
                R.id.RR2controlradioUS, R.id.RR2ControlImageViewUS, R.id.RR2zoomControlsUS, R.id.RR2ControlShareUS);
        single(s, "Rotor-Resistance", POWER, R.id.RR2PowerImageView, R.id.RR2PowerZoomControls, R.id.RR2PowerShare);
        s = AutoTransformerStartingOneDir.class;
        pair(s, "Autotransformer", CONTROL, R.id.ATScontrolradioEU, R.id.ATSControlImageView, R.id.ATSzoomControls, R.id.ATSControlShare,
                R.id.ATScontrolradioUS, R.id.ATSControlImageViewUS, R.id.ATSzoomControlsUS, R.id.ATSControlShareUS);
        single(s, "Autotransformer", POWER, R.id.ATSPowerImageView, R.id.ATSPowerZoomControls, R.id.ATSPowerShare);
        // A further pair on this screen reuses the control-circuit title, with its own radios,
        // images, zoom controls and share buttons.
        pair(s, "Autotransformer", CONTROL, R.id.ATSSimcontrolradioEU, R.id.ATSSimImageView, R.id.ATSSimZoomControls, R.id.ATSSimShare,
                R.id.ATSSimcontrolradioUS, R.id.ATSSimImageViewUS, R.id.ATSSimZoomControlsUS, R.id.ATSSimShareUS);
    }

    /**
     * Builds a new activity through create, start and resume, so no state carries over between
     * sections. The reference comparison clicks the US radio only when the US diagram is asked
     * for. Asking for the EU one, or for any diagram of a single section, leaves the screen as it
     * opens.
     */
    private static Activity open(Section section, Diagram diagram) {
        Activity screen = Robolectric.buildActivity(section.screen).setup().get();
        if (diagram == section.us) {
            screen.findViewById(diagram.radio).performClick();
        }
        return screen;
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** The image, zoom controls and share button of a diagram all have this visibility. */
    private static void assertShown(Activity screen, Diagram diagram, int visibility) {
        assertEquals(visibility, visibility(screen, diagram.image));
        assertEquals(visibility, visibility(screen, diagram.zoom));
        assertEquals(visibility, visibility(screen, diagram.share));
    }

    /**
     * The checked radio must have white text and the other black, so the colour follows the
     * selection in both directions.
     */
    private static void assertChecked(Activity screen, Diagram checked, Diagram unchecked) {
        RadioButton on = screen.findViewById(checked.radio), off = screen.findViewById(unchecked.radio);
        assertTrue(on.isChecked());
        assertFalse(off.isChecked());
        assertEquals(Color.WHITE, on.getCurrentTextColor());
        assertEquals(Color.BLACK, off.getCurrentTextColor());
    }

    @Test
    public void openShowsOnlyTheEuDiagrams() {
        for (Section section : SECTIONS) {
            Activity screen = open(section, section.eu);
            assertEquals(View.VISIBLE, visibility(screen, section.eu.image));
            assertEquals(View.GONE, visibility(screen, section.eu.zoom));
            assertEquals(View.GONE, visibility(screen, section.eu.share));
            if (section.us != null) {
                assertShown(screen, section.us, View.GONE);
                RadioButton eu = screen.findViewById(section.eu.radio);
                assertTrue(eu.isChecked());
                assertEquals(Color.WHITE, eu.getCurrentTextColor());
            }
        }
    }

    /**
     * For every pair section, pressing US shows all three US views and hides the EU ones, and
     * pressing EU undoes it. The radios' checked state and colours follow each switch.
     */
    @Test
    public void usButtonSwapsItsSectionAndEuButtonSwapsItBack() {
        for (Section section : SECTIONS) {
            // Single sections have no US radio to press.
            if (section.us == null) {
                continue;
            }
            Activity screen = open(section, section.us);
            assertShown(screen, section.us, View.VISIBLE);
            assertShown(screen, section.eu, View.GONE);
            assertChecked(screen, section.us, section.eu);
            // Switching one section must leave every other section of the same screen, single ones
            // included, on its EU image.
            for (Section other : SECTIONS) {
                // Screens are compared by class reference, and the section itself is skipped
                // because its EU image is now gone.
                if (other.screen == section.screen && other != section) {
                    assertEquals(View.VISIBLE, visibility(screen, other.eu.image));
                }
            }

            // This is the same activity as above, so these checks cover the way back rather than
            // the opening state.
            screen.findViewById(section.eu.radio).performClick();
            assertShown(screen, section.eu, View.VISIBLE);
            assertShown(screen, section.us, View.GONE);
            assertChecked(screen, section.eu, section.us);
        }
    }

    @Test
    public void touchShowsTheZoomControlsThatScaleTheDiagramBySteps() {
        // The zoom-in and zoom-out buttons inside a ZoomControls carry framework ids that
        // android.R does not expose, so they are looked up by name in the system resources.
        Resources system = Resources.getSystem();
        int zoomIn = system.getIdentifier("zoomIn", "id", "android"), zoomOut = system.getIdentifier("zoomOut", "id", "android");
        for (Section section : SECTIONS) {
            for (Diagram diagram : new Diagram[]{section.eu, section.us}) {
                if (diagram == null) {
                    continue;
                }
                // A fresh screen per diagram; open has already switched to US where the diagram is
                // a US one.
                Activity screen = open(section, diagram);
                ImageView image = screen.findViewById(diagram.image);
                View zoom = screen.findViewById(diagram.zoom);

                // A down touch at (1, 1) on the image is what brings up its zoom controls.
                image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                assertEquals(View.VISIBLE, zoom.getVisibility());
                zoom.findViewById(zoomIn).performClick();
                // One zoom-in takes the scale from 1 to 1.2 on both axes, within 1e-4 for float
                // rounding.
                assertEquals(1.2f, image.getScaleX(), 1e-4f);
                assertEquals(1.2f, image.getScaleY(), 1e-4f);
                assertEquals("Zoom in", ShadowToast.getTextOfLatestToast());
                // Each click hides the controls again, which is why every later zoom first needs a
                // fresh touch.
                assertEquals(View.GONE, zoom.getVisibility());

                image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                zoom.findViewById(zoomOut).performClick();
                // One zoom-out from 1.2 lands back on 1.
                assertEquals(1f, image.getScaleX(), 1e-4f);
                assertEquals("Zoom out", ShadowToast.getTextOfLatestToast());
                assertEquals(View.GONE, zoom.getVisibility());

                // Six more zoom-outs from 1. Steps of 0.2 reach 0.2 after four taps, and the test
                // expects the last two to leave the scale there instead of taking it to 1 − 6 ×
                // 0.2 = −0.2.
                for (int tap = 0; tap < 6; tap++) {
                    image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                    zoom.findViewById(zoomOut).performClick();
                }
                assertEquals(0.2f, image.getScaleX(), 1e-4f);
                assertEquals(0.2f, image.getScaleY(), 1e-4f);
            }
        }
    }

    @Test
    public void shareAsksForStorageThenSendsTheStoredDiagramWithTheStoreLink() {
        for (Section section : SECTIONS) {
            for (Diagram diagram : new Diagram[]{section.eu, section.us}) {
                if (diagram == null) {
                    continue;
                }
                // Denied again for each diagram because the previous pass granted it; the
                // permission state belongs to the application, not the activity.
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                Activity screen = open(section, diagram);
                screen.findViewById(diagram.share).performClick();
                assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
                // Robolectric records the permission request as a started activity with
                // ACTION_REQUEST_PERMISSIONS. Taking it off the queue lets the next line check
                // that no share chooser followed it.
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
                assertNull(shadowOf(screen).getNextStartedActivity());

                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // With the permission granted, the same button now shares: a chooser titled with
                // the section's title wraps an ACTION_SEND of a JPEG.
                screen.findViewById(diagram.share).performClick();
                Intent chooser = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                assertEquals(section.title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("image/jpeg", send.getType());
                // The stream is the diagram's stored copy, and its id is used below to aim the
                // failing write.
                Uri stored = send.getParcelableExtra(Intent.EXTRA_STREAM);
                assertNotNull(stored);
                String text = send.getStringExtra(Intent.EXTRA_TEXT);
                // The text doubles as the failure message. The circuit name is matched in lower
                // case on both sides, and the text must end with the app's store-listing query.
                assertTrue(text, text.toLowerCase().contains(section.circuit.toLowerCase()));
                assertTrue(text, text.endsWith("details?id=com.teldetra.forwa.startingcircuits"));

                // The gallery refuses the next stored diagram: nothing is shared.
                shadowOf(screen.getContentResolver()).registerOutputStreamSupplier(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(stored) + 1), () -> {
                            // Opening a stream fails for the id one past the stored diagram's.
                            // That is the id the next insert gets when the content resolver hands
                            // out ids in order.
                            throw new SecurityException("write denied");
                        });
                screen.findViewById(diagram.share).performClick();
                // A failed write must start no chooser.
                assertNull(shadowOf(screen).getNextStartedActivity());
            }
        }
    }

    /**
     * Back must finish each screen and show its interstitial once. The list holds twelve screens,
     * including three that the table does not list.
     */
    @Test
    public void backClosesTheScreenAndShowsTheLoadedInterstitial() {
        for (Class<? extends Activity> screen : new Class[]{DirectOnLineOneDirection.class, DirectOnLineStartingForwardReverse.class,
                StarDeltaOneDirection.class, StarDeltaTwoDirection.class, StatorResistanceOneDirection.class,
                StatorResistanceForwardReverse.class, RotorResistanceOneDirection.class, RotorResistanceTwoDirection.class,
                AutoTransformerStartingOneDir.class, StepDownTransformer.class, ThermalRelay3Phase.class, TimerNO.class}) {
            // Cleared per screen so that the count below covers only this screen's back press.
            ShadowLog.clear();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // InterstitialAd.show logs once under this tag, so exactly one line means the ad was
            // shown once; the screen's class name is the failure message.
            assertEquals(screen.getName(), 1, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
    }
}
