/*
 * Shows two wiring diagrams, a control circuit and a power circuit, each in an EU and a US
 * variant, and lets the user switch variants, zoom and share them. All wiring happens in onCreate:
 * each diagram pair has a pair of radio buttons that toggle which image, share button and zoom
 * controls are visible. Touching an image reveals its share button and zoom controls, and each
 * zoom press rescales only that image by 0.2. Share handlers call isPermissionGrantedSR2dir first,
 * then insert the drawable into the media store and send its URI through a chooser. A banner ad
 * and an interstitial ad are loaded, and the interstitial is shown on back press.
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
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;

public class StatorResistanceForwardReverse extends AppCompatActivity {
    /**
     * Each EU view has a parallel field with the US suffix, and the radio listeners keep exactly
     * one of each pair visible by setting the other to GONE.
     */
    private ImageView SR2controlImageView, SR2PowerImageView, SR2ControlShareButton, SR2PowerShareButton,SR2controlImageViewUS, SR2PowerImageViewUS,SR2ControlShareButtonUS, SR2PowerShareButtonUS;
    private ZoomControls SR2ZoomControlsView, SR2ZoomControlsViewUS, SR2PowerZoomControls, SR2PowerZoomControlsUS;
    private RadioButton SR2ControlRadioButtonEU, SR2ControlRadioButtonUS, SR2PowerRadioButtonEU,SR2PowerRadioButtonUS;
    /**
     * Loaded once in onCreate and shown only from onBackPressed, so it must finish loading before
     * the user leaves the screen to ever appear.
     */
    private com.google.android.gms.ads.InterstitialAd myInterstitialAd;
    private AdView SR2dirBottomAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stator_resistance_forward_reverse);
        // Initializes the ads SDK with the app id before any ad request is built in this method.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        //initialize ads
        myInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The interstitial is only requested here; isLoaded is checked later rather than assumed.
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        myInterstitialAd.loadAd(new AdRequest.Builder().build());

    // Control circuit RadioButtons



    SR2ControlRadioButtonEU = findViewById(R.id.SR2controlradioEU);
    // Checked before the listener is attached, so the listener does not run now, while the image,
    // share and zoom fields it touches are still null.
    SR2ControlRadioButtonEU.setChecked(true);
    SR2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

    // onCheckedChanged fires both when this button becomes checked and when it becomes unchecked;
    // the isChecked guard makes only the newly selected button's listener change visibility and
    // colours.
    SR2ControlRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(SR2ControlRadioButtonEU.isChecked()){

                SR2controlImageView.setVisibility(View.VISIBLE);
                SR2ControlShareButton.setVisibility(View.VISIBLE);
                SR2ZoomControlsView.setVisibility(View.VISIBLE);

                SR2controlImageViewUS.setVisibility(View.GONE);
                SR2ControlShareButtonUS.setVisibility(View.GONE);
                SR2ZoomControlsViewUS.setVisibility(View.GONE);

                // The selected label turns white and the other black, so text colour mirrors which
                // variant is on screen.
                SR2ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                SR2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
            }
        }
    });

    SR2ControlRadioButtonUS = findViewById(R.id.SR2controlradioUS);

    // Mirror of the EU listener: shows the US image, share button and zoom controls, hides the EU
    // ones and swaps the label colours.
    SR2ControlRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(SR2ControlRadioButtonUS.isChecked()){

                SR2controlImageViewUS.setVisibility(View.VISIBLE);
                SR2ControlShareButtonUS.setVisibility(View.VISIBLE);
                SR2ZoomControlsViewUS.setVisibility(View.VISIBLE);

                SR2controlImageView.setVisibility(View.GONE);
                SR2ControlShareButton.setVisibility(View.GONE);
                SR2ZoomControlsView.setVisibility(View.GONE);

                SR2ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                SR2ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
            }
        }
    });

