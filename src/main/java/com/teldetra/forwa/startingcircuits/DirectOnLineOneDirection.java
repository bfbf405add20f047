/*
 * Shows three D.O.L starting diagrams (control, power and combined, as the share texts name them),
 * each in an EU and a US drawing, and lets the user zoom and share them. onCreate wires every
 * view. Each radio pair swaps its pane's image, zoom controls and share button between EU and US.
 * Touching an image reveals its controls, and each zoom press rescales the image by 0.2 and hides
 * the controls again. Share buttons first pass isPermissionGrantedDol, then write the drawable
 * into the media store and send it through a chooser. A banner loads at creation, and an
 * interstitial loaded in onCreate is shown from onBackPressed.
 */
package com.teldetra.forwa.startingcircuits;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.print.PrintHelper;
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

public class DirectOnLineOneDirection extends AppCompatActivity {


        /**
         * Three EU/US pairs, one per pane: control (radioButtonEU/US), power and all. The EU
         * member of each pair is checked during setup, so every pane opens on its EU drawing.
         */
        private RadioButton radioButtonEU,radioButtonUS, radioButtonPowerEU, radioButtonPowerUS,radioButtonAllEU,radioButtonAllUS;
        /**
         * Image views and share buttons whose visibility is switched by the radio pairs and by the
         * touch listeners set up in onCreate.
         */
        private ImageView dol1ControlImageView, powerShareImageView, dol1PowerImageView, dol1AllImageView,
            dolControl1dUS, dol1CombinedShareButton,dol1UsCanShareButton;
    private  ImageView dol1ControlShareImageView;
    private  ImageView dol1PowerImageViewUS;
    private ImageView powerShareImageViewUS;
    private ImageView dol1CombinedShareButtonUS,dol1AllImageViewUS,dol1ControlShareImageViewUS;
    /**
     * US zoom controls for the control, power and all panes; each one rescales only its own pane's
     * US image.
     */
    private ZoomControls dol1ZoomControlsUS,dol1PowerZoomControlUS,dol1AllZoomControlsUS;
    /**
     * EU counterparts of the controls above; they start hidden and appear when their image is
     * touched.
     */
    private ZoomControls dol1ZoomControls, dol1PowerZoomControls, dol1AllZoomControls;
    private boolean checker;
    private Bitmap bitmap;

    /**
     * Banner ad at the bottom of the layout, requested once at the end of onCreate.
     */
    private AdView dol1dirBottomAds;

