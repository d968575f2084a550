// Stand-in for the ad SDK's banner view (the SDK is not served, and no ad service runs here):
// a plain grey bar that shows where the banner sits once loadAd is called. Nothing leaves the
// machine.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.LTGRAY);
    }
}
