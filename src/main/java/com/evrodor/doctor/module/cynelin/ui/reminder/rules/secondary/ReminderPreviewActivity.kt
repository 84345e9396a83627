/*
 * Opens a screen that previews a reminder channel button passed in the launching intent: type 2
 * plays its URL as video, type 3 shows it as a center-cropped image, and this code makes neither
 * view visible for any other type. The static start method writes the button under the "data" key
 * that the lazy button property reads back.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.evrodor.common.CommonActivity
import com.evrodor.doctor.R
import app.binding.ReminderPreviewBinding as FragmentReminderPreviewBinding
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderRulesV2
import com.evrodor.doctor.module.base.ui.FullUpActionBarActivity
import app.ext.LazyViewBindingProperty
import app.ext.getContentView
import app.ext.lazy
import app.player.FullscreenVideoController

class ReminderPreviewActivity : FullUpActionBarActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, previewButton: ReminderRulesV2.Channel.Button) {
            val intent = Intent(context, ReminderPreviewActivity::class.java)
            // The key must match the one read by button, or that property throws on first access.
            intent.putExtra("data", previewButton)
            context.startActivity(intent, null)
        }
    }

    val viewBinding: FragmentReminderPreviewBinding by LazyViewBindingProperty(R.layout.fragment_reminder_preview) { activity: CommonActivity ->
        FragmentReminderPreviewBinding.bind(activity.getContentView())
    }

    /**
     * The non-null assertion throws when the activity is started without this extra, so launch it
     * through start.
     */
    val button: ReminderRulesV2.Channel.Button by lazy { intent.getParcelableExtra<ReminderRulesV2.Channel.Button>("data")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val button = button
        when (button.type) {
            2 -> {
                viewBinding.previewPlayer.isVisible = true
                val controller = FullscreenVideoController(this)
                controller.setUpPlayNoCache(viewBinding.previewPlayer)
                controller.setUpLazyPlay(button.url, "")
            }
            3 -> {
                viewBinding.previewImage.isVisible = true
                viewBinding.previewImage.setCenterCrop(true)
                viewBinding.previewImage.loadUrl(button.url, R.drawable.ic_default)
            }
        }
    }
}
