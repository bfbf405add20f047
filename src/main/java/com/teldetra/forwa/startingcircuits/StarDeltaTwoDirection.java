/*
 * Shows star-delta forward/reverse circuit diagrams in one screen: a control diagram and a power
 * diagram, each in an EU and a US variant, plus one combined diagram. Two radio pairs each pick
 * which variant is visible, and they swap the image, zoom controls and share button together as a
 * trio. Touching an image reveals its zoom controls and share button. Zooming scales the view in
 * 0.2 steps, and sharing writes the drawable to the device image store and opens a chooser, but
 * only after the storage-permission check passes. A bottom banner ad loads on creation, and an
 * interstitial loaded then is shown on back press.
 */
package com.teldetra.forwa.startingcircuits;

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

public class StarDeltaTwoDirection extends AppCompatActivity {



    /**
     * Control-diagram selector: the EU button starts checked, and each listener acts only when its
     * own button becomes checked.
     */
    private RadioButton SD2ControlRadioButtonEU;
    private RadioButton SD2ControlRadioButtonUS;

    private RadioButton SD2PowerRadioButtonEU;
    private RadioButton SD2PowerRadioButtonUS;

    /**
     * The US trios start GONE in onCreate, while the EU images keep their layout visibility until
     * a radio switch changes it.
     */
    private ImageView SD2controlImageViewUS;
    private ImageView SD2PowerImageViewUS;

    private ImageView SD2PowerShareButtonUS;
    private ImageView SD2ControlShareButtonUS;

    private ZoomControls SD2ZoomControlsViewUS;
    private ZoomControls SD2PowerZoomControlsUS;

    private AdView SD2dirBottomAds;

    /**
     * EU control trio: the image, its zoom controls and its share button. The radio listeners
     * always toggle these three together.
     */
    private ImageView SD2controlImageView;
    private ZoomControls SD2ZoomControlsView;
    private ImageView SD2ControlShareButton;


    private ImageView SD2PowerImageView;
    private ZoomControls SD2PowerZoomControls;
    private ImageView SD2PowerShareButton;


    /**
     * The combined diagram has no EU/US pair, so only this share button and the local image and
     * zoom views belong to it.
     */
    private ImageView SD2CombinedShareButton;

    /**
     * Loaded once in onCreate and consulted only in onBackPressed, where it is shown if loading
     * has finished by then.
     */
    private InterstitialAd myInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_delta_two_direction);

        // The Mobile Ads SDK is initialized before either ad request below is built.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

