/*
 * Shows a splash screen that animates the logo, fetches the radio with id 439 through
 * RadioViewModel, and restyles itself from the result before moving on. onStart registers
 * observers on radioR and errorR and then asks for the radio. A result sets the background colour
 * and loads the splash image with Glide, and the image target starts the countdown that opens
 * MainActivity with the RadioModel as an extra. An error shows a toast and closes the screen. The
 * timer field is shared between timeoutSplash and onStop, so a pending countdown can be cancelled
 * when the screen stops.
 */
package com.gallerio.radvidnuevencris.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.Remote.RadioViewModel
import com.gallerio.radvidnuevencris.databinding.ActivitySplashBinding
import com.gallerio.radvidnuevencris.panelPublic
import java.util.StringTokenizer

class ActivitySplash : AppCompatActivity() {
    /**
     * Obtained through viewModels(), so the same RadioViewModel instance is kept across
     * configuration changes of this activity.
     */
    private val viewModel: RadioViewModel by viewModels()

    lateinit var binding: ActivitySplashBinding
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val anim = AnimationUtils.loadAnimation(this, R.anim.introanim)
        this.binding = ActivitySplashBinding.inflate(layoutInflater)

        this.binding.imgLogo.startAnimation(anim)
        setContentView(this.binding.root)
    }

    override fun onStart() {
        super.onStart()
        this.initObservers()
        // initObservers runs first so that both LiveData streams already have an observer when the
        // request is made.
        this.viewModel.getRadio(439)
    }

    override fun onStop() {
        super.onStop()
        // Observers are removed and the countdown cancelled on stop; both start again on start,
        // with another fetch.
        this.removeObserver()
        this.timer?.cancel()
    }

    //region INIT OBSERVERS
    private fun initObservers() {
        this.viewModel.radioR.observe(this) {
            Log.e("COLOR", it.radio_splash_color.toString())
            // The colour is applied only when the string is non-empty and not the literal text
            // "null". Color.parseColor throws IllegalArgumentException on a value it cannot parse.
            if (!it.radio_splash_color.isNullOrEmpty() && it.radio_splash_color != "null") this.binding.RelativeLayout1.setBackgroundColor(
                Color.parseColor(it.radio_splash_color.toString())
            )
            if (!it.radio_splash.isNullOrEmpty() && it.radio_splash != "null") {
                // The last dot-separated token of the file name is taken as its extension
                var ext = ""
                // Names of four characters or fewer leave ext empty and take the non-gif branch.
                // For example, "logo.gif" yields the tokens "logo" and "gif", so ext is "gif".
                if (it.radio_splash!!.length > 4) {
                    val tokens = StringTokenizer(it.radio_splash, ".")
                    while (tokens.hasMoreTokens()) {
                        ext = tokens.nextToken()
                    }
                }
                // The match is case-sensitive, so "a.GIF" is loaded through the plain Drawable
                // branch.
                if (ext == "gif") {
                    Glide.with(this).asGif()
                        .load(panelPublic(it.radio_splash))
                        .into(object : ImageViewTarget<GifDrawable?>(this.binding.imageFondoSplash) {
                            override fun setResource(resource: GifDrawable?) {
                                binding.imageFondoSplash.setImageDrawable(resource)
                                // The three-second countdown starts only once the image is set. If
                                // no splash image is given or it fails to load, the activity stays
                                // here.
                                if (resource != null) timeoutSplash(it)
                            }
                        })
                } else Glide.with(this).load(panelPublic(it.radio_splash))
                    .into(object : ImageViewTarget<Drawable?>(this.binding.imageFondoSplash) {
                        override fun setResource(resource: Drawable?) {
                            binding.imageFondoSplash.setImageDrawable(resource)
                            if (resource != null) timeoutSplash(it)
                        }
                    })
            }
        }
        // On an error the splash ends without opening MainActivity.
        this.viewModel.errorR.observe(this) {
            Log.e("ErrorRadio", it.toString())
            Toast.makeText(this, "No se pudo cargar la radio", Toast.LENGTH_SHORT).show()
            this.finish()
        }
    }

    private fun removeObserver() {
        this.viewModel.radioR.removeObservers(this)
        this.viewModel.errorR.removeObservers(this)
    }
    //endregion

    //region INIT SPLASH
    private fun timeoutSplash(radioModel: RadioModel) {
        // The tick callback is empty; only the finish after 3000 ms matters. A new countdown
        // replaces the one before.
        this.timer?.cancel()
        // When the 3000 ms have run out, onFinish passes radioModel to MainActivity as an extra.
        // finish() then removes the splash, so Back from MainActivity does not return here.
        this.timer = object : CountDownTimer(3000, 1500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                startActivity(
                    Intent(baseContext, MainActivity::class.java).putExtra(
                        MainActivity.RADIO_REMOTE, radioModel
                    )
                )
                finish()
            }
        }.start()
    }
    //endregion
}
