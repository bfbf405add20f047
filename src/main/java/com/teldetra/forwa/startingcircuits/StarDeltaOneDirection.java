/*
 * Shows a set of star-delta starter circuit images for one direction of rotation, with a banner ad
 * and an interstitial ad. The control and power diagrams each come in an EU and a US variant, and
 * a pair of radio buttons switches between them by changing view visibility. There is also a
 * combined diagram and a DC diagram, each shown on its own. Touching any image reveals its zoom
 * controls and share button. Zoom buttons change the image's scale by 0.2 per click. The share
 * buttons first check storage permission through isPermissionGrantedSD1dir, then save the drawable
 * to the media store and pass its URI to a share chooser.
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
 * Keeps each view that a listener must reach as a field, because every listener is an anonymous
 * inner class. Views used only inside onCreate are local finals instead.
 */
public class StarDeltaOneDirection extends AppCompatActivity  {

    /**
     * Bottom banner, loaded once at the end of onCreate.
     */
    private AdView SD1dirBottomAds;
    /**
     * Loaded at creation so it has time to be ready by the time onBackPressed checks isLoaded.
     */
    private InterstitialAd myInterstitialAd;
    /**
     * The EU/US radio pair for the control diagram decides which of two image, share and zoom
     * triples is visible. The power pair does the same for its own triples.
     */
    private RadioButton SD1ControlRadioButtonEU;
    private ImageView SD1controlImageView;
    private ZoomControls SD1ZoomControlsView;
    private ImageView SD1ControlShareButton;
    private RadioButton SD1ControlRadioButtonUS;
    private ImageView SD1controlImageViewUS;
    private ImageView SD1ControlShareButtonUS;
    private ZoomControls SD1ZoomControlsViewUS;
    private RadioButton SD1PowerRadioButtonEU;
    private RadioButton SD1PowerRadioButtonUS;
    private ImageView SD1PowerImageViewUS;
    private ImageView SD1PowerShareButtonUS;
    private ZoomControls SD1PowerZoomControlsUS;
    private ImageView SD1PowerImageView;
    private ZoomControls SD1PowerZoomControls;
    private ImageView SD1PowerShareButton;
    private ImageView SD1CombinedShareButton;
    private ImageView SD1DCShareButton;


