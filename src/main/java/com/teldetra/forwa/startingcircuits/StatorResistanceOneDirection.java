/*
 * Shows two circuit diagrams for stator-resistance starting, a control circuit and a power
 * circuit, each in an EU and a US drawing, with a pair of radio buttons per diagram choosing which
 * drawing is visible. All wiring happens in onCreate: touching a diagram reveals its zoom controls
 * and share button, the zoom buttons step that view's scale up or down, and the share button
 * exports the matching drawable through the media store into a send chooser. Every share first
 * passes through isPermissionGrantedSR1dir, which may ask for storage permission and cancel that
 * tap. A banner ad loads at the end of onCreate, and an interstitial loaded at startup is shown on
 * back press if it is ready by then.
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

/**
 * Holds two parallel view groups, control and power, each with an EU and a US image, zoom control
 * and share button; the listeners of each group only touch that group's fields.
 */
public class StatorResistanceOneDirection extends AppCompatActivity {

    /**
     * Control-circuit group: the EU and US radio buttons decide which of the two images, zoom
     * controls and share buttons below are visible.
     */
    private RadioButton SR1ControlRadioButtonEU;
    private RadioButton SR1ControlRadioButtonUS;
    private ImageView SR1controlImageView;
    private ImageView SR1controlImageViewUS;
    private ZoomControls SR1ZoomControlsView;
    private ZoomControls SR1ZoomControlsViewUS;
    private ImageView SR1ControlShareButton;
    private ImageView SR1ControlShareButtonUS;

    /**
     * Power-circuit group, built the same way as the control group.
     */
    private RadioButton SR1PowerRadioButtonEU;
    private RadioButton SR1PowerRadioButtonUS;
    private ImageView SR1PowerImageView;
    private ImageView SR1PowerImageViewUS;
    private ZoomControls SR1PowerZoomControls;
    private ZoomControls SR1PowerZoomControlsUS;
    private ImageView SR1PowerShareButton;
    private ImageView SR1PowerShareButtonUS;
    private AdView SR1dirBottomAds;

