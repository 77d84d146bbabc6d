/*
 * Builds its screen in code: a navigation bar with a back button, then one text row for each
 * Language value in a vertical list. The row of the language now in SettingsStore is selected and
 * gets a check icon at its end. Tapping a row stores that language locally, sends its code as the
 * user's language field, and closes the screen.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.store.SettingsStore

/**
 * Picks the messenger language; the choice is kept for the user on the server too.
 */
class LanguageSelectorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.ch_plugin_theme)
        super.onCreate(savedInstanceState)
        val padding = Utils.dpToPx(this, 16f).toInt()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(GlobalNavigation(this).apply {
            setTitleKey("ch.settings.language")
            addButton(GlobalNavigation.Button.BACK)
            // Any button click finishes the activity; BACK is the only button added.
            setButtonClickListener { finish() }
        })
        Language.values().forEach { language ->
            root.addView(ChTextView(this).apply {
                // The key is ch.language. followed by the language's code.
                setTextKey("ch.language.${language.code}")
                setPadding(padding, padding / 2, padding, padding / 2)
                // The selection is read once while the screen is built; it does not update if the
                // setting changes while the screen is open.
                isSelected = SettingsStore.get().language.get() == language
                if (isSelected) setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ch_icon_check, 0)
                setOnClickListener {
                    // The local setting changes at once; the server update runs in the background,
                    // and a failure there is only logged.
                    SettingsStore.get().language.set(language)
                    UserAction.updateField("language", language.code)
                    finish()
                }
            })
        }
        setContentView(root)
    }
}
