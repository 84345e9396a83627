/*
 * Declares the audio recording permission with its label and purpose text for voice and audio
 * content.
 */
package permission

import android.Manifest

/**
 * 麦克风
 */
class MicrophonePermission : Permission() {
    override val permissions: List<String>
        get() = mutableListOf(
            Manifest.permission.RECORD_AUDIO,
        )


    override val label: String
        get() = "麦克风"

    override val description: String
        get() = "用于制作语音讲解/音频科普内容"

}