    static final String MY_SHARED_PREF = "prefsName";
    private SharedPreferences myPrefs;
    private AdRequest myInterstitialAdRequest;
    /**
     * Loaded in onCreate and shown only from onBackPressed, and only if loading has finished by
     * then.
     */
    private InterstitialAd myInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_direct_on_line_one_direction);

        // Starts the ads SDK before the interstitial and banner requests below are made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Plays the left_in/left_out animations for the transition into this screen.
        overridePendingTransition(R.anim.left_in,R.anim.left_out);

        // The interstitial is requested right away, so it has the whole visit to load before
        // onBackPressed checks it.
        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        final AdRequest myInterstitialAdRequest = new AdRequest.Builder().build();

        myInterstitialAd.loadAd(myInterstitialAdRequest);


        radioButtonAllEU = findViewById(R.id.dol1AllradioEU);
        // setChecked runs before the listener is attached, so it does not trigger the handler. If
        // the order were swapped, the handler would run now and touch the US views, which are
        // still null at this point.
        radioButtonAllEU.setChecked(true);
        radioButtonAllEU.setTextColor(getResources().getColor(R.color.white));
        radioButtonAllEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener fires on both checking and unchecking, and this guard makes only
                // the newly selected button act. Selecting EU hides the US combined image, its
                // zoom controls and its share button, shows the EU set, and colours the selected
                // label white and the other black.
                if (radioButtonAllEU.isChecked()){
                    dol1AllZoomControlsUS.setVisibility(View.GONE);
                    dol1AllImageViewUS.setVisibility(View.GONE); dol1CombinedShareButtonUS.setVisibility(View.GONE);
                    dol1CombinedShareButton.setVisibility(View.VISIBLE); dol1AllImageView.setVisibility(View.VISIBLE);
                    dol1AllZoomControls.setVisibility(View.VISIBLE);radioButtonAllEU.setTextColor(getResources().getColor(R.color.white));
                    radioButtonAllUS.setTextColor(getResources().getColor(R.color.color_black));

                }
            }
        });

        // Not checked at start, so the combined pane opens on the EU drawing.
        radioButtonAllUS = findViewById(R.id.dol1AllradioUS);
        radioButtonAllUS .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Mirror of the EU handler: shows the US combined image, zoom controls and share
                // button, and hides the EU ones.
                if (radioButtonAllUS.isChecked()){
                    dol1AllZoomControlsUS.setVisibility(View.VISIBLE); dol1AllImageViewUS.setVisibility(View.VISIBLE);
                    dol1CombinedShareButtonUS.setVisibility(View.VISIBLE); dol1CombinedShareButton.setVisibility(View.GONE);
                    dol1AllImageView.setVisibility(View.GONE);  dol1AllZoomControls.setVisibility(View.GONE);
                    radioButtonAllEU.setTextColor(getResources().getColor(R.color.color_black));radioButtonAllUS.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        dol1AllImageViewUS = findViewById ( R.id.dol1AllImageViewUS );
        // Hidden at start because the EU drawing is the default selection.
        dol1AllImageViewUS.setVisibility(View.GONE);
        dol1AllImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the image brings back its share button and zoom controls, which
                // each zoom press hides again.
                dol1CombinedShareButtonUS.setVisibility(View.VISIBLE);
                dol1AllZoomControlsUS.show();
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still receives it.
                return false;
            }
        });

        dol1CombinedShareButtonUS = findViewById(R.id.dol1CombinedShareUS);
        // Starts GONE; it becomes visible when the US radio is selected or the US image is
        // touched.
        dol1CombinedShareButtonUS.setVisibility(View.GONE);
        dol1CombinedShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the permission is missing, isPermissionGrantedDol starts a system request
                // and returns false. This tap then shares nothing, and the user must tap again
                // after granting.
                if (isPermissionGrantedDol() == true) {
                    // Decodes the US combined drawing fresh from resources, so the current zoom
                    // scale of the view has no effect on what is shared.
                    Bitmap getBitmap =
                            BitmapFactory.decodeResource(getResources(), R.drawable.dol1_allcircuits_us);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    getBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // insertImage writes the bitmap into the device's image collection and returns
                    // its content URI as a string, or null when the insert fails.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), getBitmap, "Title", null);
                    // On a failed insert the handler returns silently, with no chooser and no
                    // message.
                    if (path == null) return;
                    Uri uri = Uri.parse(path);
                    // The URI goes out as EXTRA_STREAM so the receiving app gets the image. The
                    // text below travels alongside as EXTRA_TEXT, with this app's store link built
                    // from getPackageName.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Control/Power circuits for D.O.L starting. " +
                            "Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    // createChooser shows the app picker every time instead of using a saved
                    // default target.
                    startActivity(Intent.createChooser(shareIntent, "Share Power/Control Circuit!"));
                }
            }
        });

        dol1AllZoomControlsUS = findViewById(R.id.dol1AllZoomControls3US);
        // Hidden until the US combined image is touched.
        dol1AllZoomControlsUS.hide();
        dol1AllZoomControlsUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press changes the scale by 0.2 from its current value. Starting at 1.0, one
                // zoom out gives 0.8 and a second gives 0.6. The scale stops at 0.2.
                float x = dol1AllImageViewUS.getScaleX();
                float y = dol1AllImageViewUS.getScaleY();

                dol1AllImageViewUS.setScaleX((float) Math.max(x - 0.2, 0.2));
                dol1AllImageViewUS.setScaleY((float) Math.max(y - 0.2, 0.2));
                Toast zoomOut = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                zoomOut.show();
                // Hiding after each press means every further step needs another touch on the
                // image to bring the controls back.
                dol1AllZoomControlsUS.hide();
            }
        });

        // Zoom in adds 0.2 per axis with no upper bound: from 1.0, three presses give 1.6.
        dol1AllZoomControlsUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = dol1AllImageViewUS.getScaleX();
                float y = dol1AllImageViewUS.getScaleY();

                // x + 0.2 is a double expression, hence the cast back to float for setScaleX.
                dol1AllImageViewUS.setScaleX((float) (x + 0.2));
                dol1AllImageViewUS.setScaleY((float) (y + 0.2));
                Toast zoomIn = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                zoomIn.show();
                dol1AllZoomControlsUS.hide();
            }
        });

        radioButtonPowerEU = findViewById(R.id.dol1powerRadioEU);
        // As in the combined pane, the EU power radio is checked before its listener exists, so no
        // handler runs during setup.
        radioButtonPowerEU.setChecked(true);
        radioButtonPowerEU.setTextColor(getResources().getColor(R.color.white));
        radioButtonPowerEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Selecting EU hides the US power image, zoom controls and share button and shows
                // the EU ones. This includes the EU share button and zoom controls that otherwise
                // wait for a touch.
                if (radioButtonPowerEU.isChecked()) {
                    dol1PowerImageViewUS.setVisibility(View.GONE);
                    dol1PowerZoomControlUS.setVisibility(View.GONE);
                    powerShareImageViewUS.setVisibility(View.GONE);
                    dol1PowerImageView.setVisibility(View.VISIBLE);
                    dol1PowerZoomControls.setVisibility(View.VISIBLE);
                    powerShareImageView.setVisibility(View.VISIBLE);
                    radioButtonPowerEU.setTextColor(getResources().getColor(R.color.white));
                    radioButtonPowerUS.setTextColor(getResources().getColor(R.color.color_black));

                }
            }
        });

        // Starts unchecked; checking it swaps the power pane to the US drawing.
        radioButtonPowerUS = findViewById(R.id.dol1powerRadioUS);
        radioButtonPowerUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (radioButtonPowerUS.isChecked()) {
                    dol1PowerImageViewUS.setVisibility(View.VISIBLE);
                    dol1PowerZoomControlUS.setVisibility(View.VISIBLE);
                    powerShareImageViewUS.setVisibility(View.VISIBLE);
                    dol1PowerImageView.setVisibility(View.GONE);
                    dol1PowerZoomControls.setVisibility(View.GONE);
                    powerShareImageView.setVisibility(View.GONE);
                    radioButtonPowerEU.setTextColor(getResources().getColor(R.color.color_black));
                    radioButtonPowerUS.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        dol1PowerImageViewUS = findViewById ( R.id.dol1PowerImageViewUS );
       // GONE at start, since the power pane defaults to EU.
       dol1PowerImageViewUS.setVisibility(View.GONE);
        dol1PowerImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch reveals the US power zoom controls and share button, and returning false
                // keeps the event unconsumed.
                dol1PowerZoomControlUS.show();
                powerShareImageViewUS.setVisibility(View.VISIBLE);
                return false;
            }
        });

        dol1PowerZoomControlUS =  findViewById(R.id.dol1PowerZoomControls2US);
        // Hidden until the US power image is touched or the US radio is picked.
        dol1PowerZoomControlUS.hide();
        dol1PowerZoomControlUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = dol1PowerImageViewUS.getScaleX();
                float y = dol1PowerImageViewUS.getScaleY();

                // Same 0.2 step as the other panes: a scale of 1.2 becomes 1.4.
                dol1PowerImageViewUS.setScaleX((float) (x + 0.2));
                dol1PowerImageViewUS.setScaleY((float) (y + 0.2));
                Toast zoomIn = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                zoomIn.show();
                dol1PowerZoomControlUS.hide();
            }
        });

        dol1PowerZoomControlUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = dol1PowerImageViewUS.getScaleX();
                float y = dol1PowerImageViewUS.getScaleY();

                // Floored at 0.2: from 0.3, one press gives max(0.1, 0.2) = 0.2, and further
                // presses stay there.
                dol1PowerImageViewUS.setScaleX((float) Math.max(x - 0.2, 0.2));
                dol1PowerImageViewUS.setScaleY((float) Math.max(y - 0.2, 0.2));
                Toast zoomOut = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                zoomOut.show();
                dol1PowerZoomControlUS.hide();
            }
        });

        powerShareImageViewUS = findViewById ( R.id.dol1PowerShareUS );
        // Starts GONE; it appears with the US radio or a touch on the US power image.
        powerShareImageViewUS.setVisibility(View.GONE);
        powerShareImageViewUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the combined share, but with the US power drawing, power-circuit
                // text and chooser title.
                if (isPermissionGrantedDol() == true) {
                    Bitmap getBitmap =
                            BitmapFactory.decodeResource(getResources(), R.drawable.dol1power_us);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    getBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), getBitmap, "Title", null);
                    if (path == null) return;
                    Uri uri = Uri.parse(path);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Power circuit for D.O.L starting. " +
                            "Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Power Circuit!"));
                }
            }
        });

        dol1ControlShareImageViewUS = findViewById ( R.id.dol1ControlShareUS);
        // Becomes visible only through the US control radio, because touching the US control image
        // shows just its zoom controls.
        dol1ControlShareImageViewUS.setVisibility(View.GONE);
        dol1ControlShareImageViewUS.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Shares the US control drawing through the same permission, media-store and
                  // chooser steps used above.
                  if (isPermissionGrantedDol() == true) {
                      Bitmap getBitmap =
                              BitmapFactory.decodeResource(getResources(), R.drawable.dolcontrol1d_us);

                      Intent shareIntent = new Intent(Intent.ACTION_SEND);
                      shareIntent.setType("image/jpeg");
                      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                      getBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                      String path = MediaStore.Images.Media.insertImage(getContentResolver(), getBitmap, "Title", null);
                      if (path == null) return;
                      Uri uri = Uri.parse(path);
                      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                      shareIntent.putExtra(Intent.EXTRA_TEXT, "Control circuit for D.O.L starting. " +
                              "Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                      startActivity(Intent.createChooser(shareIntent, "Share Control Circuit!"));
                  }
              }
          });
            dol1ZoomControlsUS = findViewById(R.id.dol1zoomControlsUS);
            // Set GONE directly rather than through hide(); the US control radio makes it VISIBLE
            // again.
            dol1ZoomControlsUS.setVisibility(View.GONE);
            dol1ZoomControlsUS.setOnZoomOutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dolControl1dUS is looked up further down, which works because this listener
                    // only runs on a click after onCreate has finished.
                    float x = dolControl1dUS.getScaleX();
                    float y = dolControl1dUS.getScaleY();

                    dolControl1dUS.setScaleX((float) Math.max(x - 0.2, 0.2));
                    dolControl1dUS.setScaleY((float) Math.max(y - 0.2, 0.2));
                    Toast zoomOut = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                    zoomOut.show();
                    dol1ZoomControlsUS.hide();
                }
            });

            dol1ZoomControlsUS.setOnZoomInClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    float x = dolControl1dUS.getScaleX();
                    float y = dolControl1dUS.getScaleY();

                    // From a scale of 0.4, one press gives 0.6 and two give 0.8.
                    dolControl1dUS.setScaleX((float) (x + 0.2));
                    dolControl1dUS.setScaleY((float) (y + 0.2));
                    Toast zoomIn = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                    zoomIn.show();
                    dol1ZoomControlsUS.hide();
                }
            });

            dolControl1dUS = findViewById(R.id.dol1ControlImageView_us);
            // Starts GONE, since the control pane opens on the EU drawing.
            dolControl1dUS.setVisibility(View.GONE);
            dolControl1dUS.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // Unlike the EU control image, this touch shows only the zoom controls; the US
                    // share button's visibility is set by the radio.
                    dol1ZoomControlsUS.show();
                    return false;
                }
            });

            radioButtonUS = findViewById(R.id.dol1controlradioUS);
            radioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Selecting US swaps the control pane: the EU image, zoom controls and share
                    // button go GONE, and the US ones go VISIBLE.
                    if (radioButtonUS.isChecked()) {
                        dol1ControlImageView.setVisibility(View.GONE);
                        dolControl1dUS.setVisibility(View.VISIBLE);
                        dol1ControlShareImageViewUS.setVisibility(View.VISIBLE);
                        dol1ZoomControlsUS.setVisibility(View.VISIBLE);
                        dol1ZoomControls.setVisibility(View.GONE);
                        dol1ControlShareImageView.setVisibility(View.GONE);
                        radioButtonUS.setTextColor(getResources().getColor(R.color.white));
                        radioButtonEU.setTextColor(getResources().getColor(R.color.color_black));


                    }
                }
            });

            radioButtonEU = findViewById(R.id.dol1controlradioEU);
            // Checked before its listener is attached, so setup does not call the handler. The
            // handler would otherwise dereference dol1ControlImageView and the EU zoom and share
            // views, which are only looked up further down.
            radioButtonEU.setChecked(true);
            radioButtonEU.setTextColor(getResources().getColor(R.color.white));
            radioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Reselecting EU restores the EU control image and makes its zoom controls and
                    // share button visible right away.
                    if (radioButtonEU.isChecked()) {
                        dol1ControlImageView.setVisibility(View.VISIBLE);
                        dolControl1dUS.setVisibility(View.GONE);
                        dol1ZoomControlsUS.setVisibility(View.GONE);
                        dol1ControlShareImageViewUS.setVisibility(View.GONE);
                        dol1ZoomControls.setVisibility(View.VISIBLE);
                        dol1ControlShareImageView.setVisibility(View.VISIBLE);
                        radioButtonEU.setTextColor(getResources().getColor(R.color.white));
                        radioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    }
                }
            });

            // No visibility is set here, so the EU control image shows as the layout defines it.
            dol1ControlImageView = findViewById(R.id.dol1ControlImageView);
            dol1ZoomControls = findViewById(R.id.dol1zoomControls);
            // EU zoom controls for all three panes start hidden and appear when their image is
            // touched.
            dol1ZoomControls.hide();

            dol1PowerImageView = findViewById(R.id.dol1PowerImageView);
            dol1PowerZoomControls = findViewById(R.id.dol1PowerZoomControls2);
            dol1PowerZoomControls.hide();

            dol1AllImageView = findViewById(R.id.dol1AllImageView);
            dol1AllZoomControls = findViewById(R.id.dol1AllZoomControls3);
            dol1AllZoomControls.hide();

            dol1ControlShareImageView = findViewById(R.id.dol1ControlShare);
            // GONE until the EU control image is touched or the EU radio is reselected.
            dol1ControlShareImageView.setVisibility(View.GONE);
            dol1ControlShareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the control2 drawing, which is also the bitmap doPhotoPrint sends to
                    // the printer.
                    if (isPermissionGrantedDol() == true) {
                        Bitmap getBitmap =
                                BitmapFactory.decodeResource(getResources(), R.drawable.control2);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        getBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), getBitmap, "Title", null);
                        if (path == null) return;
                        Uri uri = Uri.parse(path);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Control circuit for D.O.L starting. " +
                                "Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(shareIntent, "Share Control Circuit!"));
                    }
                }
            });

            powerShareImageView = findViewById(R.id.dol1PowerShare);
            powerShareImageView.setVisibility(View.GONE);
            powerShareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the EU power drawing; as above, a missing permission turns this tap
                    // into a request only.
                    if (isPermissionGrantedDol() == true) {
                        Bitmap getBitmap =
                                BitmapFactory.decodeResource(getResources(), R.drawable.dol1power1);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        getBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), getBitmap, "Title", null);
                        if (path == null) return;
                        Uri uri = Uri.parse(path);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Power circuit for D.O.L starting. " +
                                "Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(shareIntent, "Share Power Circuit!"));
                    }
                }
            });

            dol1CombinedShareButton = findViewById(R.id.dol1CombinedShare);
            dol1CombinedShareButton.setVisibility(View.GONE);
            dol1CombinedShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the EU combined drawing with the combined-circuit text and chooser
                    // title.
                    if (isPermissionGrantedDol() == true) {
                        Bitmap getBitmap =
                                BitmapFactory.decodeResource(getResources(), R.drawable.dol1all1);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/jpeg");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        getBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), getBitmap, "Title", null);
                        if (path == null) return;
                        Uri uri = Uri.parse(path);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Control/Power circuits for D.O.L starting. " +
                                "Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(shareIntent, "Share Power/Control Circuit!"));
                    }
                }
            });


            dol1ControlImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // A touch brings up both the zoom controls and the share button for the EU
                    // control pane.
                    dol1ZoomControls.show();
                    dol1ControlShareImageView.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            dol1ZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current scale so each press is relative: 1.0 becomes 1.2, then
                    // 1.4.
                    float x = dol1ControlImageView.getScaleX();
                    float y = dol1ControlImageView.getScaleY();

                    dol1ControlImageView.setScaleX((float) (x + 0.2));
                    dol1ControlImageView.setScaleY((float) (y + 0.2));
                    Toast zoomIn = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                    zoomIn.show();
                    dol1ZoomControls.hide();
                }
            });

            dol1ZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    float x = dol1ControlImageView.getScaleX();
                    float y = dol1ControlImageView.getScaleY();

                    // Zoom out subtracts 0.2 per axis, down to a floor of 0.2.
                    dol1ControlImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                    dol1ControlImageView.setScaleY((float) Math.max(y - 0.2, 0.2));
                    Toast zoomOut = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                    zoomOut.show();
                    // Hiding the controls after the step means the next zoom needs a fresh touch
                    // on the image.
                    dol1ZoomControls.hide();
                }
            });
            // power view
            dol1PowerImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // Shows the EU power share button and zoom controls on any touch, without
                    // consuming the event.
                    powerShareImageView.setVisibility(View.VISIBLE);
                    dol1PowerZoomControls.show();
                    return false;
                }
            });

            dol1PowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Relative step again: a power image at 0.8 goes to 1.0.
                    float x = dol1PowerImageView.getScaleX();
                    float y = dol1PowerImageView.getScaleY();

                    dol1PowerImageView.setScaleX((float) (x + 0.2));
                    dol1PowerImageView.setScaleY((float) (y + 0.2));
                    Toast zoomIn = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                    zoomIn.show();
                    dol1PowerZoomControls.hide();
                }
            });

            dol1PowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    float x = dol1PowerImageView.getScaleX();
                    float y = dol1PowerImageView.getScaleY();

                    // From 0.4, one press gives 0.2 and a second stays at the 0.2 floor.
                    dol1PowerImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                    dol1PowerImageView.setScaleY((float) Math.max(y - 0.2, 0.2));
                    Toast zoomOut = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                    zoomOut.show();
                    dol1PowerZoomControls.hide();
                }
            });

            //all view

            dol1AllImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // A touch shows the EU combined share button and zoom controls, mirroring the
                    // other EU panes.
                    dol1CombinedShareButton.setVisibility(View.VISIBLE);
                    dol1AllZoomControls.show();
                    return false;
                }
            });

            dol1AllZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    float x = dol1AllImageView.getScaleX();
                    float y = dol1AllImageView.getScaleY();

                    // Grows both axes equally, so the diagram keeps its aspect ratio at every
                    // step.
                    dol1AllImageView.setScaleX((float) (x + 0.2));
                    dol1AllImageView.setScaleY((float) (y + 0.2));

                    Toast zoomIn = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                    zoomIn.show();
                    dol1AllZoomControls.hide();
                }
            });

            dol1AllZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    float x = dol1AllImageView.getScaleX();
                    float y = dol1AllImageView.getScaleY();

                    // From 0.5, two presses give 0.3 and then max(0.1, 0.2) = 0.2.
                    dol1AllImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                    dol1AllImageView.setScaleY((float) Math.max(y - 0.2, 0.2));

                    Toast zoomOut = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                    zoomOut.show();
                    dol1AllZoomControls.hide();
                }
            });

        // The banner view comes from the same layout as the diagrams.
        dol1dirBottomAds = findViewById(R.id.dol1dirBottomAds);

        AdRequest dolBottomMyAds = new AdRequest.Builder().build();
        // The banner request is made last in onCreate, after every diagram view has been wired.
        dol1dirBottomAds.loadAd(dolBottomMyAds);


        // Both callbacks only defer to the base AdListener, so neither a load nor a failure
        // changes anything on screen, and errorCode is not inspected.
        dol1dirBottomAds.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and normally finishes the activity. The interstitial is
        // then shown only if it has loaded; if loading is still pending or has failed, the user
        // just leaves with no ad.
        super.onBackPressed();
        if (myInterstitialAd.isLoaded()){
            myInterstitialAd.show();
        }
    }

    /**
     * Prints the control2 drawing through the platform print framework via PrintHelper.
     */
    private void doPhotoPrint() {
        PrintHelper photoPrinter = new PrintHelper(this);
        // SCALE_MODE_FIT scales the whole bitmap onto the page without cropping.
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.control2);
        // The first argument is the job name the print system shows for this print.
        photoPrinter.printBitmap("control2.png - test print", bitmap);
    }

    /**
     * Returns true when writing to external storage is allowed. Each of the six share buttons
     * calls it before insertImage.
     */
    public boolean isPermissionGrantedDol() {
        // Runtime permission checks apply only from API 23 (M) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                // Opens the system permission dialog with request code 1 and returns false at
                // once, without waiting for the user's answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Reads a boolean from the startingCircuit preferences file; a key that is absent yields
     * false.
     */
    private boolean getFromPrefs(String key) {
        SharedPreferences favPreferences = getApplicationContext().getSharedPreferences("startingCircuit", MODE_PRIVATE);
        boolean given = favPreferences.getBoolean(key, false);

        return given;
    }

    /**
     * Stores one boolean under key in the same startingCircuit file that getFromPrefs reads.
     */
    private void saveToPrefs(String key, boolean value) {
        SharedPreferences favPreferences = getApplicationContext().getSharedPreferences("startingCircuit", MODE_PRIVATE);
        SharedPreferences.Editor saveData = favPreferences.edit();
        saveData.putBoolean(key, value);
        // On commit, Editor.clear is applied before the puts whatever the call order, so
        // afterwards the file holds only this key.
        saveData.clear();
        // commit writes synchronously on the calling thread, here the UI thread.
        saveData.commit();
    }

}
