// Stand-in for the Google Mobile Ads SDK (an ad service that no registry here serves): only what
// this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner that fetches and draws no ad: a plain View of the banner's size whose visibility
 * follows the banner's lifecycle, so a paused banner is not drawn and a destroyed one is gone.
 */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
    }

    public void pause() {
        setVisibility(INVISIBLE);
    }

    public void resume() {
        setVisibility(VISIBLE);
    }

    public void destroy() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
