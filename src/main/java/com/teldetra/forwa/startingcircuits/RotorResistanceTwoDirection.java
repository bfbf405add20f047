/*
 * Shows the rotor-resistance forward/reverse starting diagrams: two control images (EU and US,
 * picked with a pair of radio buttons) and one power image. Each image has its own zoom controls
 * and share button, which stay hidden until the image is touched. onCreate wires every view, and
 * the radio listeners make the chosen control set visible and hide the other set. Share buttons
 * first pass through isPermissionGrantedRot2dir, then put the drawable into the media store and
 * hand its URI to a chooser. An interstitial ad loaded at creation is shown after back is pressed,
 * if it has finished loading by then.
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

public class RotorResistanceTwoDirection extends AppCompatActivity {
    /**
     * The checked selector gets white text and the other gets black; the two listeners below keep
     * that pairing.
     */
    private RadioButton
            RR2ControlRadioButtonEU,
            RR2ControlRadioButtonUS;
    /**
     * Share buttons for the EU control, US control and power diagrams; each starts GONE and
     * becomes visible when its image is touched.
     */
    private ImageView
            RR2ControlShareButton,
            RR2ControlShareButtonUS,
            RR2PowerShareButton;
    /**
     * Kept as fields because both radio listeners toggle these views, not only the code that finds
     * them.
     */
    private ImageView RR2controlImageView, RR2controlImageViewUS;
    private ZoomControls  RR2ZoomControlsView, RR2ZoomControlsViewUS;
    private AdView SlipR2dirBottomAds;
    /**
     * Loaded once in onCreate; onBackPressed is the only place it can be shown.
     */
    private InterstitialAd myInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotor_resistance_two_direction);
        // Initializes the ads SDK before the interstitial and banner requests below are made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Applies the slide-in animation for the transition into this screen.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        myInterstitialAd.loadAd(new AdRequest.Builder().build());

        RR2ControlRadioButtonEU = findViewById(R.id.RR2controlradioEU);
        // EU is checked before its listener is attached, so no listener runs here; the US views
        // are hidden explicitly further down to match this default.
        RR2ControlRadioButtonEU.setChecked(true);
        RR2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        // The listener uses views that are assigned later in onCreate, which works because it only
        // runs on user input after onCreate has finished.
        RR2ControlRadioButtonEU.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener also runs when the button is unchecked; this guard means only a
                // newly checked button changes visibility.
                if (RR2ControlRadioButtonEU.isChecked()){
                    RR2controlImageView.setVisibility(View.VISIBLE);
                    RR2ControlShareButton.setVisibility(View.VISIBLE);
                    RR2ZoomControlsView.setVisibility(View.VISIBLE);

                    RR2controlImageViewUS.setVisibility(View.GONE);
                    RR2ControlShareButtonUS.setVisibility(View.GONE);
                    RR2ZoomControlsViewUS.setVisibility(View.GONE);

                    RR2ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    RR2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        RR2ControlRadioButtonUS = findViewById(R.id.RR2controlradioUS);
        RR2ControlRadioButtonUS.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (RR2ControlRadioButtonUS.isChecked()){
                    RR2controlImageViewUS.setVisibility(View.VISIBLE);
                    RR2ControlShareButtonUS.setVisibility(View.VISIBLE);
                    RR2ZoomControlsViewUS.setVisibility(View.VISIBLE);

                    RR2controlImageView.setVisibility(View.GONE);
                    RR2ControlShareButton.setVisibility(View.GONE);
                    RR2ZoomControlsView.setVisibility(View.GONE);

                    RR2ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    RR2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
                }
            }
        });
        RR2controlImageViewUS = findViewById(R.id.RR2ControlImageViewUS);
        // Hidden at start because EU is the default selection.
        RR2controlImageViewUS.setVisibility(View.GONE);
        RR2controlImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the image reveals its zoom controls and share button.
                RR2ZoomControlsViewUS.show();
                RR2ControlShareButtonUS.setVisibility(View.VISIBLE);
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
        RR2ControlShareButtonUS = findViewById(R.id.RR2ControlShareUS);
        RR2ControlShareButtonUS.setVisibility(View.GONE);
        RR2ControlShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a false result nothing is shared; the user has to tap again once permission
                // is granted.
                if (isPermissionGrantedRot2dir()){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slip_ring_control2d_us);//here slip_ring_control2d_us is the image
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // Writes the bitmap into the media store and returns its content URI as a
                    // string; on null the insert failed and the share is dropped.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                    if (path == null) return;
                    Uri screenshotUri = Uri.parse(path);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    // The package name is appended so the text points to this app's store listing.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Control circuits for Rotor-Resistance starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Control Circuit!"));
                }
            }
        });
        RR2ZoomControlsViewUS = findViewById(R.id.RR2zoomControlsUS);
        // Stays hidden until the US image is touched.
        RR2ZoomControlsViewUS.hide();
        RR2ZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each zoom-in step adds 0.2 to both axes of the current scale, e.g. 1.0 to 1.2 to
                // 1.4; no upper limit is applied.
                float nx = RR2controlImageViewUS.getScaleX();
                float ny = RR2controlImageViewUS.getScaleY();
                RR2controlImageViewUS.setScaleX((float) (nx + .2));
                RR2controlImageViewUS.setScaleY((float) (ny + .2));
                Toast toast12 = Toast
                        .makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast12.show();
                // Hiding the controls after each step means the image must be touched again before
                // the next zoom.
                RR2ZoomControlsViewUS.hide();
            }
        });
        RR2ZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float nx = RR2controlImageViewUS.getScaleX();
                float ny = RR2controlImageViewUS.getScaleY();
                // Zooming out stops at 0.2, which four steps from 1.0 reach.
                RR2controlImageViewUS.setScaleX((float) Math.max(nx - .2, .2));
                RR2controlImageViewUS.setScaleY((float) Math.max(ny - .2, .2));
                Toast toast12 = Toast
                        .makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                RR2ZoomControlsViewUS.hide();
            }
        });

        // EU views get no explicit visibility here, so they start as the layout declares.
        RR2controlImageView = findViewById(R.id.RR2ControlImageView);
        RR2ZoomControlsView = findViewById(R.id.RR2zoomControls);
        RR2ZoomControlsView.hide();
        RR2ControlShareButton = findViewById(R.id.RR2ControlShare);
        RR2ControlShareButton.setVisibility(View.GONE);
        // Same share flow as the US button, but with the EU control drawable.
        RR2ControlShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermissionGrantedRot2dir()){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rotor_resistance_2dir_control1);//here circuit is the image
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                    if (path == null) return;
                    Uri screenshotUri = Uri.parse(path);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Control circuits for Rotor-Resistance starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Control Circuit!"));
                }

            }
        });
        //the zoom controls and the share button are hidden at first
        // and appear only when the image is touched
        RR2controlImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RR2ControlShareButton.setVisibility(View.VISIBLE);
                RR2ZoomControlsView.show();
                return false;
            }
        });
        // Same stepping as the US zoom-in, applied to the EU image.
        RR2ZoomControlsView.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float nx = RR2controlImageView.getScaleX();
                float ny = RR2controlImageView.getScaleY();
                RR2controlImageView.setScaleX((float) (nx + .2));
                RR2controlImageView.setScaleY((float) (ny + .2));
                Toast toast1 = Toast
                        .makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                RR2ZoomControlsView.hide();
            }
        });
        // Same floor of 0.2 as the US zoom-out.
        RR2ZoomControlsView.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float nx = RR2controlImageView.getScaleX();
                float ny = RR2controlImageView.getScaleY();
                RR2controlImageView.setScaleX((float) Math.max(nx - .2, .2));
                RR2controlImageView.setScaleY((float) Math.max(ny - .2, .2));
                Toast toast12 = Toast
                        .makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                RR2ZoomControlsView.hide();
            }
        });

        // Locals declared final so the anonymous listeners below can capture them; the radio
        // buttons never toggle these, so the power diagram is not affected by the EU/US choice.
        final ImageView RR2PowerImageView = findViewById(R.id.RR2PowerImageView);
        final ZoomControls RR2PowerZoomControls = findViewById(R.id.RR2PowerZoomControls);
        RR2PowerZoomControls.hide();
        RR2PowerShareButton = findViewById(R.id.RR2PowerShare);
        RR2PowerShareButton.setVisibility(View.GONE);
        // Same share flow as the control buttons, with the power drawable and power-specific text
        // and chooser title.
        RR2PowerShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermissionGrantedRot2dir()){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rotor_resistance_2dir_power1);//here circuit is the image
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                    if (path == null) return;
                    Uri screenshotUri = Uri.parse(path);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Power circuits for Rotor-Resistance  starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Power Circuit!"));
                }
            }
        });
        // Reveals the power share button and zoom controls on any touch.
        RR2PowerImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RR2PowerShareButton.setVisibility(View.VISIBLE);
                RR2PowerZoomControls.show();
                return false;
            }
        });
        // Adds 0.2 per step to the power image scale.
        RR2PowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float nx = RR2PowerImageView.getScaleX();
                float ny = RR2PowerImageView.getScaleY();
                RR2PowerImageView.setScaleX((float) (nx + .2));
                RR2PowerImageView.setScaleY((float) (ny + .2));
                Toast toast1 = Toast
                        .makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                RR2PowerZoomControls.hide();
            }
        });
        // Shrinks the power image by 0.2 per step, never below 0.2.
        RR2PowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float nx = RR2PowerImageView.getScaleX();
                float ny = RR2PowerImageView.getScaleY();
                RR2PowerImageView.setScaleX((float) Math.max(nx - .2, .2));
                RR2PowerImageView.setScaleY((float) Math.max(ny - .2, .2));
                Toast toast12 = Toast
                        .makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                RR2PowerZoomControls.hide();
            }
        });

        // The bottom banner makes its own ad request, separate from the interstitial; its listener
        // only forwards both callbacks to the superclass.
        SlipR2dirBottomAds = findViewById(R.id.slipR2dirBottomAds);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        SlipR2dirBottomAds.loadAd(adRequest2);
        SlipR2dirBottomAds.setAdListener(new AdListener() {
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
     * super runs first and finishes this screen, then the interstitial is shown if it has loaded;
     * if it has not, no ad is shown and no new load is requested.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (myInterstitialAd.isLoaded())
        {
            myInterstitialAd.show();
        }

    }
    /**
     * Returns true when storage writing is allowed; otherwise it asks for permission and returns
     * false, so the calling share handler skips its work.
     */
    public boolean isPermissionGrantedRot2dir() {
        boolean permissionGranted = true;
        // Below API 23 permissions are granted at install time, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request (code 1) is answered asynchronously, so this call still returns
                // false even if the user then grants it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                permissionGranted = false;
            }
        }

        return permissionGranted;
    }
}
