/*
 * Shows one-direction rotor-resistance starting diagrams: a control circuit in a European and a US
 * variant, toggled by two radio buttons, and a power circuit. Each diagram keeps its share button
 * and zoom controls hidden until the image is touched; the zoom buttons rescale the image in 0.2
 * steps and then hide themselves again. Sharing first checks write-storage permission through
 * isPermissionGrantedRot, then inserts the diagram's drawable into the device media store and
 * passes its URI to a send chooser. A banner ad and an interstitial are loaded too, and
 * onBackPressed shows the interstitial if it is ready. All wiring is done once in onCreate.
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

public class RotorResistanceOneDirection extends AppCompatActivity {
    /**
     * The EU and US radio buttons choose which control-circuit variant is visible. Each listener
     * shows its own image, share button and zoom controls, hides the other variant's, and makes
     * the selected label white.
     */
    private RadioButton RR1ControlRadioButtonEU;
    private RadioButton RR1ControlRadioButtonUS;
    private ImageView RR1controlImageView;
    private ImageView RR1PowerShareButton;
    private ImageView RR1ControlShareButton;

    /**
     * Zoom controls for the EU and US control images. They start hidden and appear only after
     * their image is touched.
     */
    private ZoomControls RR1ZoomControlsView;
    private ZoomControls RR1ZoomControlsViewUS;
    private ImageView RR1controlImageViewUS;
    private ImageView RR1ControlShareButtonUS;
    /**
     * Loaded in onCreate and shown on back navigation only if loading has finished by then.
     */
    private InterstitialAd myInterstitialAd;
    private AdView SlipR1dirBottomAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotor_resistance_one_direction);
        // Initialises the mobile ads SDK before any ad request is built or loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // This request is used only for the interstitial; the banner at the bottom builds its own
        // request.
        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        myInterstitialAd.loadAd(adRequest);

        RR1ControlRadioButtonEU = findViewById(R.id.RR1controlradioEU);
        // The button is checked before its listener is attached, so no handler runs now. The
        // handler uses views that are looked up only further down. The EU image therefore stays
        // visible by default, because only the US views are hidden below.
        RR1ControlRadioButtonEU.setChecked(true);
        RR1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

        RR1ControlRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener fires on both check and uncheck. Only the checking event is acted
                // on, so the swap runs once per switch.
                if(RR1ControlRadioButtonEU.isChecked())
                {
                    //Picture change
                    RR1controlImageView.setVisibility(View.VISIBLE);
                    RR1ControlShareButton.setVisibility(View.VISIBLE);
                    RR1ZoomControlsView.setVisibility(View.VISIBLE);

                    RR1controlImageViewUS.setVisibility(View.GONE);
                    RR1ControlShareButtonUS.setVisibility(View.GONE);
                    RR1ZoomControlsViewUS.setVisibility(View.GONE);

                    // The label colours swap so that only the selected variant's label is white
                    // and the other turns black.
                    RR1ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    RR1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });

        //USA:
        RR1ControlRadioButtonUS = findViewById(R.id.RR1controlradioUS);

        RR1ControlRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the EU handler with the roles reversed. It shows the US image, share
                // button and zoom controls and hides the EU ones.
                if(RR1ControlRadioButtonUS.isChecked())
                {
                    //Picture change
                    RR1controlImageViewUS.setVisibility(View.VISIBLE);
                    RR1ControlShareButtonUS.setVisibility(View.VISIBLE);
                    RR1ZoomControlsViewUS.setVisibility(View.VISIBLE);

                    //Remove EU pictures and set the right color unchecked
                    RR1controlImageView.setVisibility(View.GONE);
                    RR1ControlShareButton.setVisibility(View.GONE);
                    RR1ZoomControlsView.setVisibility(View.GONE);

                    RR1ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    RR1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));

                }
            }
        });

        //USA picture, hidden until the USA radio button is checked
        RR1controlImageViewUS = findViewById(R.id.RR1ControlImageViewUS);
        // Hidden at start so that the EU variant, checked above, is the only control diagram on
        // screen.
        RR1controlImageViewUS.setVisibility(View.GONE);

        //On touch listener
        RR1controlImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch reveals the zoom controls and share button. Returning false leaves the
                // event unconsumed by this listener.
                RR1ZoomControlsViewUS.show();
                RR1ControlShareButtonUS.setVisibility(View.VISIBLE);

                return false;
            }
        });

        RR1ControlShareButtonUS = findViewById(R.id.RR1ControlShareUS);
        // Stays hidden until the US image is touched or the US radio button is checked.
        RR1ControlShareButtonUS.setVisibility(View.GONE);
        RR1ControlShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check read/write permission for Marshmallow and Nougat:
                // Returns true if permission is granted, requests it and returns false if not
                boolean writeimage = isPermissionGrantedRot();
                if (writeimage) {
                    // Sharing image
                    //noinspection deprecation
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slip_ring_control1d_us);
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    // Writes the bitmap into the shared media store and returns a content URI
                    // string, or null if the insert fails. On null the tap ends silently without
                    // opening a chooser.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    intent1.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The text extra appends this app's package name, so the message always points
                    // to the installed package.
                    intent1.putExtra(Intent.EXTRA_TEXT, "Control circuits for Rotor-Resistance starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());

                    // The chooser lets the user pick the receiving app; no target is preset.
                    startActivity(Intent.createChooser(intent1, "Share Control Circuit!"));
                }
            }
        });
        //Zoom controls
        RR1ZoomControlsViewUS = findViewById(R.id.RR1zoomControlsUS);
        // Hidden at start; the touch listener on the US image calls show().
        RR1ZoomControlsViewUS.hide();

        RR1ZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom in adds 0.2 to both scale factors with no upper bound, so 1.0 becomes 1.2,
                // then 1.4. The arithmetic runs in double and is cast back to float.
                float scaleX = RR1controlImageViewUS.getScaleX();
                float scaleY = RR1controlImageViewUS.getScaleY();
                RR1controlImageViewUS.setScaleX((float)(scaleX + 0.2));
                RR1controlImageViewUS.setScaleY((float)(scaleY + 0.2));
                Toast toast9 = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast9.show();
                // The controls hide after each click, so the image must be touched again before
                // the next zoom step.
                RR1ZoomControlsViewUS.hide();
            }
        });
        RR1ZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float scaleX = RR1controlImageViewUS.getScaleX();
                float scaleY = RR1controlImageViewUS.getScaleY();
                // Zoom out subtracts 0.2 but never goes below 0.2. For example, 0.6 becomes 0.4,
                // 0.3 becomes 0.2 rather than 0.1, and 0.2 stays at 0.2, so the image cannot
                // shrink to zero or flip with a negative scale.
                RR1controlImageViewUS.setScaleX((float)Math.max(scaleX - 0.2, 0.2));
                RR1controlImageViewUS.setScaleY((float)Math.max(scaleY - 0.2, 0.2));
                Toast toast9 = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast9.show();
                RR1ZoomControlsViewUS.hide();
            }
        });

        //European Picture:
        RR1controlImageView = findViewById(R.id.RR1ControlImageView);
        RR1ZoomControlsView = findViewById(R.id.RR1zoomControls);
        RR1ZoomControlsView.hide();

        RR1ControlShareButton = findViewById(R.id.RR1ControlShare);
        // Hidden until the EU image is touched or the EU radio button is checked.
        RR1ControlShareButton.setVisibility(View.GONE);
        RR1ControlShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check read/write permission for Marshmallow and Nougat:
                // Returns true if permission is granted, requests it and returns false if not
                boolean writeimage = isPermissionGrantedRot();
                if (writeimage) {
                    // Sharing image
                    //noinspection deprecation
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rotor_resistance_1dir_control2);
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    intent1.putExtra(Intent.EXTRA_STREAM, imageUri);
                    intent1.putExtra(Intent.EXTRA_TEXT, "Control circuits for Rotor-Resistance starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());

                    startActivity(Intent.createChooser(intent1, "Share Control Circuit!"));
                }
            }
        });
        //On touch listener
        RR1controlImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the EU image reveals its share button and zoom controls. Returning
                // false leaves the touch unconsumed.
                RR1ControlShareButton.setVisibility(View.VISIBLE);
                RR1ZoomControlsView.show();

                return false;
            }
        });
        //Zoom controls
        RR1ZoomControlsView.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float scaleX = RR1controlImageView.getScaleX();
                float scaleY = RR1controlImageView.getScaleY();
                // Same unbounded 0.2 step as the US zoom-in, applied to the EU image only.
                RR1controlImageView.setScaleX((float)(scaleX + 0.2));
                RR1controlImageView.setScaleY((float)(scaleY + 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();

                RR1ZoomControlsView.hide();
            }
        });
        RR1ZoomControlsView.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float scaleX = RR1controlImageView.getScaleX();
                float scaleY = RR1controlImageView.getScaleY();
                // Same 0.2 floor as the US zoom-out, applied to the EU image only.
                RR1controlImageView.setScaleX((float)Math.max(scaleX - 0.2, 0.2));
                RR1controlImageView.setScaleY((float)Math.max(scaleY - 0.2, 0.2));
                Toast toast9 = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast9.show();

                RR1ZoomControlsView.hide();
            }
        });

        //Power Circuit:
        final ImageView RR1PowerImageView = findViewById(R.id.RR1PowerImageView);
        final ZoomControls RR1PowerZoomControls = findViewById(R.id.RR1PowerZoomControls);
        RR1PowerZoomControls.hide();
        //Share button:
        RR1PowerShareButton = findViewById(R.id.RR1PowerShare);
        // Hidden until the power image is touched. Unlike the control share buttons, no radio
        // button ever reveals it.
        RR1PowerShareButton.setVisibility(View.GONE);
        RR1PowerShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check read/write permission for Marshmallow and Nougat:
                // Returns true if permission is granted, requests it and returns false if not
                boolean writeimage = isPermissionGrantedRot();
                if (writeimage) {
                    // Sharing image
                    //noinspection deprecation
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rotor_resistance_1dir_power1);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                    // A failed media-store insert returns null, and the tap ends here without
                    // opening a chooser.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    intent.putExtra(Intent.EXTRA_TEXT, "Power circuits for Rotor-Resistance  starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName() );

                    startActivity(Intent.createChooser(intent, "Share Power Circuit!"));
                }
            }
        });
        RR1PowerImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RR1PowerShareButton.setVisibility(View.VISIBLE);
                // Touching the power image reveals its own share button and zoom controls,
                // independent of the control-circuit variant selected.
                RR1PowerZoomControls.show();

                return false;
            }
        });
        //Zoom controls
        RR1PowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float scaleX = RR1PowerImageView.getScaleX();
                float scaleY = RR1PowerImageView.getScaleY();
                // Each zoom-in grows the power image by 0.2 in both axes with no upper bound, for
                // example 1.0 to 1.2.
                RR1PowerImageView.setScaleX((float)(scaleX + 0.2));
                RR1PowerImageView.setScaleY((float)(scaleY + 0.2));
                Toast toast1 = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();

                RR1PowerZoomControls.hide();
            }
        });
        RR1PowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float scaleX = RR1PowerImageView.getScaleX();
                float scaleY = RR1PowerImageView.getScaleY();
                // The 0.2 floor keeps the power image from collapsing: 0.3 becomes 0.2, not 0.1.
                RR1PowerImageView.setScaleX((float)Math.max(scaleX - 0.2, 0.2));
                RR1PowerImageView.setScaleY((float)Math.max(scaleY - 0.2, 0.2));
                Toast toast9 = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast9.show();

                // Hiding after each step means another touch is needed to zoom again.
                RR1PowerZoomControls.hide();
            }
        });

        //ADS:
        SlipR1dirBottomAds = findViewById(R.id.slipR1dirBottomAds);
        // The banner gets its own request. Both listener overrides only call super, so they add no
        // behaviour on load or failure.
        AdRequest SlipR1dirBottomAdRequest = new AdRequest.Builder().build();

        // Start loading the bottom mAdView asynchronously.
        SlipR1dirBottomAds.loadAd(SlipR1dirBottomAdRequest);
        SlipR1dirBottomAds.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorC) {
                super.onAdFailedToLoad(errorC);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

        });

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the interstitial is shown only if it has loaded.
        // Otherwise navigation goes ahead with no ad and no retry.
        super.onBackPressed();
        if (myInterstitialAd.isLoaded())
            myInterstitialAd.show();
    }

    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is usable. On API 23 and later it checks the
     * runtime grant; if the permission is not granted, it requests it with request code 1 and
     * returns false at once without waiting for the user's answer.
     */
    public boolean isPermissionGrantedRot() {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            // Below API 23 the permission is granted at install time, so no runtime check is made.
            return true;
        }
    }
}
