/*
 * Shows five circuit images in three groups: a control diagram and a simulation diagram, each
 * switched between an EU and a US image by a pair of radio buttons, and a single power diagram.
 * All wiring happens in onCreate. Touching an image reveals its zoom controls and share button.
 * Each zoom tap rescales that image by 0.2 and hides the controls again. Each share button goes
 * through isPermissionGrantedAut, inserts the image into MediaStore and opens a send chooser. An
 * interstitial ad loaded at start is shown from onBackPressed, and a banner ad loads at the
 * bottom.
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

public class AutoTransformerStartingOneDir extends AppCompatActivity {

    /**
     * EU control diagram and its share button; the fields with a US suffix below hold the US
     * variant, and after a radio toggle only one of each pair is visible.
     */
    private ImageView ATScontrolImageView, ATSControlShareButton;
    private ZoomControls ATSZoomControlsView;
    /**
     * Radio pair choosing which control diagram is shown; the checked button gets white text and
     * the other black.
     */
    private RadioButton ATSControlRadioButtonEU,ATSControlRadioButtonUS;
    private ImageView ATScontrolImageViewUS, ATSControlShareButtonUS;
    private ZoomControls ATSZoomControlsViewUS;

    /**
     * Radio pair and US views for the simulation diagram, mirroring the control-diagram set above.
     */
    private RadioButton ATSSimRadioButtonEU,ATSSimRadioButtonUS;
    private ImageView ATSSimImageViewUS, ATSSimShareButtonUS;
    private ZoomControls ATSSimZoomControlsViewUS;


    /**
     * EU simulation views are assigned near the end of onCreate, although the simulation radio
     * listeners registered earlier use them; those listeners only run on later user taps, after
     * every field is set.
     */
    private ImageView simImageView, ATSSimShareButton;
    private ZoomControls simZoomControls;
    private ImageView ATSPowerShareButton;
    /**
     * Loaded once in onCreate and shown at most once per back press; no new load is requested
     * after it is shown.
     */
    private InterstitialAd myInterstitialAd;

    private AdView auto1dirBottomAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_transformer_starting_one_dir);
        // The SDK is initialized before any ad object below is created or loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        // Interstitial ads
        myInterstitialAd = new InterstitialAd(this);
        // Loading starts at creation; onBackPressed shows the ad only if isLoaded() is true by
        // then.
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        myInterstitialAd.loadAd(adRequest1);

        ATSControlRadioButtonEU = findViewById(R.id.ATScontrolradioEU);
        // Checked before the listener is attached, so no callback fires here; with the order
        // swapped, a state change from setChecked would run the listener while ATScontrolImageView
        // and the US views are still null.
        ATSControlRadioButtonEU.setChecked(true);
        ATSControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        ATSControlRadioButtonEU.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // onCheckedChanged fires on both checking and unchecking; testing this button's
                // own state means only the newly checked button acts, showing its diagram set and
                // hiding the other one.
                if (ATSControlRadioButtonEU.isChecked()) {
                    ATScontrolImageView.setVisibility(View.VISIBLE);
                    ATSControlShareButton.setVisibility(View.VISIBLE);
                    ATSZoomControlsView.setVisibility(View.VISIBLE);

                    ATScontrolImageViewUS.setVisibility(View.GONE);
                    ATSControlShareButtonUS.setVisibility(View.GONE);
                    ATSZoomControlsViewUS.setVisibility(View.GONE);

                    // Text colours swap so the selected region reads white and the other black.
                    ATSControlRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    ATSControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });

        ATSControlRadioButtonUS = findViewById(R.id.ATScontrolradioUS);
        ATSControlRadioButtonUS.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Mirror of the EU handler: shows the US control set, hides the EU set and swaps
                // the text colours.
                if (ATSControlRadioButtonUS.isChecked()) {
                    ATScontrolImageViewUS.setVisibility(View.VISIBLE);
                    ATSControlShareButtonUS.setVisibility(View.VISIBLE);
                    ATSZoomControlsViewUS.setVisibility(View.VISIBLE);

                    ATScontrolImageView.setVisibility(View.GONE);
                    ATSControlShareButton.setVisibility(View.GONE);
                    ATSZoomControlsView.setVisibility(View.GONE);

                    ATSControlRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    ATSControlRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
                }

            }
        });

        //Control Circuit for US
        ATScontrolImageViewUS = findViewById(R.id.ATSControlImageViewUS);
        // Hidden at start so the EU diagram, whose button is checked above, is the one on screen.
        ATScontrolImageViewUS.setVisibility(View.GONE);
        ATScontrolImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Any touch reveals the zoom controls and share button; returning false leaves the
                // event unconsumed, so the view's own touch handling still runs.
                ATSZoomControlsViewUS.show();
                ATSControlShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });

        ATSControlShareButtonUS = findViewById(R.id.ATSControlShareUS);
        // Stays hidden until the US control image is first touched.
        ATSControlShareButtonUS.setVisibility(View.GONE);
        ATSControlShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On API 23 and up, a tap without storage permission only raises the permission
                // prompt and shares nothing; the user must tap again after granting.
                if (isPermissionGrantedAut()) {

                    // A new full-size bitmap is decoded from the US control drawable on every tap.
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.auto_transformer_control2d_us);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // insertImage writes the bitmap into the device image store and returns a
                    // content URI string, or null if the insert fails; each tap adds another copy.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    // A failed insert ends the click quietly, with no chooser and no message.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);

                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The text ends with this app's store page, built from getPackageName() at run
                    // time so it follows the installed package id.
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Autotransformer starting. Get more from here: " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser makes the user pick the receiving app each time instead of using
                    // a saved default.
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));
                }
            }
        });

        ATSZoomControlsViewUS = findViewById(R.id.ATSzoomControlsUS);
        // Hidden until the image is touched; the controls are toggled with show() and hide().
        ATSZoomControlsViewUS.hide();

        ATSZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // X and Y are read and grown separately, so they stay equal only if they started
                // equal. Each tap adds 0.2 with no upper limit, for example 1.0 → 1.2 → 1.4.
                float x = ATScontrolImageViewUS.getScaleX();
                float y = ATScontrolImageViewUS.getScaleY();

                // The sum is computed in double and cast back to float, so repeated taps can
                // gather small rounding error.
                ATScontrolImageViewUS.setScaleX((float) (x + 0.2));
                ATScontrolImageViewUS.setScaleY((float) (y + 0.2));

                Toast toast12 = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast12.show();

                // The controls hide after every tap, so the user must touch the image again to
                // zoom once more; the share button stays visible.
                ATSZoomControlsViewUS.hide();
            }
        });

        ATSZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = ATScontrolImageViewUS.getScaleX();
                float y = ATScontrolImageViewUS.getScaleY();

                // Zoom out subtracts 0.2 per tap, so 1.0 → 0.8 → 0.6, and stops at 0.2. No upper
                // bound is applied to the scale.
                ATScontrolImageViewUS.setScaleX((float) Math.max(x - 0.2, 0.2));
                ATScontrolImageViewUS.setScaleY((float) Math.max(y - 0.2, 0.2));

                Toast toast12 = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();

                ATSZoomControlsViewUS.hide();
            }
        });

        //Control Simulation Circuit
        //Simulation Circuit for EU
        ATSSimRadioButtonEU = findViewById(R.id.ATSSimcontrolradioEU);
        // Checked before its listener is attached, for the same reason as the control radio pair:
        // the simulation image views are still null at this point.
        ATSSimRadioButtonEU.setChecked(true);
        ATSSimRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        ATSSimRadioButtonEU.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Acts only for the newly checked button: shows the EU simulation set and hides
                // the US one.
                if (ATSSimRadioButtonEU.isChecked()) {
                    simImageView.setVisibility(View.VISIBLE);
                    ATSSimShareButton.setVisibility(View.VISIBLE);
                    simZoomControls.setVisibility(View.VISIBLE);

                    ATSSimImageViewUS.setVisibility(View.GONE);
                    ATSSimShareButtonUS.setVisibility(View.GONE);
                    ATSSimZoomControlsViewUS.setVisibility(View.GONE);

                    ATSSimRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    ATSSimRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });

        //Simulation Circuit for US
        ATSSimRadioButtonUS = findViewById(R.id.ATSSimcontrolradioUS);
        ATSSimRadioButtonUS.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // Shows the US simulation set, hides the EU one and swaps the text colours.
                if (ATSSimRadioButtonUS.isChecked()) {
                    ATSSimImageViewUS.setVisibility(View.VISIBLE);
                    ATSSimShareButtonUS.setVisibility(View.VISIBLE);
                    ATSSimZoomControlsViewUS.setVisibility(View.VISIBLE);

                    simImageView.setVisibility(View.GONE);
                    ATSSimShareButton.setVisibility(View.GONE);
                    simZoomControls.setVisibility(View.GONE);

                    ATSSimRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    ATSSimRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));

                }

            }
        });

        ATSSimImageViewUS = findViewById(R.id.ATSSimImageViewUS);
        // Hidden at start to match the EU simulation button checked above.
        ATSSimImageViewUS.setVisibility(View.GONE);
        ATSSimImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // The touch reveals the controls and share button without consuming the event.
                ATSSimZoomControlsViewUS.show();
                ATSSimShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });

        ATSSimShareButtonUS = findViewById(R.id.ATSSimShareUS);
        ATSSimShareButtonUS.setVisibility(View.GONE);
        ATSSimShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A share happens only when permission is already held; otherwise this tap just
                // asks for it.
                if (isPermissionGrantedAut()) {

                    // Shares the US simulation drawable; the steps after this match the other
                    // share buttons.
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.auto_transformer_control1d_simulation_us);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    // A null path means the image store insert failed, and the tap does nothing
                    // further.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);

                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for AutoTransformer starting. Get more from here: " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));

                }

            }
        });

        ATSSimZoomControlsViewUS = findViewById(R.id.ATSSimZoomControlsUS);
        // Hidden until the US simulation image is touched.
        ATSSimZoomControlsViewUS.hide();
        ATSSimZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = ATSSimImageViewUS.getScaleX();
                float y = ATSSimImageViewUS.getScaleY();

                // Adds 0.2 per tap to each axis with no ceiling, then hides the controls.
                ATSSimImageViewUS.setScaleX((float) (x + 0.2));
                ATSSimImageViewUS.setScaleY((float) (y + 0.2));

                Toast toast12 = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast12.show();

                ATSSimZoomControlsViewUS.hide();


            }
        });

        ATSSimZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = ATSSimImageViewUS.getScaleX();
                float y = ATSSimImageViewUS.getScaleY();

                // Same floor of 0.2 as the control diagram: from 0.3, one tap gives max(0.1, 0.2)
                // = 0.2.
                ATSSimImageViewUS.setScaleX((float) Math.max(x - 0.2, 0.2));
                ATSSimImageViewUS.setScaleY((float) Math.max(y - 0.2, 0.2));

                Toast toast12 = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();

                ATSSimZoomControlsViewUS.hide();
            }
        });

        //Control Circuit
        ATScontrolImageView = findViewById(R.id.ATSControlImageView);
        ATSZoomControlsView = findViewById(R.id.ATSzoomControls);
        ATSZoomControlsView.hide();

        ATSControlShareButton = findViewById(R.id.ATSControlShare);
        // Hidden until the EU control image is first touched.
        ATSControlShareButton.setVisibility(View.GONE);
        ATSControlShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without permission, this tap only triggers the request.
                if (isPermissionGrantedAut()) {

                    // Shares the EU control drawable through the same insert-then-chooser steps.
                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.auto_transformer_control);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);

                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Autotransformer starting. Get more from here: " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));

                }

            }
        });

        // Touching the EU control image shows its share button and zoom controls, and returns
        // false so the touch is not consumed.
        ATScontrolImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ATSControlShareButton.setVisibility(View.VISIBLE);
                ATSZoomControlsView.show();
                return false;
            }
        });

        ATSZoomControlsView.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = ATScontrolImageView.getScaleX();
                float y = ATScontrolImageView.getScaleY();

                // Grows both axes by 0.2, for example 1.0 to 1.2, with no limit on repeated taps.
                ATScontrolImageView.setScaleX((float) (x + 0.2));
                ATScontrolImageView.setScaleY((float) (y + 0.2));

                Toast toast1 = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();

                ATSZoomControlsView.hide();
            }
        });

        ATSZoomControlsView.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = ATScontrolImageView.getScaleX();
                float y = ATScontrolImageView.getScaleY();

                // From 0.5, the steps are about 0.3 and then 0.2, after which further taps leave
                // the scale at 0.2.
                ATScontrolImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                ATScontrolImageView.setScaleY((float) Math.max(y - 0.2, 0.2));

                Toast toast12 = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();

                ATSZoomControlsView.hide();
            }
        });

        //Power Circuit
        final ImageView ATSPowerImageView = findViewById(R.id.ATSPowerImageView);
        final ZoomControls ATSPowerZoomControls = findViewById(R.id.ATSPowerZoomControls);
        // Zoom controls start hidden and the share button starts gone, as with the other diagrams.
        ATSPowerZoomControls.hide();
        ATSPowerShareButton = findViewById(R.id.ATSPowerShare);
        ATSPowerShareButton.setVisibility(View.GONE);
        ATSPowerShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares nothing until storage permission is granted, then uses the power
                // drawable.
                if (isPermissionGrantedAut()) {

                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.auto_transformer_1dir_power);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // A null return from the insert stops the share silently.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);

                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The text is about power circuits, unlike the other share buttons, but the
                    // app link is built the same way.
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for Autotransformer  starting. Get more from here: " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));

                }

            }
        });

        // A touch on the power image reveals its share button and zoom controls.
        ATSPowerImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ATSPowerShareButton.setVisibility(View.VISIBLE);
                ATSPowerZoomControls.show();
                return false;
            }
        });

        ATSPowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = ATSPowerImageView.getScaleX();
                float y = ATSPowerImageView.getScaleY();

                // Each zoom-in tap adds 0.2 to both axes; there is no upper bound.
                ATSPowerImageView.setScaleX((float) (x + 0.2));
                ATSPowerImageView.setScaleY((float) (y + 0.2));

                Toast toast1 = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();

                ATSPowerZoomControls.hide();

            }
        });

        ATSPowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x = ATSPowerImageView.getScaleX();
                float y = ATSPowerImageView.getScaleY();

                // Zoom out stops at 0.2, so the image never shrinks to zero or flips.
                ATSPowerImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                ATSPowerImageView.setScaleY((float) Math.max(y - 0.2, 0.2));

                Toast toast12 = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();

                ATSPowerZoomControls.hide();
            }
        });

        //Simulation Circuit
        simImageView = findViewById(R.id.ATSSimImageView);
        simZoomControls = findViewById(R.id.ATSSimZoomControls);
        simZoomControls.hide();
        ATSSimShareButton =findViewById(R.id.ATSSimShare);
        ATSSimShareButton.setVisibility(View.GONE);
        ATSSimShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Permission gate as in the other share handlers; a denied or pending state
                // returns without sharing.
                if (isPermissionGrantedAut()) {

                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.auto_transformer_simulation); //select the image location

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // The image store insert may return null; the next line ends the click in that
                    // case.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);

                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Autotransformer  starting. Get more from here: " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser title and text match the control shares, although the image here
                    // is the EU simulation diagram.
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));

                }

            }
        });

        simImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The touch reveals the simulation share button and zoom controls, and the event
                // continues to other handlers.
                ATSSimShareButton.setVisibility(View.VISIBLE);
                simZoomControls.show();
                return false;
            }
        });

        simZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = simImageView.getScaleX();
                float y = simImageView.getScaleY();

                // Same unbounded 0.2 growth as the other zoom-in handlers.
                simImageView.setScaleX((float) (x + 0.2));
                simImageView.setScaleY((float) (y + 0.2));

                Toast toast1 = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();

                simZoomControls.hide();
            }
        });

        simZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float x = simImageView.getScaleX();
                float y = simImageView.getScaleY();

                // Shrinks by 0.2 down to a floor of 0.2; a scale of 0.2 stays at 0.2.
                simImageView.setScaleX((float) Math.max(x - 0.2, 0.2));
                simImageView.setScaleY((float) Math.max(y - 0.2, 0.2));

                Toast toast12 = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();

                simZoomControls.hide();
            }
        });

        //Banner ad
        auto1dirBottomAds = findViewById(R.id.auto1dirBottomAds);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // loadAd is called before setAdListener. Both callbacks only call super, so a load success
        // or failure changes nothing on screen.
        auto1dirBottomAds.loadAd(adRequest2);
        auto1dirBottomAds.setAdListener(new AdListener() {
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
        // super.onBackPressed() runs first and begins finishing the activity. If the interstitial
        // has loaded, it is then shown; if not, back simply leaves with no ad.
        super.onBackPressed();
        if(myInterstitialAd.isLoaded()){
            myInterstitialAd.show();
        }
    }

    /**
     * Returns whether writing external storage is allowed right now. On API 23 and up, if it is
     * not granted, it fires an asynchronous request with code 1 and returns false at once instead
     * of waiting for the user's answer.
     */
    public boolean isPermissionGrantedAut() {
        // VERSION_CODES.M is API 23, the first level where storage permission is granted at run
        // time rather than at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }
}