    /**
     * Loaded once in onCreate and read again in onBackPressed, so it lives in a field.
     */
    private InterstitialAd myInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stator_resistance_one_direction);

        // The Mobile Ads SDK is initialized before either the interstitial or the banner request
        // is built.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        // The interstitial starts loading as soon as the screen opens, so it has the whole visit
        // to finish before onBackPressed checks isLoaded.
        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        
        AdRequest interstitialAdsRequest = new AdRequest.Builder().build();
        myInterstitialAd.loadAd(interstitialAdsRequest);

        SR1ControlRadioButtonEU = findViewById(R.id.SR1controlradioEU);
        // The EU button is checked before its listener is attached on the next statement, so this
        // default does not fire the callback while the image, share and zoom fields are still
        // null.
        SR1ControlRadioButtonEU.setChecked(true);
        SR1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

        SR1ControlRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener runs both when the button gains and when it loses its check; the
                // isChecked test makes the losing side do nothing, leaving the work to the
                // listener of the newly checked button.
                if (SR1ControlRadioButtonEU.isChecked())
                {
                    SR1controlImageView.setVisibility(View.VISIBLE);
                    SR1ControlShareButton.setVisibility(View.VISIBLE);
                    SR1ZoomControlsView.setVisibility(View.VISIBLE);

                    // GONE rather than INVISIBLE, so the hidden US drawing takes no layout space
                    // and the EU drawing sits where it was.
                    SR1controlImageViewUS.setVisibility(View.GONE);
                    SR1ControlShareButtonUS.setVisibility(View.GONE);
                    SR1ZoomControlsViewUS.setVisibility(View.GONE);

                    // The checked option is shown in white and the other in black, which is the
                    // only visual cue of which drawing is active.
                    SR1ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    SR1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        SR1ControlRadioButtonUS = findViewById(R.id.SR1controlradioUS);
        SR1ControlRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (SR1ControlRadioButtonUS.isChecked())
                {
                    SR1controlImageViewUS.setVisibility(View.VISIBLE);
                    SR1ControlShareButtonUS.setVisibility(View.VISIBLE);
                    SR1ZoomControlsViewUS.setVisibility(View.VISIBLE);

                    SR1controlImageView.setVisibility(View.GONE);
                    SR1ControlShareButton.setVisibility(View.GONE);
                    SR1ZoomControlsView.setVisibility(View.GONE);

                    SR1ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    SR1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
                }
            }
        });

        SR1controlImageViewUS = findViewById(R.id.SR1ControlImageViewUS);
        // EU is the default choice, so the US drawing starts hidden and is only shown by the US
        // radio listener.
        SR1controlImageViewUS.setVisibility(View.GONE);

        // Any touch on the diagram brings up the zoom controls and share button; they are hidden
        // again after each zoom click, so a new touch is needed to reach them.
        SR1controlImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SR1ZoomControlsViewUS.show();
                SR1ControlShareButtonUS.setVisibility(View.VISIBLE);
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        SR1ControlShareButtonUS = findViewById(R.id.SR1ControlShareUS);
        // The share button stays hidden until the diagram is touched, even while the US drawing is
        // the visible one.
        SR1ControlShareButtonUS.setVisibility(View.GONE);

        SR1ControlShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permission is missing, this tap is dropped after the request dialog is
                // raised; the user has to tap share again once it is granted.
                if (isPermissionGrantedSR1dir()) {

                    // The bitmap is decoded from the US control drawable, not read from the image
                    // view, so the shared picture ignores the current zoom level.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.resistance_stator_1dcontrol_us);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // insertImage writes the bitmap into the device's media store and returns a
                    // content URI string, which is what the receiving app reads through
                    // EXTRA_STREAM.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    // A null path means the media store insert failed; the share stops silently
                    // without any message to the user.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The package name is appended to the store link so it points at whichever
                    // package this app is installed as.
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Stator-Resistance starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    // createChooser makes the system show the app picker every time instead of
                    // reusing a default target.
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));
                }
            }
        });

        SR1ZoomControlsViewUS = findViewById(R.id.SR1zoomControlsUS);
        // Zoom controls start hidden and only appear through the image's touch listener.
        SR1ZoomControlsViewUS.hide();

        SR1ZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each zoom-in adds 0.2 to the current scale on both axes, so the image stays in
                // proportion; from 1.0, three clicks give about 1.2, 1.4 and 1.6, with no upper
                // limit.
                float x=SR1controlImageViewUS.getScaleX();
                float y=SR1controlImageViewUS.getScaleY();
                SR1controlImageViewUS.setScaleX((float) (x+0.2));
                SR1controlImageViewUS.setScaleY((float) (y+0.2));
                Toast zoomInMessegeSR1US=Toast.makeText(getApplicationContext(),"Zoom in",Toast.LENGTH_SHORT);
                zoomInMessegeSR1US.show();
                // Hiding right after the click means each touch of the diagram allows exactly one
                // zoom step.
                SR1ZoomControlsViewUS.hide();
            }
        });

        SR1ZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x=SR1controlImageViewUS.getScaleX();
                float y=SR1controlImageViewUS.getScaleY();
                // Zoom-out subtracts 0.2 but never goes below 0.2, so the image cannot shrink to
                // nothing or flip; from 0.3 the result is max(0.1, 0.2) = 0.2, and further clicks
                // keep it at 0.2.
                SR1controlImageViewUS.setScaleX((float) Math.max(x-0.2, 0.2));
                SR1controlImageViewUS.setScaleY((float) Math.max(y-0.2, 0.2));
                Toast zoomOutMessegeSR1US=Toast.makeText(getApplicationContext(),"Zoom out",Toast.LENGTH_SHORT);
                zoomOutMessegeSR1US.show();
                SR1ZoomControlsViewUS.hide();
            }
        });

        SR1PowerRadioButtonEU = findViewById(R.id.SR1PowerRadioEU);
        // The power group also defaults to EU, checked before its listener is attached for the
        // same reason as the control group.
        SR1PowerRadioButtonEU.setChecked(true);
        SR1PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        SR1PowerRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (SR1PowerRadioButtonEU.isChecked())
                {
                    SR1PowerImageView.setVisibility(View.VISIBLE);
                    SR1PowerShareButton.setVisibility(View.VISIBLE);
                    SR1PowerZoomControls.setVisibility(View.VISIBLE);

                    SR1PowerImageViewUS.setVisibility(View.GONE);
                    SR1PowerShareButtonUS.setVisibility(View.GONE);
                    SR1PowerZoomControlsUS.setVisibility(View.GONE);

                    SR1PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    SR1PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        SR1PowerRadioButtonUS = findViewById(R.id.SR1PowerRadioUS);
        SR1PowerRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked US button acts; it swaps the power images, zoom controls
                // and share buttons and flips the label colours.
                if (SR1PowerRadioButtonUS.isChecked())
                {
                    SR1PowerImageViewUS.setVisibility(View.VISIBLE);
                    SR1PowerShareButtonUS.setVisibility(View.VISIBLE);
                    SR1PowerZoomControlsUS.setVisibility(View.VISIBLE);

                    SR1PowerImageView.setVisibility(View.GONE);
                    SR1PowerShareButton.setVisibility(View.GONE);
                    SR1PowerZoomControls.setVisibility(View.GONE);

                    SR1PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    SR1PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
                }
            }
        });

        SR1PowerImageViewUS = findViewById(R.id.SR1PowerImageViewUS);
        // The US power drawing starts hidden because EU is checked by default.
        SR1PowerImageViewUS.setVisibility(View.GONE);

        SR1PowerImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SR1PowerZoomControlsUS.show();
                SR1PowerShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });

        SR1PowerShareButtonUS = findViewById(R.id.SR1PowerShareUS);
        SR1PowerShareButtonUS.setVisibility(View.GONE);

        SR1PowerShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermissionGrantedSR1dir()) {

                    // Shares the US power drawable at full resolution, independent of the
                    // on-screen scale.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.resistance_stator_power1d_us);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // Same media-store export as the control share; a null result ends the tap
                    // without sharing.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for Stator-Resistance starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));
                }
            }
        });

        SR1PowerZoomControlsUS = findViewById(R.id.SR1PowerZoomControlsUS);
        // Hidden until the US power image is touched.
        SR1PowerZoomControlsUS.hide();

        SR1PowerZoomControlsUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x=SR1PowerImageViewUS.getScaleX();
                float y=SR1PowerImageViewUS.getScaleY();
                // Zoom-out on the US power image uses the same 0.2 step and 0.2 floor as the other
                // diagrams.
                SR1PowerImageViewUS.setScaleX((float) Math.max(x-0.2, 0.2));
                SR1PowerImageViewUS.setScaleY((float) Math.max(y-0.2, 0.2));
                Toast zoomOutMessegeSR1US=Toast.makeText(getApplicationContext(),"Zoom out",Toast.LENGTH_SHORT);
                zoomOutMessegeSR1US.show();
                SR1PowerZoomControlsUS.hide();
            }
        });

        SR1PowerZoomControlsUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x=SR1PowerImageViewUS.getScaleX();
                float y=SR1PowerImageViewUS.getScaleY();
                // Zoom-in on the US power image grows both axes by 0.2 with no upper bound.
                SR1PowerImageViewUS.setScaleX((float) (x+0.2));
                SR1PowerImageViewUS.setScaleY((float) (y+0.2));
                Toast zoomInMessegeSR1US=Toast.makeText(getApplicationContext(),"Zoom in",Toast.LENGTH_SHORT);
                zoomInMessegeSR1US.show();
                SR1PowerZoomControlsUS.hide();
            }
        });

        // The EU control image keeps its layout visibility, since EU is the default choice; only
        // its zoom controls and share button start hidden.
        SR1controlImageView = findViewById(R.id.SR1ControlImageView);
        SR1ZoomControlsView = findViewById(R.id.SR1zoomControls);
        SR1ZoomControlsView.hide();

        SR1ControlShareButton = findViewById(R.id.SR1ControlShare);
        SR1ControlShareButton.setVisibility(View.GONE);

        SR1ControlShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermissionGrantedSR1dir()) {

                    // The EU control share decodes its own drawable, separate from the US one, so
                    // each choice shares the drawing that matches it.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.stator_resistance_1dir_control2);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Stator-Resistance starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));
                }
            }
        });

        // Touching the EU control diagram reveals its share button and zoom controls, and the
        // false return leaves the event unconsumed.
        SR1controlImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SR1ControlShareButton.setVisibility(View.VISIBLE);
                SR1ZoomControlsView.show();
                return false;
            }
        });


        SR1ZoomControlsView.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x=SR1controlImageView.getScaleX();
                float y=SR1controlImageView.getScaleY();

                // Same 0.2 zoom-in step as the US control view, applied to the EU image.
                SR1controlImageView.setScaleX((float) (x+0.2));
                SR1controlImageView.setScaleY((float) (y+0.2));
                Toast zoomInMessegeSR1=Toast.makeText(getApplicationContext(),"Zoom in",Toast.LENGTH_SHORT);
                zoomInMessegeSR1.show();
                SR1ZoomControlsView.hide();
            }
        });

        SR1ZoomControlsView.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x=SR1controlImageView.getScaleX();
                float y=SR1controlImageView.getScaleY();
                // Zoom-out is clamped at 0.2, as for the other diagrams.
                SR1controlImageView.setScaleX((float) Math.max(x-0.2, 0.2));
                SR1controlImageView.setScaleY((float) Math.max(y-0.2, 0.2));
                Toast zoomOutMessegeSR1=Toast.makeText(getApplicationContext(),"Zoom out",Toast.LENGTH_SHORT);
                zoomOutMessegeSR1.show();
                SR1ZoomControlsView.hide();
            }
        });

        // EU power image, zoom controls and share button are looked up last; the radio listeners
        // set earlier read these fields only when a check changes, after onCreate has assigned
        // them.
        SR1PowerImageView = findViewById(R.id.SR1PowerImageView);
        SR1PowerZoomControls = findViewById(R.id.SR1PowerZoomControls);
        SR1PowerZoomControls.hide();

        SR1PowerShareButton = findViewById(R.id.SR1PowerShare);
        SR1PowerShareButton.setVisibility(View.GONE);

        SR1PowerShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermissionGrantedSR1dir()) {

                    // Shares the EU power drawable through the same media-store and chooser steps
                    // as the other share buttons.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.stator_resistance_1dir_power);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for Stator-Resistance  starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));
                }
            }
        });

        SR1PowerImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touch reveals the EU power share button and zoom controls.
                SR1PowerShareButton.setVisibility(View.VISIBLE);
                SR1PowerZoomControls.show();
                return false;
            }
        });

        SR1PowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x=SR1PowerImageView.getScaleX();
                float y=SR1PowerImageView.getScaleY();
                // Each click adds 0.2 to both scales of the EU power image.
                SR1PowerImageView.setScaleX((float) (x+0.2));
                SR1PowerImageView.setScaleY((float) (y+0.2));
                Toast zoomInMessegeSR1=Toast.makeText(getApplicationContext(),"Zoom in",Toast.LENGTH_SHORT);
                zoomInMessegeSR1.show();
                SR1PowerZoomControls.hide();
            }
        });

        SR1PowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float x=SR1PowerImageView.getScaleX();
                float y=SR1PowerImageView.getScaleY();
                // Shrinks by 0.2 per click down to a floor of 0.2.
                SR1PowerImageView.setScaleX((float) Math.max(x-0.2, 0.2));
                SR1PowerImageView.setScaleY((float) Math.max(y-0.2, 0.2));
                Toast zoomOutMessegeSR1=Toast.makeText(getApplicationContext(),"Zoom out",Toast.LENGTH_SHORT);
                zoomOutMessegeSR1.show();
                SR1PowerZoomControls.hide();
            }
        });

        SR1dirBottomAds = findViewById(R.id.sr1dirBottomAds);

        AdRequest SR1BottomBannerAdRequest = new AdRequest.Builder().build();
        // The banner request is sent once per onCreate; its listener only passes load success and
        // failure on to the base class.
        SR1dirBottomAds.loadAd(SR1BottomBannerAdRequest);

        SR1dirBottomAds.setAdListener(new AdListener() {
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
        // super.onBackPressed runs first and finishes the activity, and the interstitial is then
        // shown over the screen being returned to.
        super.onBackPressed();
        //show interstitial ad
        if (myInterstitialAd.isLoaded())
        {
            myInterstitialAd.show();
        }
    }

    // Storage permission is needed to insert the shared image into the media store
    public boolean isPermissionGrantedSR1dir() {
        // Starts true so that below Android M, where storage permission is granted at install
        // time, sharing always proceeds.
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // From M on, WRITE_EXTERNAL_STORAGE is a runtime permission and must be checked each
            // time before writing to the media store.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
            {
                // The request is asynchronous: the dialog is raised with request code 1 and this
                // method returns false at once, so the current share does not happen.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                flag = false;
            }
        }
        return flag;
    }

}
