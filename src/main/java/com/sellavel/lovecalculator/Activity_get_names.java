/*
 * Collects two names and hands them to the scanner screen. On create it loads a banner ad and
 * gives each text field its own BitmapDrawable built from the text_field image. Tapping the start
 * view reads both fields. Only when both are non-empty does it launch Activity_scanner with the
 * names under the extras "namefirst" and "namesecond" and finish; otherwise it shows a toast.
 */
package com.sellavel.lovecalculator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_get_names extends Activity {

    public AdView loveAdView;
    LinearLayout start_scanning;
    EditText edit_first,edit_second;
    public String name_one,name_two;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_names);
        start_scanning=findViewById(R.id.scanning_button);

        loveAdView=findViewById(R.id.adView);
        AdRequest ader=new AdRequest.Builder().build();
        loveAdView.loadAd(ader);
        edit_first=findViewById(R.id.field_one);
        // The drawable's bitmap is wrapped in a new BitmapDrawable for each field, so the two
        // fields hold separate drawable objects over the same bitmap.
        Bitmap bkg = ((BitmapDrawable)getResources().getDrawable(R.drawable.text_field)).getBitmap();
        BitmapDrawable bkgbt=new BitmapDrawable(getResources(), bkg);
        edit_first.setBackgroundDrawable(bkgbt);

        edit_second=findViewById(R.id.field_two);
        Bitmap bkg1 = ((BitmapDrawable)getResources().getDrawable(R.drawable.text_field)).getBitmap();
        BitmapDrawable bkgbt1=new BitmapDrawable(getResources(), bkg1);
        edit_second.setBackgroundDrawable(bkgbt1);

        start_scanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name_one=edit_first.getText().toString();
                name_two=edit_second.getText().toString();
                // Whitespace counts as text here, so a field holding only spaces passes this
                // check.
                if(!name_one.isEmpty() && !name_two.isEmpty()) {

                    Intent intent=new Intent(Activity_get_names.this,Activity_scanner.class);
                    intent.putExtra("namefirst",name_one);
                    intent.putExtra("namesecond",name_two);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from the scanner
                    // does not return to the filled-in form.
                    finish();
                }
                else{
                    Toast.makeText(getApplicationContext(),"Please Enter Both Names ", 1000).show();

                }
            }
        });

    }

}