//Control Circuit US Drawables
    //Zoom Controls
    //Starting US Drawable Control Circuit
        SR2controlImageViewUS = findViewById(R.id.SR2ControlImageViewUS);
        // The US image starts hidden so the EU diagram is the default, matching the EU radio
        // button checked above.
        SR2controlImageViewUS.setVisibility(View.GONE);
        // Touching the diagram is the only way its zoom controls and share button reappear after
        // being hidden.
        SR2controlImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SR2ZoomControlsViewUS.show();
                SR2ControlShareButtonUS.setVisibility(View.VISIBLE);
                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });

        SR2ControlShareButtonUS = findViewById(R.id.SR2ControlShareUS);
        SR2ControlShareButtonUS.setVisibility(View.GONE);
        // Shares the US control diagram; the three other share handlers follow the same steps with
        // a different drawable and text.
        SR2ControlShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If permission is missing, the check only requests it and returns false, so this
                // tap shares nothing and the user must tap again once it is granted.
                if(isPermissionGrantedSR2dir())
                {
                    // The bitmap comes from the packaged drawable, not from the possibly zoomed
                    // view, so the shared image is always at its original scale.
                    Bitmap bmp = BitmapFactory.decodeResource(StatorResistanceForwardReverse.this.getResources(), R.drawable.resistance_stator_control2d_us);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // insertImage adds a new media-store entry on every successful tap and returns
                    // its content URI as a string, or null when the insert fails.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "Title", null);
                    // A failed insert ends the handler silently, with no chooser and no message.
                    if (path == null) return;
                    Uri screenshotUri = Uri.parse(path);
                    // The image travels as EXTRA_STREAM and the caption as EXTRA_TEXT; the caption
                    // link is built from getPackageName so it follows the installed package.
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.putExtra(Intent.EXTRA_TEXT, "Control circuits for Stator-Resistance starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Control Circuit!"));
                }
            }
        });
        //Add circuit zoom in out button for US
        SR2ZoomControlsViewUS = findViewById(R.id.SR2zoomControlsUS);
        // Zoom controls start hidden and appear only after the image is touched.
        SR2ZoomControlsViewUS.hide();
        // Adds 0.2 to both axes with no upper bound, e.g. 1.0 becomes 1.2 and then 1.4; scale is
        // read as float, widened to double and cast back.
        SR2ZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double scaleValx = SR2controlImageViewUS.getScaleX();
                double scaleValy = SR2controlImageViewUS.getScaleY();
                SR2controlImageViewUS.setScaleX((float)(scaleValx+0.2));
                SR2controlImageViewUS.setScaleY((float)(scaleValy+0.2));
                Toast toast = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast.show();
                // Hiding after each press means the user must touch the image again before the
                // next zoom step.
                SR2ZoomControlsViewUS.hide();
            }
        });
        SR2ZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double scaleValx = SR2controlImageViewUS.getScaleX();
                double scaleValy = SR2controlImageViewUS.getScaleY();
                // Subtracts 0.2 but never goes below 0.2: from 1.0 the steps are 0.8, 0.6, 0.4,
                // 0.2, and a further press gives max(0.0, 0.2) so the image stays at 0.2.
                SR2controlImageViewUS.setScaleX((float)Math.max(scaleValx-0.2, 0.2));
                SR2controlImageViewUS.setScaleY((float)Math.max(scaleValy-0.2, 0.2));
                Toast toast = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast.show();
                SR2ZoomControlsViewUS.hide();
            }
        });

        // Power Circuit RadioButtons
        SR2PowerRadioButtonEU = findViewById(R.id.SR2PowerRadioEU);
        // The power pair defaults to EU as well, checked before its listener is attached for the
        // same null-field reason as the control pair.
        SR2PowerRadioButtonEU.setChecked(true);
        SR2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

        // Switches the power diagram to EU, hiding all three US power views.
        SR2PowerRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(SR2PowerRadioButtonEU.isChecked()){
                    SR2PowerImageView.setVisibility(View.VISIBLE);
                    SR2PowerShareButton.setVisibility(View.VISIBLE);
                    SR2PowerZoomControls.setVisibility(View.VISIBLE);
                    SR2PowerImageViewUS.setVisibility(View.GONE);
                    SR2PowerShareButtonUS.setVisibility(View.GONE);
                    SR2PowerZoomControlsUS.setVisibility(View.GONE);
                    SR2PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    SR2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        SR2PowerRadioButtonUS = findViewById(R.id.SR2PowerRadioUS);
        // Switches the power diagram to US, hiding all three EU power views.
        SR2PowerRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(SR2PowerRadioButtonUS.isChecked()){
                    SR2PowerImageViewUS.setVisibility(View.VISIBLE);
                    SR2PowerShareButtonUS.setVisibility(View.VISIBLE);
                    SR2PowerZoomControlsUS.setVisibility(View.VISIBLE);
                    SR2PowerImageView.setVisibility(View.GONE);
                    SR2PowerShareButton.setVisibility(View.GONE);
                    SR2PowerZoomControls.setVisibility(View.GONE);
                    SR2PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    SR2PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
                }
            }
        });


        SR2PowerImageViewUS = findViewById(R.id.SR2PowerImageViewUS);
        // Hidden at start so only the EU power diagram shows by default.
        SR2PowerImageViewUS.setVisibility(View.GONE);
        // Reveals the US power zoom controls and share button; returns false so the touch is not
        // consumed.
        SR2PowerImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SR2PowerZoomControlsUS.show();
                SR2PowerShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });
