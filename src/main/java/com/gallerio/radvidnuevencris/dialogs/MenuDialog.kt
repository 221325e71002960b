/*
 * Shows a full-screen menu for one radio. Each text entry forwards its tap to an OnMenuListener
 * callback and then dismisses the dialog. The video, web, news, programs and messages entries are
 * hidden when the matching RadioModel field is null or empty. Icon buttons open external pages
 * through view intents, share a store link through a chooser, or close the dialog. newInstance
 * puts the radio into the arguments bundle but sets the listener only on the instance field.
 */
package com.gallerio.radvidnuevencris.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.gallerio.radvidnuevencris.R
import com.gallerio.radvidnuevencris.Remote.RadioModel
import com.gallerio.radvidnuevencris.databinding.DialogMenuBinding

class MenuDialog : DialogFragment() {

    /**
     * Every call on this is null-safe, so with no listener a menu tap only dismisses the dialog.
     */
    private var menuListener: OnMenuListener? = null

    companion object {
        /**
         * Bundle key under which newInstance stores the radio and onCreateDialog reads it back.
         */
        private const val RADIO = "RADIO"

        val TAG: String = MenuDialog::class.java.name

        fun newInstance(radio: RadioModel, menuLis: OnMenuListener): MenuDialog {
            val dialog = MenuDialog()
            val bundle = Bundle()
            bundle.putParcelable(RADIO, radio)
            dialog.arguments = bundle
            dialog.menuListener = menuLis
            return dialog
        }
    }

    /**
     * One callback per text menu entry, each invoked by that entry's click listener just before
     * dismiss.
     */
    interface OnMenuListener {
        fun inicio()
        fun programacion()
        fun noticias()
        fun videosclips()
        fun sitioweb()
        fun salachat()
        fun tvvivo()
        fun progM()
        fun messM()
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume, after the dialog window has been shown, so both dimensions stretch
        // the window to fill the screen.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window?.setLayout(width, height)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alert = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        // Inflated without a parent, because the AlertDialog takes the root view as its content.
        val mB = DialogMenuBinding.inflate(inflater, null, false)

        val vi = mB.root
        alert.setView(vi)

        val radio: RadioModel? = arguments?.getParcelable(RADIO)

        // When the radio is missing, a toast is shown and dismiss is requested, but the setup
        // below still runs. Every null-checked entry is then hidden, because each check treats a
        // null radio like an empty field.
        if (radio == null) {
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
            dismiss()
        }

        // Each text entry calls its listener method first, then closes the dialog.
        mB.textInicioMenu.setOnClickListener {
            menuListener?.inicio()
            dismiss()
        }

        mB.textProgMenu.setOnClickListener {
            menuListener?.programacion()
            dismiss()
        }

        mB.textNotMenu.setOnClickListener {
            menuListener?.noticias()
            dismiss()
        }

        mB.textVideoMenu.setOnClickListener {
            menuListener?.videosclips()
            dismiss()
        }

        mB.textWebMenu.setOnClickListener {
            menuListener?.sitioweb()
            dismiss()
        }

        mB.textChatMenu.setOnClickListener {
            menuListener?.salachat()
            dismiss()
        }

        mB.textTvMenu.setOnClickListener {
            menuListener?.tvvivo()
            dismiss()
        }

        mB.textProg2Menu.setOnClickListener {
            menuListener?.progM()
            dismiss()
        }

        mB.textMensajesMenu.setOnClickListener {
            menuListener?.messM()
            dismiss()
        }

        // After the null test, radio is smart-cast to non-null for isEmpty. GONE removes the entry
        // from the layout; for example, an empty radio_web hides the web entry.
        if (radio?.radio_video == null || radio.radio_video.isEmpty()) {
            mB.textTvMenu.visibility = View.GONE
        } else {
            mB.textTvMenu.visibility = View.VISIBLE
        }

        if (radio?.radio_web == null || radio.radio_web.isEmpty()) {
            mB.textWebMenu.visibility = View.GONE
        } else {
            mB.textWebMenu.visibility = View.VISIBLE
        }

        if (radio?.radio_menu_noticias == null || radio.radio_menu_noticias.isEmpty()) {
            mB.textNotMenu.visibility = View.GONE
        } else {
            mB.textNotMenu.visibility = View.VISIBLE
        }

        if (radio?.radio_menu_programas == null || radio.radio_menu_programas.isEmpty()) {
            mB.textProg2Menu.visibility = View.GONE
        } else {
            mB.textProg2Menu.visibility = View.VISIBLE
        }

        // isNullOrEmpty on the safe call covers a null radio, a null field and an empty field in
        // one test, matching the paired checks above.
        if (radio?.radio_menu_mensajes.isNullOrEmpty()) {
            mB.textMensajesMenu.visibility = View.GONE
        } else {
            mB.textMensajesMenu.visibility = View.VISIBLE
        }

        mB.imageFacebookMenu.setOnClickListener {
            face()
        }
        mB.imageInstagramMenu.setOnClickListener {
            insta()
        }
        mB.imageWhatsappMenu.setOnClickListener {
            whats()
        }
        mB.imageWebMenu.setOnClickListener {
            web()
        }
        mB.imageMenuMenu.setOnClickListener {
            // The shared text is share_text, then a store link built from this app's package name
            // on the next line. trimIndent strips the common indent and the blank first and last
            // lines.
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(
                    Intent.EXTRA_TEXT, """
     ${getString(R.string.share_text)}
     https://play.google.com/store/apps/details?id=${requireActivity().packageName}
     """.trimIndent()
                )
                type = "text/plain"
            }
            // The chooser, titled "Share", asks the user to pick a target app every time.
            startActivity(Intent.createChooser(sendIntent, "Share"))
        }

        mB.imageDownMenu.setOnClickListener {
            dismiss()
        }

        return alert.create()
    }

    /**
     * First tries the app-specific page URI built around the web address. If starting it throws
     * any exception, the plain address is opened instead.
     */
    private fun face() {
        val facebookId = "https://www.facebook.com/"
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("fb://page/$facebookId")
                )
            )
        } catch (e: Exception) {

            // This fallback is not wrapped in a try, so an exception here reaches the click
            // handler.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(facebookId)
                )
            )
        }

    }

    private fun insta() {
        val instagramUrl = "https://www.facebook.com/"
        val likeIng = Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl))
        // Pinning the package sends the intent to that app only. If the app is not installed,
        // ActivityNotFoundException is caught and the same URL opens in any app that can handle
        // it.
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl)))
        }
    }

    private fun web() {
        val webUrl = "https://streamhost.example/privacy_policy/"
        // Opens a fixed page in whatever app handles the link, with no fallback.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
    }

    private fun whats() {
        val numberPhone = "10000000000"
        // The fixed number is appended to the chat link base, and the result is opened as a view
        // intent with no fallback.
        val webService = "https://wa.me/$numberPhone"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webService)))
    }
}
