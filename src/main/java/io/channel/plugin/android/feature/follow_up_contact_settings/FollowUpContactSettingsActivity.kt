/*
 * Builds a vertical form in code with one labelled field per profile key, prefilled from the
 * stored user, and on save sends every field's text under "profile" and closes. Each field is
 * paired with its key so the save click can read all current texts at once.
 */
package io.channel.plugin.android.feature.follow_up_contact_settings

import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.store.UserStore

/**
 * Edits how the channel reaches the user (name, mobile number, e-mail); saving sends them as the
 * user's profile.
 */
class FollowUpContactSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the views built below pick it up.
        setTheme(R.style.ch_plugin_theme)
        super.onCreate(savedInstanceState)
        val user = UserStore.get().user.get()
        val padding = Utils.dpToPx(this, 16f).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val fields = listOf(
            Triple("name", "ch.profile_form.name", InputType.TYPE_CLASS_TEXT),
            Triple("mobileNumber", "ch.profile_form.mobile_number", InputType.TYPE_CLASS_PHONE),
            Triple("email", "ch.profile_form.email", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT),
        ).map { (key, labelKey, inputType) ->
            root.addView(ChTextView(this).apply { setTextKey(labelKey) })
            val edit = EditText(this).apply {
                this.inputType = inputType
                // A null user or a missing profile value leaves the field empty.
                setText(user?.getProfileValue(key)?.toString().orEmpty())
            }
            root.addView(edit)
            key to edit
        }
        root.addView(ChTextView(this).apply {
            setText(ResUtils.getString(this@FollowUpContactSettingsActivity, "ch.common.save"))
            setPadding(0, padding, 0, padding)
            setOnClickListener {
                // Every field is sent, untouched or empty ones included, e.g. mobileNumber maps to
                // "" when left blank; finish is called as soon as updateField returns.
                UserAction.updateField("profile", fields.associate { (key, edit) -> key to edit.text.toString() })
                finish()
            }
        })
        setContentView(root)
    }
}
