/*
 * Runs the app's home screen: two buttons open other screens, one shares a store link and one
 * opens the developer's store listing. An interstitial ad is loaded at creation. It is shown in
 * onPause only when the pause followed a navigation tap and the random draw made on resume came
 * out as 1. The counter r2 is read from shared preferences on every resume and written back on
 * every stop, and a rating dialog appears when it reads exactly 1.
 */
package com.SYBETO.ashawki

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {
    /**
     * Stored under "RTow" and defaults to -1 when nothing is stored, so a fresh install shows no
     * rating dialog at first.
     */
    var r2: Int = 0
    var r3: Int = 0
    /**
     * Set to 1 by the navigation buttons and reset to 0 on each resume, so it marks a pause caused
     * by leaving for another screen.
     */
    var click = -1
    var R1: Int = -1
    /**
     * Holds one 2 and nine 1s, so each draw in onResume gives 1 with a chance of 9 in 10.
     */
    var ranArr = arrayListOf(2, 1, 1, 1, 1, 1, 1, 1, 1, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A failure while setting up ads only shows a toast, and the buttons below are still
        // wired.
        try {

            MobileAds.initialize(this) { }
            mInterstitialAd = InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mInterstitialAd.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        findViewById<Button>(R.id.goToSays).setOnClickListener{
            click =1
            val intent1 = Intent(this , Page2::class.java)
            startActivity(intent1)
        }

        findViewById<Button>(R.id.antra_life).setOnClickListener{
            click =1
            var lifeIntent = Intent(this , life::class.java)
            startActivity(lifeIntent)
        }

        // This button shares the store link through shareApp rather than opening the rating page.
        findViewById<Button>(R.id.rate).setOnClickListener {
            shareApp()
        }

        findViewById<Button>(R.id.apps).setOnClickListener {
            goToApps()
        }

    }

    /**
     * Tries the store app's market scheme first; if starting it throws, the same listing opens as
     * a web link.
     */
    fun rateApp(){
        try {
            val uri = Uri.parse("market://details?id=com.SYBETO.ashawki")
            val i = Intent(Intent.ACTION_VIEW).apply { data = uri }
            startActivity(i)
        } catch (e: Exception) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.SYBETO.ashawki")
            val i = Intent(Intent.ACTION_VIEW).apply { data = uri }
            startActivity(i)
        }
    }

    fun goToApps(){
        try {
            val uri = Uri.parse("market://developer?id=sample+developer")
            val i = Intent(Intent.ACTION_VIEW).apply { data = uri }
            startActivity(i)
        } catch (e: Exception) {
            val uri = Uri.parse("https://play.google.com/store/apps/developer?id=sample+developer")
            val i = Intent(Intent.ACTION_VIEW).apply { data = uri }
            startActivity(i)
        }
    }

    /**
     * Offers a plain-text share of the store link through a system chooser.
     */
    fun shareApp(){
        val  i = Intent()
        i.setAction(Intent.ACTION_SEND)
        i.putExtra(Intent.EXTRA_SUBJECT , "تطبيق عنترة بن شداد العبسي")
        i.putExtra(Intent.EXTRA_TEXT , "https://play.google.com/store/apps/details?id=com.SYBETO.ashawki")

        i.setType("text/plain")
        startActivity(Intent.createChooser(i , ""))
    }

    /**
     * Reads both counters, each falling back to -1 when its key is absent.
     */
    fun loadR2(){
        val setPre = getSharedPreferences("data", MODE_PRIVATE)
        r2 = setPre.getInt("RTow" , -1)
        r3 = setPre.getInt("RThrea" , -1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each state save bumps the counter before it goes into the bundle.
        r2++
        outState.putInt("rTow" , r2)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onResume runs after this and reloads r2 from preferences, so this value is replaced
        // before it is checked.
        r2 = savedInstanceState.getInt("rTow")
    }

    override fun onResume() {
        super.onResume()
        loadR2()
        if (r2 == 1){
            showAlert()
        }
        // A fresh draw on every resume, kept for the next onPause.
        R1 = ranArr.random()
        click = 0
    }

    /**
     * Saves the counters so the next loadR2 sees them, even after the process is gone.
     */
    override fun onStop() {
        super.onStop()
        val editor = getSharedPreferences("data", MODE_PRIVATE).edit()

        editor.putInt("RTow" , r2)
        editor.putInt("RThrea" , r3)

        editor.apply()
    }

    override fun onPause() {
        super.onPause()
        // Show the interstitial only after a navigation click and when the random draw gave 1
        if (click == 1 && R1 == 1){
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show();
                // Starts loading the next ad right away so a later navigation can show it.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
    }

    private lateinit var mInterstitialAd: InterstitialAd



    /**
     * Inflates the rate_app layout into a dialog; yes counts the tap in r3 and opens the rating
     * page, while no only dismisses.
     */
    fun showAlert(){
        val builder = AlertDialog.Builder(this)
        val viewAlert = layoutInflater.inflate(R.layout.rate_app , null)

        builder.setView(viewAlert)
        var alertDialog = builder.create()
        alertDialog.show()


        viewAlert.findViewById<Button>(R.id.yes).setOnClickListener {
            // This count is written to preferences only by the next onStop.
            r3++
            rateApp()
            alertDialog.dismiss()

        }
        viewAlert.findViewById<Button>(R.id.no).setOnClickListener {
            alertDialog.dismiss()

        }
    }
}
