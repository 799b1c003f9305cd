/*
 * Shows the two names and a random love percentage, then offers a way back to the name entry
 * screen. It reads the "namefirst" and "namesecond" extras, loads a banner ad and sets up an
 * interstitial whose listener shows it as soon as it loads. Both the try-again button and Back
 * start Activity_get_names and finish this screen.
 */
package com.sellavel.lovecalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Activity_show_love extends Activity {
    public LinearLayout try_again_button;
    public TextView text_names,text_show_result;
    public String name_1,name_2,name_one,name_two;
    public int random;
    public EditText edit_first,edit_second;
    public Random rand;
    public AdView loveAdView;
    AdRequest adRequest;
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_love);

        try_again_button=findViewById(R.id.tryag_button);
        text_names=findViewById(R.id.show_names);
        text_show_result=findViewById(R.id.love_perctenage);

        Intent intent=getIntent();
        name_1=intent.getStringExtra("namefirst");
        name_2=intent.getStringExtra("namesecond");
        text_names.setText(name_1+" & "+name_2);

        rand=new Random();
        // nextInt(51) gives 0 to 50, so the shown value is 50 to 100, and a roll of 23 displays
        // "73%".
        random=rand.nextInt(51)+50;
        loveAdView=findViewById(R.id.adView);
        AdRequest ader=new AdRequest.Builder().build();
        loveAdView.loadAd(ader);
        text_show_result.setText(random+"%");

        interstitial = new InterstitialAd(Activity_show_love.this);
        interstitial.setAdUnitId(getString(R.string.ad_interstial));
        adRequest = new AdRequest.Builder().build();
        // Showing the ad from onAdLoaded covers the case where it is not ready right after loadAd
        // returns.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }

        });
        displayInterstitial();
        try_again_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Activity_show_love.this,Activity_get_names.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the name screen is then started anyway,
        // so Back leads to a fresh name form.
        super.onBackPressed();
        displayInterstitial();
        Intent intent=new Intent(Activity_show_love.this,Activity_get_names.class);
        startActivity(intent);
        finish();
    }


    public void displayInterstitial() {
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // The ad is shown here only if it has already loaded; otherwise the listener shows it once
        // loading ends.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }
}
