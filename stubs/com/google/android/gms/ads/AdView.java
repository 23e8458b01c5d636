// Stand-in for the ads SDK's banner: it serves no ads; a loaded request shows the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unlike the SDK's banner, which is a ViewGroup, this stub extends TextView.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		setText("Ad");
	}
}
