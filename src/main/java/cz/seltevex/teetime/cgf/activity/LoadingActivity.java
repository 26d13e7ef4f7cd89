/*
 * Base activity that owns one non-cancelable progress dialog, created in onCreate, which
 * subclasses show and hide around slow work; onDestroy dismisses it so it does not outlive the
 * window, and showLoading works only after onCreate.
 */
package cz.seltevex.teetime.cgf.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class LoadingActivity extends AppCompatActivity {

    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
    }

    public void showLoading() {
        pd.setMessage("Načítání");
        pd.show();
    }

    public void hideLoading() {
        pd.hide();
    }

    @Override
    protected void onDestroy() {
        pd.dismiss();
        super.onDestroy();
    }

}