//Power Circuit US Drawables
        SR2PowerShareButtonUS = findViewById(R.id.SR2PowerShareUS);
        SR2PowerShareButtonUS.setVisibility(View.GONE);
        // Same share sequence as the control handlers, using the US power drawable and power
        // caption.
        SR2PowerShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSR2dir())
                {
                    Bitmap bmp = BitmapFactory.decodeResource(StatorResistanceForwardReverse.this.getResources(), R.drawable.resistance_stato_power2d_us);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "Title", null);
                    if (path == null) return;
                    Uri screenshotUri = Uri.parse(path);
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.putExtra(Intent.EXTRA_TEXT, "Power circuits for Stator-Resistance starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Power Circuit!"));
                }
            }
        });
        //Add circuit zoom in out button for US
        SR2PowerZoomControlsUS = findViewById(R.id.SR2PowerZoomControlsUS);
        SR2PowerZoomControlsUS.hide();
        // Zoom-out for the US power image, floored at 0.2 like the others.
        SR2PowerZoomControlsUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double scaleValx = SR2PowerImageViewUS.getScaleX();
                double scaleValy = SR2PowerImageViewUS.getScaleY();
                SR2PowerImageViewUS.setScaleX((float)Math.max(scaleValx-0.2, 0.2));
                SR2PowerImageViewUS.setScaleY((float)Math.max(scaleValy-0.2, 0.2));
                Toast toast = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast.show();
                SR2PowerZoomControlsUS.hide();
            }
        });
        // Zoom-in for the US power image, unbounded in 0.2 steps.
        SR2PowerZoomControlsUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double scaleValx = SR2PowerImageViewUS.getScaleX();
                double scaleValy = SR2PowerImageViewUS.getScaleY();
                SR2PowerImageViewUS.setScaleX((float)(scaleValx+0.2));
                SR2PowerImageViewUS.setScaleY((float)(scaleValy+0.2));
                Toast toast = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast.show();
                SR2PowerZoomControlsUS.hide();
            }
        });
        //Control Circuit drawables
        SR2controlImageView = findViewById(R.id.SR2ControlImageView);
        // The EU control image itself is left visible from the layout; only its zoom controls and
        // share button start hidden.
        SR2ZoomControlsView = findViewById(R.id.SR2zoomControls);
        SR2ZoomControlsView.hide();

        SR2ControlShareButton = findViewById(R.id.SR2ControlShare);
        SR2ControlShareButton.setVisibility(View.GONE);
        // Shares the EU control drawable, gated by the same permission check as every other share
        // button.
        SR2ControlShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSR2dir())
                {
                    Bitmap bmp = BitmapFactory.decodeResource(StatorResistanceForwardReverse.this.getResources(), R.drawable.stator_resistance_2dir_control);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "Title", null);
                    if (path == null) return;
                    Uri screenshotUri = Uri.parse(path);
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.putExtra(Intent.EXTRA_TEXT, "Control circuits for Stator-Resistance starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Control Circuit!"));
                }
            }
        });

        // Touching the EU control image brings back its share button and zoom controls.
        SR2controlImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SR2ControlShareButton.setVisibility(View.VISIBLE);
                SR2ZoomControlsView.show();
                return false;
            }
        });

        // Same +0.2 step as the US control zoom-in, applied to the EU control image.
        SR2ZoomControlsView.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double scaleValx = SR2controlImageView.getScaleX();
                double scaleValy = SR2controlImageView.getScaleY();
                SR2controlImageView.setScaleX((float)(scaleValx+0.2));
                SR2controlImageView.setScaleY((float)(scaleValy+0.2));
                Toast toast = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast.show();
                SR2ZoomControlsView.hide();
            }
        });

        // Same floored −0.2 step, applied to the EU control image.
        SR2ZoomControlsView.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double scaleValx = SR2controlImageView.getScaleX();
                double scaleValy = SR2controlImageView.getScaleY();
                SR2controlImageView.setScaleX((float)Math.max(scaleValx-0.2, 0.2));
                SR2controlImageView.setScaleY((float)Math.max(scaleValy-0.2, 0.2));
                Toast toast = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast.show();
                SR2ZoomControlsView.hide();
            }
        });

        //Power Circuit drawables
        SR2PowerImageView = findViewById(R.id.SR2PowerImageView);
        // As with the control pair, the EU power image stays visible while its controls start
        // hidden.
        SR2PowerZoomControls = findViewById(R.id.SR2PowerZoomControls);
        SR2PowerZoomControls.hide();

        SR2PowerShareButton = findViewById(R.id.SR2PowerShare);
        SR2PowerShareButton.setVisibility(View.GONE);
        // Shares the EU power drawable through the media store and a chooser.
        SR2PowerShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSR2dir())
                {
                    Bitmap bmp = BitmapFactory.decodeResource(StatorResistanceForwardReverse.this.getResources(), R.drawable.stator_resistance_2dir_power);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "Title", null);
                    if (path == null) return;
                    Uri screenshotUri = Uri.parse(path);
                    intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    intent.putExtra(Intent.EXTRA_TEXT, "Power circuits for Stator-Resistance  starting Forward/Reverse. Get more from here: https://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Power Circuit!"));
                }
            }
        });

        // Touching the EU power image shows its share button and zoom controls.
        SR2PowerImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SR2PowerShareButton.setVisibility(View.VISIBLE);
                SR2PowerZoomControls.show();
                return false;
            }
        });
        // Each zoom press scales only SR2PowerImageView; the other three images keep their own
        // scale.
        SR2PowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double scaleValx = SR2PowerImageView.getScaleX();
                double scaleValy = SR2PowerImageView.getScaleY();
                SR2PowerImageView.setScaleX((float)(scaleValx+0.2));
                SR2PowerImageView.setScaleY((float)(scaleValy+0.2));
                Toast toast = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast.show();
                SR2PowerZoomControls.hide();
            }
        });
        // Floors the EU power image scale at 0.2.
        SR2PowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double scaleValx = SR2PowerImageView.getScaleX();
                double scaleValy = SR2PowerImageView.getScaleY();
                SR2PowerImageView.setScaleX((float)Math.max(scaleValx-0.2, 0.2));
                SR2PowerImageView.setScaleY((float)Math.max(scaleValy-0.2, 0.2));
                Toast toast = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast.show();
                SR2PowerZoomControls.hide();
            }
        });
        /*
            ads section
         */
        SR2dirBottomAds = findViewById(R.id.sr2dirBottomAds);
        // The banner gets its own request, separate from the interstitial's.
        AdRequest adRequest = new AdRequest.Builder().build();
        SR2dirBottomAds.loadAd(adRequest);
        // Both callbacks only defer to the superclass, so load success or failure changes nothing
        // on screen.
        SR2dirBottomAds.setAdListener(new AdListener() {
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
        super.onBackPressed();
        // Without this check, an ad still loading or one that failed to load would not be shown.
        if (myInterstitialAd.isLoaded()) {
            myInterstitialAd.show();
        }
    }

    /**
     * Returns true when writing to external storage is allowed; when not, it starts a request with
     * code 1 and returns false at once instead of waiting for the answer.
     */
    public boolean isPermissionGrantedSR2dir() {
        // Runtime checks apply only from API 23 (M) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                // The dialog's result is not read by this method; a later call sees the granted
                // state through checkSelfPermission.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            // Below API 23 the permission is granted at install time, so no check is needed.
            return true;
        }
    }
}