overridePendingTransition(R.anim.left_in, R.anim.left_out);

        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Loading is asynchronous, so isLoaded() stays false until the request completes.
        myInterstitialAd.loadAd(new AdRequest.Builder().build());


        SD2ControlRadioButtonEU = findViewById(R.id.SD2controlradioEU);
        // The button is checked before its listener is attached, so no callback runs here. If it
        // did, it would touch the US views and the EU trio fields, which are still null at this
        // point.
        SD2ControlRadioButtonEU.setChecked(true);
        SD2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        SD2ControlRadioButtonEU.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // onCheckedChanged fires on both check and uncheck. This guard lets only the newly
                // checked state swap the views.
                if (SD2ControlRadioButtonEU.isChecked()) {

                    SD2controlImageView.setVisibility(View.VISIBLE);
                    SD2ControlShareButton.setVisibility(View.VISIBLE);
                    SD2ZoomControlsView.setVisibility(View.VISIBLE);


                    // Hiding the US trio keeps exactly one control variant on screen.
                    SD2controlImageViewUS.setVisibility(View.GONE);
                    SD2ControlShareButtonUS.setVisibility(View.GONE);
                    SD2ZoomControlsViewUS.setVisibility(View.GONE);

                    // Text colour marks the selection: white on the chosen button, black on the
                    // other.
                    SD2ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    SD2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });


        // This button is never checked in onCreate, which is why the US control trio starts
        // hidden.
        SD2ControlRadioButtonUS = findViewById(R.id.SD2controlradioUS);
        SD2ControlRadioButtonUS.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (SD2ControlRadioButtonUS.isChecked()) {


                    SD2controlImageViewUS.setVisibility(View.VISIBLE);
                    SD2ControlShareButtonUS.setVisibility(View.VISIBLE);
                    SD2ZoomControlsViewUS.setVisibility(View.VISIBLE);


                    SD2controlImageView.setVisibility(View.GONE);
                    SD2ControlShareButton.setVisibility(View.GONE);
                    SD2ZoomControlsView.setVisibility(View.GONE);

                    SD2ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    SD2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));


                }
            }
        });


        SD2controlImageViewUS = findViewById(R.id.SD2ControlImageViewUS);
        SD2controlImageViewUS.setVisibility(View.GONE);
        SD2controlImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch anywhere on the image brings back the zoom controls and share button,
                // which each zoom tap hides again.
                SD2ZoomControlsViewUS.show();
                SD2ControlShareButtonUS.setVisibility(View.VISIBLE);



                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                return false;
            }
        });


        SD2ControlShareButtonUS = findViewById(R.id.SD2ControlShareUS);
        SD2ControlShareButtonUS.setVisibility(View.GONE);
        SD2ControlShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When permission is missing, this call asks for it and returns false. Nothing is
                // shared, and the user must tap again after granting.
                if (isPermissionGrantedSD2dir()) {

                    // Decodes the US control drawable into a bitmap for export.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta_control2d_us);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


                    // insertImage stores the bitmap in the shared image collection and returns its
                    // content URI as a string, or null if the insert fails.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);

                    // On a failed insert the method returns quietly, with no chooser and no
                    // message.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    // The stored image's URI travels as the stream attachment, matching the
                    // image/jpeg type set above.
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);

                    // The caption appends getPackageName(), so it names whichever package is
                    // installed.
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Star-Delta " + " starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());



                    // A chooser lets the user pick the target app rather than using a default
                    // handler.
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));

                }

            }
        });


        SD2ZoomControlsViewUS = findViewById(R.id.SD2zoomControlsUS);
        // Hidden at start; the image's touch listener shows it.
        SD2ZoomControlsViewUS.hide();
        SD2ZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = SD2controlImageViewUS.getScaleX();
                float y = SD2controlImageViewUS.getScaleY();

                // Zoom in adds 0.2 to each axis with no upper limit: 1.0 becomes 1.2, then 1.4.
                // The sum is computed in double and cast back to float.
                SD2controlImageViewUS.setScaleX((float) (x + 0.2));
                SD2controlImageViewUS.setScaleY((float) (y + 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                // The controls hide after every tap, so each further step needs a fresh touch on
                // the image.
                SD2ZoomControlsViewUS.hide();



            }
        });


        SD2ZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = SD2controlImageViewUS.getScaleX();
                float y = SD2controlImageViewUS.getScaleY();

                // Zoom out subtracts 0.2 but never drops below 0.2. Starting from 1.0, taps give
                // 0.8, 0.6, 0.4, 0.2, and then max(0.0, 0.2) keeps the scale at 0.2.
                SD2controlImageViewUS.setScaleX((float) Math.max(x - 0.2, 0.2));
                SD2controlImageViewUS.setScaleY((float) Math.max(y - 0.2, 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast1.show();
                SD2ZoomControlsViewUS.hide();
            }
        });


        SD2PowerRadioButtonEU = findViewById(R.id.SD2PowerRadioEU);
        // Same order as the control pair: checked before the listener exists, so the power views
        // that are still null are not touched.
        SD2PowerRadioButtonEU.setChecked(true);
        SD2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        SD2PowerRadioButtonEU.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Swaps the power trios just as the control listener swaps the control trios. Each
                // radio pair affects only its own diagram.
                if (SD2PowerRadioButtonEU.isChecked()) {

                    SD2PowerImageView.setVisibility(View.VISIBLE);
                    SD2PowerShareButton.setVisibility(View.VISIBLE);
                    SD2PowerZoomControls.setVisibility(View.VISIBLE);


                    SD2PowerImageViewUS.setVisibility(View.GONE);
                    SD2PowerShareButtonUS.setVisibility(View.GONE);
                    SD2PowerZoomControlsUS.setVisibility(View.GONE);

                    SD2PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    SD2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

                }

            }
        });

        SD2PowerRadioButtonUS = findViewById(R.id.SD2PowerRadioUS);
        SD2PowerRadioButtonUS.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the US button's checked state shows the US power trio and hides the EU one.
                if (SD2PowerRadioButtonUS.isChecked()) {


                    SD2PowerImageViewUS.setVisibility(View.VISIBLE);
                    SD2PowerShareButtonUS.setVisibility(View.VISIBLE);
                    SD2PowerZoomControlsUS.setVisibility(View.VISIBLE);


                    SD2PowerImageView.setVisibility(View.GONE);
                    SD2PowerShareButton.setVisibility(View.GONE);
                    SD2PowerZoomControls.setVisibility(View.GONE);

                    SD2PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    SD2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));


                }
            }
        });


        SD2PowerImageViewUS = findViewById(R.id.SD2PowerImageViewUS);
        // The US power image starts hidden until the US power radio is chosen.
        SD2PowerImageViewUS.setVisibility(View.GONE);
        SD2PowerImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Touch reveals this image's zoom controls and share button.
                SD2PowerZoomControlsUS.show();
                SD2PowerShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });

        SD2PowerShareButtonUS = findViewById(R.id.SD2PowerShareUS);
        SD2PowerShareButtonUS.setVisibility(View.GONE);
        SD2PowerShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission gate as the other share buttons.
                if (isPermissionGrantedSD2dir()) {

                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta_power2d_us);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


                    // A null result from the image store ends the share before any intent is
                    // started.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);

                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for Star-Delta " + " starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());


                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));

                }
            }
        });

        SD2PowerZoomControlsUS = findViewById(R.id.SD2PowerZoomControlsUS);
        SD2PowerZoomControlsUS.hide();
        // Here zoom out is registered before zoom in. The order has no effect, since each listener
        // is independent.
        SD2PowerZoomControlsUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = SD2PowerImageViewUS.getScaleX();
                float y = SD2PowerImageViewUS.getScaleY();

                // Uses the same 0.2 floor as the other zoom-out handlers.
                SD2PowerImageViewUS.setScaleX((float) Math.max(x - 0.2, 0.2));
                SD2PowerImageViewUS.setScaleY((float) Math.max(y - 0.2, 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast1.show();

                SD2PowerZoomControlsUS.hide();
            }
        });
        SD2PowerZoomControlsUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = SD2PowerImageViewUS.getScaleX();
                float y = SD2PowerImageViewUS.getScaleY();

                // Unbounded growth in 0.2 steps, as with the other images.
                SD2PowerImageViewUS.setScaleX((float) (x + 0.2));
                SD2PowerImageViewUS.setScaleY((float) (y + 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();

                SD2PowerZoomControlsUS.hide();
            }
        });


        // No visibility call here, so the EU control image shows as laid out while the EU radio is
        // checked.
        SD2controlImageView = findViewById(R.id.SD2ControlImageView);
        SD2ZoomControlsView = findViewById(R.id.SD2zoomControls);
        SD2ZoomControlsView.hide();

        SD2ControlShareButton = findViewById(R.id.SD2ControlShare);
        // Hidden until the EU control image is touched.
        SD2ControlShareButton.setVisibility(View.GONE);
        SD2ControlShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPermissionGrantedSD2dir()) {

                    // Exports the EU control drawable; the rest of the flow matches the US share
                    // handler.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta_2dir_control1);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);

                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);

                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Star-Delta " + " starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());



                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));

                }

            }
        });

        // Touching reveals the EU control share button and zoom controls.
        SD2controlImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD2ControlShareButton.setVisibility(View.VISIBLE);
                SD2ZoomControlsView.show();


                return false;
            }
        });

        SD2ZoomControlsView.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = SD2controlImageView.getScaleX();
                float y = SD2controlImageView.getScaleY();

                // Each zoom-in tap adds 0.2 to both axes, keeping the aspect ratio.
                SD2controlImageView.setScaleX((float) (x + 0.2));
                SD2controlImageView.setScaleY((float) (y + 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                SD2ZoomControlsView.hide();



            }
        });


        SD2ZoomControlsView.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = SD2controlImageView.getScaleX();
                float y = SD2controlImageView.getScaleY();

                // Clamped at 0.2, so the image never shrinks to zero or mirrors.
                SD2controlImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                SD2controlImageView.setScaleY((float) Math.max(y - 0.2, 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast1.show();
                SD2ZoomControlsView.hide();
            }
        });

        // The EU power image, like the EU control image, relies on its layout visibility at start.
        SD2PowerImageView = findViewById(R.id.SD2PowerImageView);
        SD2PowerZoomControls = findViewById(R.id.SD2PowerZoomControls);
        SD2PowerZoomControls.hide();

        SD2PowerShareButton = findViewById(R.id.SD2PowerShare);
        // Hidden until the EU power image is touched.
        SD2PowerShareButton.setVisibility(View.GONE);
        SD2PowerShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isPermissionGrantedSD2dir()) {

                    // Exports the EU power drawable through the same store-then-share flow.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta_2dir_power1);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);

                    // A failed store insert skips the share.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for Star-Delta " + " starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());


                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));

                }

            }
        });

        // Touch shows both the share button and the zoom controls for the EU power image.
        SD2PowerImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD2PowerShareButton.setVisibility(View.VISIBLE);
                SD2PowerZoomControls.show();




                return false;
            }
        });

        SD2PowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = SD2PowerImageView.getScaleX();
                float y = SD2PowerImageView.getScaleY();

                // Zoom in on the EU power image, +0.2 per tap with no ceiling.
                SD2PowerImageView.setScaleX((float) (x + 0.2));
                SD2PowerImageView.setScaleY((float) (y + 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                SD2PowerZoomControls.hide();




            }
        });

        SD2PowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = SD2PowerImageView.getScaleX();
                float y = SD2PowerImageView.getScaleY();

                // Zoom out on the EU power image, clamped at 0.2.
                SD2PowerImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                SD2PowerImageView.setScaleY((float) Math.max(y - 0.2, 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast1.show();
                SD2PowerZoomControls.hide();
            }
        });

        // Locals rather than fields. They are final so the anonymous listeners below can capture
        // them.
        final ImageView SD2AllImageView = findViewById(R.id.SD2AllImageView);
        final ZoomControls SD2AllZoomControls = findViewById(R.id.SD2AllZoomControls);
        SD2AllZoomControls.hide();

        SD2CombinedShareButton = findViewById(R.id.SD2CombinedShare);
        // Hidden until the combined image is touched.
        SD2CombinedShareButton.setVisibility(View.GONE);
        SD2CombinedShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isPermissionGrantedSD2dir()) {

                    // Exports the combined control/power drawable.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta_2dir_control_power1);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);

                    // Returns without sharing when the image store gives no URI.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control/Power circuits for Star-Delta " + " starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power/Control Circuit!"));

                }

            }
        });

        // This touch is the only way the combined zoom controls and share button appear.
        SD2AllImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD2CombinedShareButton.setVisibility(View.VISIBLE);
                SD2AllZoomControls.show();



                return false;
            }
        });

        SD2AllZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = SD2AllImageView.getScaleX();
                float y = SD2AllImageView.getScaleY();

                // Zoom in on the combined image, +0.2 per tap.
                SD2AllImageView.setScaleX((float) (x + 0.2));
                SD2AllImageView.setScaleY((float) (y + 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                SD2AllZoomControls.hide();




            }
        });

        SD2AllZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = SD2AllImageView.getScaleX();
                float y = SD2AllImageView.getScaleY();

                // Zoom out on the combined image, with the same 0.2 floor.
                SD2AllImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                SD2AllImageView.setScaleY((float) Math.max(y - 0.2, 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "Zoom out", Toast.LENGTH_SHORT);
                toast1.show();
                SD2AllZoomControls.hide();
            }
        });

        SD2dirBottomAds = findViewById(R.id.sd2dirBottomAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts before the listener is attached. Both callbacks only delegate to super,
        // so load success or failure changes nothing on screen.
        SD2dirBottomAds.loadAd(adRequest);
        SD2dirBottomAds.setAdListener(new AdListener() {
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

    @Override
    public void onBackPressed() {
        // Back navigation proceeds first, and the interstitial is then shown on top if ready.
        super.onBackPressed();


        // If the interstitial has not finished loading, back press just leaves with no ad.
        if (myInterstitialAd.isLoaded()) {
            myInterstitialAd.show();
        }
    }

    // Requests the storage write permission when missing; returns true only if it is already granted.
    public boolean isPermissionGrantedSD2dir() {
        // Stays true on platforms without runtime permissions and when the permission is already
        // held.
        boolean grant = true;

        // Runtime permission checks apply only from API 23 (M) onward. Older versions grant at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {


                // The request is asynchronous and uses request code 1. Its result is not awaited
                // here.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                // Reports false so the caller skips sharing on this tap.
                grant = false;


            }
        }

        return grant;
    }

}
