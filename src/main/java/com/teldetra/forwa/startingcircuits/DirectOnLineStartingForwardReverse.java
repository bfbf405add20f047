/*
 * Shows three motor-starting circuit diagrams for forward/reverse direct-on-line starting:
 * control, power and combined. Each comes as an EU and a US drawing, and a pair of radio buttons
 * chooses between them. All wiring happens in onCreate. Each radio pair swaps which image, share
 * button and zoom controls are visible; touching an image reveals its share button and zoom
 * controls, and each zoom press rescales the image by 0.2 and hides the controls again. Share
 * buttons save a bundled drawable to the media store and offer it through a send chooser once
 * isPermissionGranted allows storage writes. An interstitial ad loads at creation and shows on
 * back press; a banner ad loads at the bottom.
 */
package com.teldetra.forwa.startingcircuits;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;

/**
 * Screen with six diagram panels arranged as three EU/US pairs, where only one panel of each pair
 * is visible at a time; every view is looked up and given its listeners once in onCreate.
 */
public class DirectOnLineStartingForwardReverse extends AppCompatActivity {
    /**
     * EU views for the control and power diagrams: each image has its own share button and zoom
     * controls, both hidden until the image is touched.
     */
    private ImageView dol2controlImageView, dol2ControlShareButton, dol2PowerImageView, dol2PowerShareButton;
    private ZoomControls dol2ZoomControlsView, dol2PowerZoomControls;
    private RadioButton dol2ControlRadioButtonEU, dol2PowerRadioButtonEU;
    /**
     * Loaded in onCreate and shown from onBackPressed only if loading has finished by then.
     */
    public InterstitialAd myInterstitialAd;

    /**
     * Radio buttons for all three EU/US pairs; the checked one of each pair gets white text and
     * the other black.
     */
    private RadioButton dol2ControlRadioButtonUS, dol2PowerRadioButtonUS, dol2CombinedRadioButtonUS, dol2CombinedRadioButtonEU;
    /**
     * US counterparts of the control and power views; they start GONE so the EU drawing is what
     * the screen first shows.
     */
    private ImageView dol2controlImageViewUS, dol2ControlShareButtonUS, dol2PowerImageViewUS, dol2PowerShareButtonUS;
    private ZoomControls dol2ZoomControlsViewUS, dol2PowerZoomControlsUS;
    private ImageView dol2AllImageViewUS, dol2CombinedShareButtonUS, dol2UsImageView, dol2CanShareButton;
    /**
     * EU combined-diagram image and its share button, mirroring the control and power EU views.
     */
    private ImageView dol2AllImageView, dol2CombinedShareButton;
    /**
     * Zoom controls for the combined images; each pair member scales only its own image.
     */
    private ZoomControls dol2AllZoomControlsUS, dol2AllZoomControls, dol2UsZoomControls;
    /**
     * Banner ad view, loaded once at the end of onCreate.
     */
    private AdView dol2dirBottomAds;



    /**
     * Builds the screen in a fixed order. Some listeners refer to fields that are assigned further
     * down. That works because no listener can fire until onCreate has returned: the only
     * setChecked calls run before their listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.activity_direct_on_line_starting_forward_reverse);

        // Initialises the mobile ads SDK with the app id before the interstitial and banner
        // requests are built.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Plays the left-in/left-out slide animation as this screen opens.
        overridePendingTransition(R.anim.left_in,R.anim.left_out);

        /**
         *Interstitial ADs
         */
        myInterstitialAd = new InterstitialAd(this);
        // The ad unit must be set before loadAd, otherwise the request has nothing to load.
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Starts loading now so the ad has the whole visit to finish before onBackPressed checks
        // isLoaded.
        myInterstitialAd.loadAd(new AdRequest.Builder().build());