    /**
     * Wires every view and its listeners in a single pass. Listeners may refer to fields that are
     * assigned later in this method, because they only run after onCreate has returned and all
     * fields are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_delta_one_direction);
        // The app id is passed as given. Initialising here comes before both ad loads below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Applies the enter animation for this activity, so it must follow the start of the
        // activity.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest12 = new AdRequest.Builder().build();
        myInterstitialAd.loadAd(adRequest12);


        // EU is the default variant. setChecked(true) runs before the listener is attached, so no
        // callback fires during setup. That matters because the image, share and zoom fields the
        // listener touches are still null at this point.
        SD1ControlRadioButtonEU = findViewById(R.id.SD1controlradioEU);
        SD1ControlRadioButtonEU.setChecked(true);
        SD1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        SD1ControlRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (SD1ControlRadioButtonEU.isChecked()) {

                    SD1controlImageView.setVisibility(View.VISIBLE);
                    SD1ControlShareButton.setVisibility(View.VISIBLE);
                    SD1ZoomControlsView.setVisibility(View.VISIBLE);

                    SD1controlImageViewUS.setVisibility(View.GONE);
                    SD1ControlShareButtonUS.setVisibility(View.GONE);
                    SD1ZoomControlsViewUS.setVisibility(View.GONE);
                    SD1ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    SD1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

                }

            }
        });
        SD1ControlRadioButtonUS = findViewById(R.id.SD1controlradioUS);
        SD1ControlRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (SD1ControlRadioButtonUS.isChecked()) {

                    SD1controlImageViewUS.setVisibility(View.VISIBLE);
                    SD1ControlShareButtonUS.setVisibility(View.VISIBLE);
                    SD1ZoomControlsViewUS.setVisibility(View.VISIBLE);

                    SD1controlImageView.setVisibility(View.GONE);
                    SD1ControlShareButton.setVisibility(View.GONE);
                    SD1ZoomControlsView.setVisibility(View.GONE);
                    SD1ControlRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    SD1ControlRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));
                }

            }
        });

        // The US control image starts GONE, matching the EU default set on the radio button.
        SD1controlImageViewUS = findViewById(R.id.SD1ControlImageViewUS);
        SD1controlImageViewUS.setVisibility(View.GONE);
        SD1controlImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD1ZoomControlsViewUS.show();
                SD1ControlShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // Hidden until the image is touched or the US radio button is chosen.
        SD1ControlShareButtonUS = findViewById(R.id.SD1ControlShareUS);
        SD1ControlShareButtonUS.setVisibility(View.GONE);
        SD1ControlShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSD1dir()) {
                    // Decodes the bundled drawable afresh on each click, so what is shared is the
                    // full resource and not the zoomed view.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta_1dcontrol_us);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Encodes the bitmap as JPEG at full quality, 100, into an in-memory stream.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // Writes the bitmap into the device media store and gets back a content URI as
                    // a string. If the insert fails, the result is null.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    // On a failed insert, the click ends silently with no chooser and no message.
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The shared text ends with a store link built from this app's package name.
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Star-Delta  starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));
                }
            }
        });
        // Zoom controls start hidden and reappear only on an image touch.
        SD1ZoomControlsViewUS = findViewById(R.id.SD1zoomControlsUS);
        SD1ZoomControlsViewUS.hide();
        SD1ZoomControlsViewUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1controlImageViewUS.getScaleX();
                float scaleY = SD1controlImageViewUS.getScaleY();
                // Each click adds 0.2 to both axes, with no upper limit. For example, 1.0 becomes
                // 1.2, then 1.4. The double sum is cast back to float for the setters.
                SD1controlImageViewUS.setScaleX((float) (scaleX + 0.2));
                SD1controlImageViewUS.setScaleY((float) (scaleY + 0.2));
                Toast toast12  = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast12.show();
                // Hides the controls after each zoom, so the image must be touched again before
                // the next step.
                SD1ZoomControlsViewUS.hide();
            }
        });
        SD1ZoomControlsViewUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1controlImageViewUS.getScaleX();
                float scaleY = SD1controlImageViewUS.getScaleY();
                // Shrinks by 0.2 but never below 0.2. For example, 1.0 gives 0.8, 0.6, 0.4 and
                // then about 0.2. From 0.3, max(0.1, 0.2) keeps it at 0.2.
                SD1controlImageViewUS.setScaleX((float) Math.max(scaleX - 0.2, 0.2));
                SD1controlImageViewUS.setScaleY((float) Math.max(scaleY - 0.2, 0.2));
                Toast toast12  = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                SD1ZoomControlsViewUS.hide();
            }
        });

        // Same default-and-guard pattern as the control pair. EU is checked before the listener
        // exists, so no callback runs while the power views are still null.
        SD1PowerRadioButtonEU = findViewById(R.id.SD1PowerRadioEU);
        SD1PowerRadioButtonEU.setChecked(true);
        SD1PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));
        SD1PowerRadioButtonEU.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (SD1PowerRadioButtonEU.isChecked()) {

                    SD1PowerImageView.setVisibility(View.VISIBLE);
                    SD1PowerShareButton.setVisibility(View.VISIBLE);
                    SD1PowerZoomControls.setVisibility(View.VISIBLE);

                    SD1PowerImageViewUS.setVisibility(View.GONE);
                    SD1PowerShareButtonUS.setVisibility(View.GONE);
                    SD1PowerZoomControlsUS.setVisibility(View.GONE);
                    SD1PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.color_black));
                    SD1PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.white));

                }

            }
        });
        SD1PowerRadioButtonUS = findViewById(R.id.SD1PwoerRadioUS);
        // Acts only when this US button is the one becoming checked. It then shows the US power
        // image, share button and zoom controls, and hides the EU ones.
        SD1PowerRadioButtonUS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (SD1PowerRadioButtonUS.isChecked()) {

                    SD1PowerImageViewUS.setVisibility(View.VISIBLE);
                    SD1PowerShareButtonUS.setVisibility(View.VISIBLE);
                    SD1PowerZoomControlsUS.setVisibility(View.VISIBLE);

                    SD1PowerImageView.setVisibility(View.GONE);
                    SD1PowerShareButton.setVisibility(View.GONE);
                    SD1PowerZoomControls.setVisibility(View.GONE);
                    SD1PowerRadioButtonUS.setTextColor(getResources().getColor(R.color.white));
                    SD1PowerRadioButtonEU.setTextColor(getResources().getColor(R.color.color_black));

                }


            }
        });

        // The US power image starts GONE, like the US control image.
        SD1PowerImageViewUS = findViewById(R.id.SD1PowerImageViewUS);
        SD1PowerImageViewUS.setVisibility(View.GONE);
        SD1PowerImageViewUS.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD1PowerZoomControlsUS.show();
                SD1PowerShareButtonUS.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // Shares the US power drawable through the same permission check, media store insert and
        // chooser sequence as the other share buttons.
        SD1PowerShareButtonUS = findViewById(R.id.SD1PowerShareUS);
        SD1PowerShareButtonUS.setVisibility(View.GONE);
        SD1PowerShareButtonUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSD1dir()) {
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta_1dpower_us);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for Star-Delta  starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));
                }
            }
        });
        // The US power controls register zoom-out before zoom-in. Order does not matter, since
        // each listener is independent.
        SD1PowerZoomControlsUS = findViewById(R.id.SD1PowerZoomControlsUS);
        SD1PowerZoomControlsUS.hide();
        SD1PowerZoomControlsUS.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1PowerImageViewUS.getScaleX();
                float scaleY = SD1PowerImageViewUS.getScaleY();
                SD1PowerImageViewUS.setScaleX((float) Math.max(scaleX - 0.2, 0.2));
                SD1PowerImageViewUS.setScaleY((float) Math.max(scaleY - 0.2, 0.2));
                Toast toast12  = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                SD1PowerZoomControlsUS.hide();
            }
        });
        SD1PowerZoomControlsUS.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1PowerImageViewUS.getScaleX();
                float scaleY = SD1PowerImageViewUS.getScaleY();
                SD1PowerImageViewUS.setScaleX((float) (scaleX + 0.2));
                SD1PowerImageViewUS.setScaleY((float) (scaleY + 0.2));
                Toast toast12  = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast12.show();
                SD1PowerZoomControlsUS.hide();
            }
        });



        // The EU control views are visible by default, so only the zoom controls and share button
        // start hidden here.
        SD1controlImageView = findViewById(R.id.SD1ControlImageView);
        SD1ZoomControlsView = findViewById(R.id.SD1zoomControls);
        SD1ZoomControlsView.hide();

        // The share button for the EU control drawable.
        SD1ControlShareButton = findViewById(R.id.SD1ControlShare);
        SD1ControlShareButton.setVisibility(View.GONE);
        SD1ControlShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSD1dir()) {
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta1dir_control1);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control circuits for Star-Delta  starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Control Circuit!"));
                }
            }
        });

        // A touch reveals the share button and zoom controls for the EU control image and does not
        // consume the event.
        SD1controlImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD1ControlShareButton.setVisibility(View.VISIBLE);
                SD1ZoomControlsView.show();
                return false;
            }
        });


        // Zoom in adds 0.2 to the EU control image scale with no cap.
        SD1ZoomControlsView.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1controlImageView.getScaleX();
                float scaleY = SD1controlImageView.getScaleY();
                SD1controlImageView.setScaleX((float) (scaleX + 0.2));
                SD1controlImageView.setScaleY((float) (scaleY + 0.2));
                Toast toast1  = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                SD1ZoomControlsView.hide();
            }
        });

        // Zoom out on the EU control image, floored at 0.2 per axis.
        SD1ZoomControlsView.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1controlImageView.getScaleX();
                float scaleY = SD1controlImageView.getScaleY();
                SD1controlImageView.setScaleX((float) Math.max(scaleX - 0.2, 0.2));
                SD1controlImageView.setScaleY((float) Math.max(scaleY - 0.2, 0.2));
                Toast toast12  = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                SD1ZoomControlsView.hide();
            }
        });

        // The EU power views mirror the EU control setup: visible image, hidden zoom controls and
        // share button.
        SD1PowerImageView = findViewById(R.id.SD1PowerImageView);
        SD1PowerZoomControls = findViewById(R.id.SD1PowerZoomControls);
        SD1PowerZoomControls.hide();

        // The share button for the EU power drawable.
        SD1PowerShareButton = findViewById(R.id.SD1PowerShare);
        SD1PowerShareButton.setVisibility(View.GONE);
        SD1PowerShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSD1dir()) {
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta1dir_power1);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Power circuits for Star-Delta  starting. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power Circuit!"));
                }
            }
        });
        // A touch reveals the EU power share button and zoom controls.
        SD1PowerImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD1PowerShareButton.setVisibility(View.VISIBLE);
                SD1PowerZoomControls.show();
                return false;
            }
        });



        // Zoom in adds 0.2 to the EU power image scale with no cap.
        SD1PowerZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1PowerImageView.getScaleX();
                float scaleY = SD1PowerImageView.getScaleY();
                SD1PowerImageView.setScaleX((float) (scaleX + 0.2));
                SD1PowerImageView.setScaleY((float) (scaleY + 0.2));
                Toast toast1  = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                SD1PowerZoomControls.hide();
            }
        });

        // Zoom out on the EU power image, floored at 0.2.
        SD1PowerZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1PowerImageView.getScaleX();
                float scaleY = SD1PowerImageView.getScaleY();
                SD1PowerImageView.setScaleX((float) Math.max(scaleX - 0.2, 0.2));
                SD1PowerImageView.setScaleY((float) Math.max(scaleY - 0.2, 0.2));
                Toast toast12  = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                SD1PowerZoomControls.hide();
            }
        });
        // A local final, because only anonymous listeners created in this method use it. It has no
        // EU/US variant or radio button, so it is always visible.
        final ImageView SD1AllImageView = findViewById(R.id.SD1AllImageView);
        final ZoomControls SD1AllZoomControls = findViewById(R.id.SD1AllZoomControls);
        SD1AllZoomControls.hide();

        // The share button for the combined control and power drawable. It is a field because
        // onCreate's local listeners reference it.
        SD1CombinedShareButton = findViewById(R.id.SD1CombinedShare);
        SD1CombinedShareButton.setVisibility(View.GONE);
        SD1CombinedShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSD1dir()) {
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta1dir_control_power1);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control/Power circuits for Star-Delta  starting One direction of rotation. get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Power/Control Circuit!"));
                }
            }
        });
        // Touching the combined image shows its share button and zoom controls.
        SD1AllImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD1CombinedShareButton.setVisibility(View.VISIBLE);
                SD1AllZoomControls.show();
                return false;
            }
        });



        // Zoom in for the combined image, +0.2 per click with no cap.
        SD1AllZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1AllImageView.getScaleX();
                float scaleY = SD1AllImageView.getScaleY();
                SD1AllImageView.setScaleX((float) (scaleX + 0.2));
                SD1AllImageView.setScaleY((float) (scaleY + 0.2));
                Toast toast1  = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                SD1AllZoomControls.hide();
            }
        });

        // Zoom out for the combined image, never below 0.2.
        SD1AllZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1AllImageView.getScaleX();
                float scaleY = SD1AllImageView.getScaleY();
                SD1AllImageView.setScaleX((float) Math.max(scaleX - 0.2, 0.2));
                SD1AllImageView.setScaleY((float) Math.max(scaleY - 0.2, 0.2));
                Toast toast12  = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                SD1AllZoomControls.hide();
            }
        });

        // The DC diagram is a single always-visible image, handled the same way as the combined
        // one.
        final ImageView SD1DCImageView = findViewById(R.id.SD1DCImageView);
        final ZoomControls SD1DCZoomControls = findViewById(R.id.SD1DCZoomControls);
        SD1DCZoomControls.hide();

        // The share button for the DC control and power drawable.
        SD1DCShareButton = findViewById(R.id.SD1DCShare);
        SD1DCShareButton.setVisibility(View.GONE);
        SD1DCShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPermissionGrantedSD1dir()) {
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.star_delta1dir_control_power_dc1);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                    if (path == null) return;
                    Uri imageUri = Uri.parse(path);
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Control/Power circuits for Star-Delta  starting one direction of rotation using DC contactors. Get more from here: https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Control/Power Circuit!"));
                }
            }
        });
        // Touching the DC image shows its share button and zoom controls.
        SD1DCImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SD1DCShareButton.setVisibility(View.VISIBLE);
                SD1DCZoomControls.show();
                return false;
            }
        });



        // Zoom in for the DC image, +0.2 per click.
        SD1DCZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1DCImageView.getScaleX();
                float scaleY = SD1DCImageView.getScaleY();
                SD1DCImageView.setScaleX((float) (scaleX + 0.2));
                SD1DCImageView.setScaleY((float) (scaleY + 0.2));
                Toast toast1  = Toast.makeText(getApplicationContext(), "Zoom in", Toast.LENGTH_SHORT);
                toast1.show();
                SD1DCZoomControls.hide();
            }
        });

        // Zoom out for the DC image, floored at 0.2.
        SD1DCZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float scaleX = SD1DCImageView.getScaleX();
                float scaleY = SD1DCImageView.getScaleY();
                SD1DCImageView.setScaleX((float) Math.max(scaleX - 0.2, 0.2));
                SD1DCImageView.setScaleY((float) Math.max(scaleY - 0.2, 0.2));
                Toast toast12  = Toast.makeText(getApplicationContext(), "Zoom out", Toast.LENGTH_SHORT);
                toast12.show();
                SD1DCZoomControls.hide();
            }
        });



        // The banner is requested only after all diagram views are wired.
        SD1dirBottomAds = findViewById(R.id.sd1dirBottomAds);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        SD1dirBottomAds.loadAd(adRequest2);
        // Both callbacks only delegate to the base AdListener, so load success and failure have no
        // effect on the screen.
        SD1dirBottomAds.setAdListener(new AdListener(){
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
     * Runs the default back handling first. It then shows the interstitial only if its single load
     * from onCreate has finished. If the ad is not ready, back just leaves the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(myInterstitialAd.isLoaded()) {
            myInterstitialAd.show();
        }
    }
    /**
     * Returns true below API 23, where the permission is granted at install. On API 23 and up, if
     * WRITE_EXTERNAL_STORAGE is missing, it starts a request with request code 1 and returns false
     * at once. It never waits for the user's answer, so callers must treat false as "not now".
     */
    public boolean isPermissionGrantedSD1dir() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous. Its result arrives through the activity's
                // permission callback, not through this return value.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                granted = false;
            }
        }
        return granted;
    }
}
