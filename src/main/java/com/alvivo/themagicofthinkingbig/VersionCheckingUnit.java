/*
 * Shows the installed version beside the version read from the app's Play Store page, then acts on
 * how they compare. onCreate starts a GetLatestVersion task and shows a progress dialog only when
 * a network is active. It also schedules showButtons, which reveals the next button and drops the
 * dialog. The task fetches the page off the main thread and stores the text in sLatestVersion.
 * onPostExecute then fills both text views and either offers an update or moves on to
 * OuterMenuHandler.
 */
package com.alvivo.themagicofthinkingbig;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class VersionCheckingUnit extends AppCompatActivity {
    String sCurrentVersion, sLatestVersion;
    TextView tvCurrentVersion,tvLatestVersion;
    public Handler handler;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_checking_unit);
        // The delayed runnable reads progressDialog only when it runs, 2.5 seconds later on this
        // thread, so the dialog created below already exists by then.
        showButtons();
        tvCurrentVersion = findViewById(R.id.textView2);
        tvLatestVersion = findViewById(R.id.textView4);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Checking Update...");
        Toast.makeText(this,"Please make sure you have an Internet Connection to Check update for better App stability",Toast.LENGTH_SHORT).show();
        // The task starts whether or not a network is active; offline, Jsoup fails with a caught
        // IOException and the null result only blanks the latest-version text.
        new GetLatestVersion().execute();
        ConnectivityManager connectivityManager = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; the dialog then stays
        // hidden and a second delayed showButtons run is queued.
        if(networkInfo!=null)
        {
            progressDialog.show();
        }
        else {
            progressDialog.dismiss();
            showButtons();
        }
    }
    /**
     * Starts OuterMenuHandler without finishing this activity, so it stays on the back stack.
     */
    public void MoveToMenu(View view) {
        startActivity(new Intent(this,OuterMenuHandler.class));
    }
    public class GetLatestVersion extends AsyncTask<String, Void, String> {
        @SuppressLint("SetTextI18n")
        @Override
        protected String doInBackground(String... params) {
            try {
                //Connect to the Play Store page using Jsoup
                //Get latest version value from it
                Document doc;
                // Runs on the background thread; a request slower than 3000 ms throws an
                // IOException, which lands in the catch below.
                doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName()).timeout(3000).get();
                // Depends on the page's markup; when nothing matches, sLatestVersion is left as it was.
                Element latest = doc.select("div.hAyfc:nth-child(4)>span:nth-child(2) > div:nth-child(1)> span:nth-child(1)").first();
                if (latest != null) {
                    sLatestVersion = latest.ownText();
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returns the field, so a failed fetch hands back whatever it held before, null on a
            // fresh screen.
            return sLatestVersion;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String sLatestVersion) {
            // Compared part by part: "2.6" and "2.10" are both newer than "2.5".
            sCurrentVersion = "2.5";

            // The parameter shadows the field, so the latest-version text shows this task's
            // result.
            tvCurrentVersion.setText(sCurrentVersion);
            tvLatestVersion.setText( sLatestVersion);

            if (sLatestVersion != null ) {
                String[] cur=sCurrentVersion.split("\\."), lat=sLatestVersion.split("\\.");
                int cmp=0;
                // Missing parts count as zero, so "2.5" equals "2.5.0"; for "2.5.1" the loop
                // reaches i=2, compares 1 with 0 and gets 1. Each part must be a plain integer for
                // parseInt.
                for (int i=0; cmp==0 && i<Math.max(cur.length, lat.length); i++) {
                    cmp=Integer.compare(i<lat.length ? Integer.parseInt(lat[i]) : 0, i<cur.length ? Integer.parseInt(cur[i]) : 0);
                }
                // A negative cmp, meaning the store version is lower than the installed one, takes
                // neither branch and the screen stays.
                if (cmp > 0) {
                    UpdateAlertDialog();
                } else if (cmp == 0) {
                    Toast.makeText(VersionCheckingUnit.this,"Congrats! You have Latest Version",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(VersionCheckingUnit.this,OuterMenuHandler.class));
                }

            }
        }

    }
    public void UpdateAlertDialog(){
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VersionCheckingUnit.this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        // Not cancelable, so the dialog closes only through Update, which opens the store listing
        // by a market URI, or Cancel, which goes to OuterMenuHandler.
        alertDialogBuilder
                .setTitle("***Update Available")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        startActivity(new Intent(VersionCheckingUnit.this, OuterMenuHandler.class));
                    }
                });
        alertDialogBuilder.show();
    }
    private void showButtons() {
        handler = new Handler();
        // Posted to this thread's looper; dismissing a dialog that is not showing does nothing, so
        // the offline path is covered too.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Button next = findViewById(R.id.button2);
                next.setVisibility(View.VISIBLE);

                progressDialog.dismiss();
            }
        }, 2500); // Show the button 2.5 seconds after
    }

}
