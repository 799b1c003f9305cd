// Stand-in for the ad service's banner view: there is no ad server here, so it only holds the
// banner's place in the layout and a load never fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /**
     * This stub only passes attrs to View. The library's banner also reads its ad size and unit id
     * from them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
