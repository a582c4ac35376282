/*
 * Activity base that shows the dialog_destroy_view layout and then asks the subclass to set up its
 * medium rectangle ad.
 */
package kr.co.dortanix.adlib.base;

import android.content.Context;
import android.os.Bundle;

import kr.co.dortanix.adlib.AdBaseFragActivity;
import kr.co.dortanix.adlib.R;

public abstract class AbDestroyViewAct extends AdBaseFragActivity {

    private Context ctx;
    private int adviewXmlId;
    private String myAdUnitId;
    private String marketLink;
    private String email;
    private int idIcLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_destroy_view);

        // Runs after setContentView, so the subclass can find views in that layout.
        initMediumRectAd();
    }

    public abstract void initMediumRectAd();

}