        /**
         * These are the control compound buttons EU
         */
        dol2ControlRadioButtonEU = findViewById(R.id.dol2controlradioEU);
        // Checked before its listener is attached, so this does not fire the callback. If the
        // listener came first, the callback would run while the image and zoom fields are still
        // null and throw a NullPointerException.
        dol2ControlRadioButtonEU.setChecked(true);
        // White text marks the selected region; the listeners below move the white colour to
        // whichever button becomes checked.
        dol2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        dol2ControlRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // onCheckedChanged fires for both checking and unchecking. The guard lets only the
                // button that became checked rearrange the views, so the pair does not undo each
                // other's work.
                if (dol2ControlRadioButtonEU.isChecked()) {
                    // The EU share button and zoom controls are made visible directly here, so
                    // after a switch they appear without a touch on the image.
                    dol2controlImageView.setVisibility(View.VISIBLE);
                    dol2ControlShareButton.setVisibility(View.VISIBLE);
                    dol2ZoomControlsView.setVisibility(View.VISIBLE);

                    // The US control image is only hidden, not reset; its scale is kept, so
                    // switching back shows it at its last zoom level.
                    dol2controlImageViewUS.setVisibility(View.GONE);
                    dol2ControlShareButtonUS.setVisibility(View.GONE);
                    dol2ZoomControlsViewUS.setVisibility(View.GONE);

                    // Swaps the colours so the selected button is white and the other black;
                    // without this both could stay white after switching.
                    dol2ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    dol2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        /**
         * These are radio button for US
         */
        dol2ControlRadioButtonUS = findViewById(R.id.dol2controlradioUS);
        dol2ControlRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Mirror of the EU control listener: acts only when US becomes checked, then shows
                // the US trio and hides the EU trio.
                if (dol2ControlRadioButtonUS.isChecked()) {
                    dol2controlImageViewUS.setVisibility(View.VISIBLE);
                    dol2ControlShareButtonUS.setVisibility(View.VISIBLE);
                    dol2ZoomControlsViewUS.setVisibility(View.VISIBLE);

                    dol2controlImageView.setVisibility(View.GONE);
                    dol2ControlShareButton.setVisibility(View.GONE);
                    dol2ZoomControlsView.setVisibility(View.GONE);

                    // White for US and black for EU, the reverse of the EU listener.
                    dol2ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    dol2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
                }
            }
        });

        dol2controlImageViewUS = findViewById(R.id.dol2ControlImageViewUS);
        // Hidden at start because the EU control button is checked by default; the US listener is
        // the only code that makes this image visible again.
        dol2controlImageViewUS.setVisibility(View.GONE);
        // Touching the US control image brings up its zoom controls and share button, which a zoom
        // press hides again.
        dol2controlImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dol2ZoomControlsViewUS.show();
                dol2ControlShareButtonUS.setVisibility(View.VISIBLE);
                // Returning false leaves the touch unconsumed, so the image's normal touch
                // handling still runs.
                return false;
            }
        });

        // Hidden until the US control image is touched or the US radio button is selected.
        dol2ControlShareButtonUS = findViewById(R.id.dol2ControlShareUS);
        dol2ControlShareButtonUS.setVisibility(View.GONE);
        dol2ControlShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares only when isPermissionGranted returns true. When permission is missing,
                // that call shows the system request and returns false, so this tap shares
                // nothing.
                if(isPermissionGranted()) {
                    // Decodes the bundled US control drawing into a full bitmap on the UI thread
                    // each time the button is pressed.
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.dol2d_control_us_modified);
                    Intent share = new Intent(Intent.ACTION_SEND);

                    // Declares a JPEG payload so the chooser offers apps that accept images.
                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    // Encodes the bitmap as JPEG at quality 100 into an in-memory stream.
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    // Writes the bitmap into the shared image collection under the title "Title"
                    // and returns its content URI as a string, or null when the insert fails; each
                    // press adds another entry.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    // A failed insert ends the click quietly, with no chooser and no message to
                    // the user.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    // The stored image's URI goes in EXTRA_STREAM, so the receiving app reads the
                    // picture from the media store, not from this app.
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The caption adds getPackageName() to the text, so the shared message points
                    // to this app's own store listing.
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for D.O.L  starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    // Wrapping in a chooser makes the system show the app picker on every share,
                    // even if a default exists.
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));
                }
            }
        });
        dol2ZoomControlsViewUS = findViewById(R.id.dol2zoomControlsUS);
        // Starts hidden; touching the US control image is what shows it.
        dol2ZoomControlsViewUS.hide();


        // Zoom in adds 0.2 to both axes with no upper limit. From the default scale 1.0, three
        // presses give 1.2, 1.4 and 1.6; the double sum is cast back to float for setScaleX/Y.
        dol2ZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float currentX = dol2controlImageViewUS.getScaleX();
                float currentY = dol2controlImageViewUS.getScaleY();
                dol2controlImageViewUS.setScaleX((float) (currentX + .2));
                dol2controlImageViewUS.setScaleY((float) (currentY + .2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                // Hides the controls after each press, so every further step needs another touch
                // on the image to bring them back.
                dol2ZoomControlsViewUS.hide();
            }
        });

        dol2ZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {

                float currentX = dol2controlImageViewUS.getScaleX();
                float currentY = dol2controlImageViewUS.getScaleY();
                // Zoom out subtracts 0.2 but clamps at 0.2, so the image never shrinks to zero or
                // flips negative. At 0.3 the result is max(0.1, 0.2) = 0.2, and further presses
                // leave it there.
                dol2controlImageViewUS.setScaleX((float) Math.max(currentX - .2, .2));
                dol2controlImageViewUS.setScaleY((float) Math.max(currentY - .2, .2));
                Toast toast12 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                // As with zoom in, the controls hide after one step.
                dol2ZoomControlsViewUS.hide();

            }
        });
        /**
         * These are power compound buttons EU
         */
        dol2PowerRadioButtonEU = findViewById(R.id.dol2powerradioEU);
        // Same arrangement as the control pair: checked before the listener is attached, so no
        // callback runs while the power views are still unassigned.
        dol2PowerRadioButtonEU.setChecked(true);
        dol2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        dol2PowerRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Acts only on the check, not the uncheck. The US power trio is hidden first and
                // the EU trio shown, which reaches the same end state as the control listener
                // despite the reversed order.
                if (dol2PowerRadioButtonEU.isChecked()) {
                    dol2PowerImageViewUS.setVisibility(View.GONE);
                    dol2PowerShareButtonUS.setVisibility(View.GONE);
                    dol2PowerZoomControlsUS.setVisibility(View.GONE);

                    dol2PowerImageView.setVisibility(View.VISIBLE);
                    dol2PowerShareButton.setVisibility(View.VISIBLE);
                    dol2PowerZoomControls.setVisibility(View.VISIBLE);

                    // Moves the white highlight to the EU power button.
                    dol2PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    dol2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });
        /**
         *Power radio button US
         */
        dol2PowerRadioButtonUS = findViewById(R.id.dol2PowerradioUS);
        dol2PowerRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The US power button shows its own trio and hides the EU one, the mirror of the
                // EU power listener.
                if (dol2PowerRadioButtonUS.isChecked()) {
                    dol2PowerImageViewUS.setVisibility(View.VISIBLE);
                    dol2PowerShareButtonUS.setVisibility(View.VISIBLE);
                    dol2PowerZoomControlsUS.setVisibility(View.VISIBLE);

                    dol2PowerImageView.setVisibility(View.GONE);
                    dol2PowerShareButton.setVisibility(View.GONE);
                    dol2PowerZoomControls.setVisibility(View.GONE);

                    dol2PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    dol2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));

                }
            }
        });
        dol2PowerImageViewUS = findViewById(R.id.dol2PowerImageViewUS);
        // Hidden initially to match the default EU power selection.
        dol2PowerImageViewUS.setVisibility(View.GONE);
        // A touch reveals the US power zoom controls and share button; false keeps the touch
        // unconsumed.
        dol2PowerImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dol2PowerZoomControlsUS.show();
                dol2PowerShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });
        dol2PowerShareButtonUS = findViewById(R.id.dol2PowerShareUS);
        // Stays hidden until the US power image is touched or US power is selected.
        dol2PowerShareButtonUS.setVisibility(View.GONE);
        dol2PowerShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission gate as the other share buttons; without permission the tap only
                // triggers the request.
                if(isPermissionGranted()) {
                    // Shares the US power drawing, a different resource from the EU power share
                    // below.
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.dol2_power_us);
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    // Null from the media store insert aborts the share, as in the control share.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Caption text differs from the control share only in naming the power
                    // circuit.
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for D.O.L  starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));
                }
            }
        });
        dol2PowerZoomControlsUS = findViewById(R.id.dol2PowerZoomControlsUS);
        // Starts hidden until the US power image is touched.
        dol2PowerZoomControlsUS.hide();


        // Grows the US power image by 0.2 per press on both axes, unbounded above, then hides the
        // controls.
        dol2PowerZoomControlsUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float currentX = dol2PowerImageViewUS.getScaleX();
                float currentY = dol2PowerImageViewUS.getScaleY();
                dol2PowerImageViewUS.setScaleX((float) (currentX + .2));
                dol2PowerImageViewUS.setScaleY((float) (currentY + .2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                dol2PowerZoomControlsUS.hide();
            }
        });

        // Shrinks the US power image by 0.2 per press with a floor of 0.2; from 0.4 one press
        // gives 0.2, and the next stays at 0.2.
        dol2PowerZoomControlsUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {

                float currentX = dol2PowerImageViewUS.getScaleX();
                float currentY = dol2PowerImageViewUS.getScaleY();
                dol2PowerImageViewUS.setScaleX((float) Math.max(currentX - .2, .2));
                dol2PowerImageViewUS.setScaleY((float) Math.max(currentY - .2, .2));
                Toast toast12 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                dol2PowerZoomControlsUS.hide();

            }
        });

        /**
         * These are Combined circuits compound buttons EU
         */
        dol2CombinedRadioButtonEU = findViewById(R.id.dol2AllRadioEU);
        // Checked before its listener exists, so the still-null combined views are never touched
        // during setup.
        dol2CombinedRadioButtonEU.setChecked(true);
        dol2CombinedRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        dol2CombinedRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Shows the EU combined trio and hides the US one, only when EU becomes checked.
                if (dol2CombinedRadioButtonEU.isChecked()) {
                   dol2AllImageView.setVisibility(View.VISIBLE);
                    dol2CombinedShareButton.setVisibility(View.VISIBLE);
                    dol2AllZoomControls.setVisibility(View.VISIBLE);

                    dol2AllImageViewUS.setVisibility(View.GONE);
                    dol2CombinedShareButtonUS.setVisibility(View.GONE);
                    dol2AllZoomControlsUS.setVisibility(View.GONE);

                    // Black for US and white for EU marks the EU combined button as selected.
                    dol2CombinedRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    dol2CombinedRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        /**
         * These are radio button for US ALL circuit
         */
        dol2CombinedRadioButtonUS = findViewById(R.id.dol2AllRadioUS);
        dol2CombinedRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The US branch hides the EU combined trio, then shows the US one, and applies the
                // reversed colours.
                if (dol2CombinedRadioButtonUS.isChecked()) {
                    dol2AllImageView.setVisibility(View.GONE);
                    dol2CombinedShareButton.setVisibility(View.GONE);
                    dol2AllZoomControls.setVisibility(View.GONE);

                    dol2AllImageViewUS.setVisibility(View.VISIBLE);
                    dol2CombinedShareButtonUS.setVisibility(View.VISIBLE);
                    dol2AllZoomControlsUS.setVisibility(View.VISIBLE);

                    dol2CombinedRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    dol2CombinedRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
                }
            }
        });

        dol2AllImageViewUS = findViewById(R.id.dol2AllImageViewUS);
        // Hidden at start because EU combined is the default selection.
        dol2AllImageViewUS.setVisibility(View.GONE);
        // Touching the US combined image reveals its zoom controls and share button without
        // consuming the event.
        dol2AllImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dol2AllZoomControlsUS.show();
                dol2CombinedShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });

        dol2CombinedShareButtonUS = findViewById(R.id.dol2CombinedShareUS);
        // Hidden until the US combined image is touched or US combined is selected.
        dol2CombinedShareButtonUS.setVisibility(View.GONE);
        dol2CombinedShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same gate, decode, store and chooser sequence as the other shares, applied to
                // the US combined drawing.
                if(isPermissionGranted()) {
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.all_circuit_us_modified);
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    // The returned string is parsed into a Uri only after the null check below
                    // confirms the insert succeeded.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Caption names both power and control circuits, since this image shows the
                    // combined diagram.
                    share.putExtra(Intent.EXTRA_TEXT, "Power/Control circuits for D.O.L  starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power/Control Circuit!"));
                }
            }
        });
        dol2AllZoomControlsUS = findViewById(R.id.dol2AllZoomControlsUS);
        // Starts hidden; a touch on the US combined image shows it.
        dol2AllZoomControlsUS.hide();


        // Each press adds 0.2 to the US combined image's scale; 1.0 becomes 1.2.
        dol2AllZoomControlsUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float currentX = dol2AllImageViewUS.getScaleX();
                float currentY = dol2AllImageViewUS.getScaleY();
                dol2AllImageViewUS.setScaleX((float) (currentX + .2));
                dol2AllImageViewUS.setScaleY((float) (currentY + .2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                dol2AllZoomControlsUS.hide();
            }
        });

        // Each press subtracts 0.2 from the US combined scale, never going below 0.2.
        dol2AllZoomControlsUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {

                float currentX = dol2AllImageViewUS.getScaleX();
                float currentY = dol2AllImageViewUS.getScaleY();
                dol2AllImageViewUS.setScaleX((float) Math.max(currentX - .2, .2));
                dol2AllImageViewUS.setScaleY((float) Math.max(currentY - .2, .2));
                Toast toast12 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                dol2AllZoomControlsUS.hide();

            }
        });


        // The EU control image keeps the visibility set in the layout; only its zoom controls are
        // hidden here.
        dol2controlImageView = findViewById(R.id.dol2ControlImageView);
        dol2ZoomControlsView = findViewById(R.id.dol2zoomControls);
        // Hidden until the EU control image is touched or EU is reselected after US.
        dol2ZoomControlsView.hide();

        /**
         * This is a control image
         */


        dol2ControlShareButton = findViewById(R.id.dol2ControlShare);
        // Hidden at start even though EU is selected; a touch on the image or a switch back from
        // US shows it.
        dol2ControlShareButton.setVisibility(View.GONE);
        dol2ControlShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the EU control drawing after the storage permission check passes.
                if(isPermissionGranted()) {

                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.dol2control2);
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    // On a failed media store insert the click ends without a chooser.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for D.O.L  starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));
                }
            }
        });
        // Shows the share button and zoom controls on touch; returning false lets the touch pass
        // through.
        dol2controlImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dol2ControlShareButton.setVisibility(View.VISIBLE);
                dol2ZoomControlsView.show();
                return false;
            }
        });



        // Zoom in for the EU control image: plus 0.2 per press with no cap, then the controls
        // hide.
        dol2ZoomControlsView.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float currentX = dol2controlImageView.getScaleX();
                float currentY = dol2controlImageView.getScaleY();
                dol2controlImageView.setScaleX((float) (currentX + .2));
                dol2controlImageView.setScaleY((float) (currentY + .2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                dol2ZoomControlsView.hide();
            }
        });

        // Zoom out for the EU control image: minus 0.2 per press, clamped at 0.2, then the
        // controls hide.
        dol2ZoomControlsView.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {

                float currentX = dol2controlImageView.getScaleX();
                float currentY = dol2controlImageView.getScaleY();
                dol2controlImageView.setScaleX((float) Math.max(currentX - .2, .2));
                dol2controlImageView.setScaleY((float) Math.max(currentY - .2, .2));
                Toast toast12 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                dol2ZoomControlsView.hide();

            }
        });

        /**
         * This is power image
         */
        dol2PowerImageView = findViewById(R.id.dol2PowerImageView);
        // The EU power image stays as the layout defines it; its zoom controls are hidden until a
        // touch.
        dol2PowerZoomControls = findViewById(R.id.dol2PowerZoomControls);
        dol2PowerZoomControls.hide();


        dol2PowerShareButton = findViewById(R.id.dol2PowerShare);
        // Hidden until the EU power image is touched or EU power is reselected.
        dol2PowerShareButton.setVisibility(View.GONE);
        dol2PowerShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the EU power drawing only when storage permission is present.
                if(isPermissionGranted()) {
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.dol2power1);
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    // No chooser when the media store insert returns null.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for D.O.L  starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));
                }
            }
        });
        // A touch reveals the EU power share button and zoom controls and leaves the event
        // unconsumed.
        dol2PowerImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dol2PowerShareButton.setVisibility(View.VISIBLE);
                dol2PowerZoomControls.show();
                return false;
            }
        });



        // Grows the EU power image by 0.2 per press on both axes, with no upper limit.
        dol2PowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float currentX = dol2PowerImageView.getScaleX();
                float currentY = dol2PowerImageView.getScaleY();
                dol2PowerImageView.setScaleX((float) (currentX + .2));
                dol2PowerImageView.setScaleY((float) (currentY + .2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                dol2PowerZoomControls.hide();
            }
        });

        // Shrinks the EU power image by 0.2 per press, stopping at 0.2.
        dol2PowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {

                float currentX = dol2PowerImageView.getScaleX();
                float currentY = dol2PowerImageView.getScaleY();
                dol2PowerImageView.setScaleX((float) Math.max(currentX - .2, .2));
                dol2PowerImageView.setScaleY((float) Math.max(currentY - .2, .2));
                Toast toast12 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                dol2PowerZoomControls.hide();

            }
        });

        /**
         * This is combination image
         */
        dol2AllImageView = findViewById(R.id.dol2AllImageView);
        // Zoom controls for the EU combined image start hidden; the image itself keeps its layout
        // visibility.
        dol2AllZoomControls = findViewById(R.id.dol2AllZoomControls);
        dol2AllZoomControls.hide();


        dol2CombinedShareButton = findViewById(R.id.dol2CombinedShare);
        // Hidden until the EU combined image is touched or EU combined is reselected.
        dol2CombinedShareButton.setVisibility(View.GONE);
        dol2CombinedShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the EU combined drawing once permission is confirmed.
                if(isPermissionGranted()) {

                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.dol2all1);
                    Intent share = new Intent(Intent.ACTION_SEND);

                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    // A null path from the insert ends the click with nothing shared.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Caption wording matches the US combined share, with the circuit names in the
                    // other order.
                    share.putExtra(Intent.EXTRA_TEXT, "Control/Power circuits for D.O.L  starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power/Control Circuit!"));
                }
            }
        });
        // A touch reveals the EU combined share button and zoom controls; false lets the touch
        // continue.
        dol2AllImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                dol2CombinedShareButton.setVisibility(View.VISIBLE);
                dol2AllZoomControls.show();
                return false;
            }
        });



        // Zoom in for the EU combined image: 1.0 becomes 1.2, then the controls hide.
        dol2AllZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float currentX = dol2AllImageView.getScaleX();
                float currentY = dol2AllImageView.getScaleY();
                dol2AllImageView.setScaleX((float) (currentX + .2));
                dol2AllImageView.setScaleY((float) (currentY + .2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                dol2AllZoomControls.hide();
            }
        });

        // Zoom out for the EU combined image, clamped at a minimum scale of 0.2.
        dol2AllZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {

                float currentX = dol2AllImageView.getScaleX();
                float currentY = dol2AllImageView.getScaleY();
                dol2AllImageView.setScaleX((float) Math.max(currentX - .2, .2));
                dol2AllImageView.setScaleY((float) Math.max(currentY - .2, .2));
                Toast toast12 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                dol2AllZoomControls.hide();

            }
        });
        /**
         * Bottom banner ad
         */


        dol2dirBottomAds= findViewById(R.id.dol2dirBottomAds);
        // The banner request is built and loaded only after all diagram views are wired.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        dol2dirBottomAds.loadAd(adRequest2);
        // Both callbacks only defer to the superclass, so load success or failure changes nothing
        // on screen.
        dol2dirBottomAds.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }
    /**
     * super.onBackPressed runs first and finishes the activity; then, if the interstitial has
     * loaded, it is shown over the closing screen. If loading has not finished, nothing is shown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (myInterstitialAd.isLoaded()) {
            myInterstitialAd.show();
        }
    }
    /**
     * Returns whether the share buttons may write to the media store. Below Android 6.0 (API 23)
     * it returns true, because storage permission is granted at install time. From API 23 on it
     * checks the runtime grant.
     */
    public  boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the permission is already granted, it returns true at once and the share goes
            // ahead on this tap.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Asks for WRITE_EXTERNAL_STORAGE with request code 1 and returns false right
                // away, because the user's answer arrives only later.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

}
