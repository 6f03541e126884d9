// Stand-in for Google Mobile Ads' banner: keeps the request it is handed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request; the real banner also fetches and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
