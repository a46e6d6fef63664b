/*
 * Shows the voice helper view and finishes as soon as that view reports that it has become
 * invisible.
 */
package com.aldemex.activity.module.common

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldemex.activity.R
import com.aldemex.activity.common.widget.view.voiceHelper.VoiceHelperView

@Route(path = "/app/VoiceHelperAct")
class VoiceHelperAct:AppCompatActivity() {
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_helper)
        val voiceView=findViewById<VoiceHelperView>(R.id.voiceView)
        voiceView.onVisibleChanged={isVisible->
            if(!isVisible)finish()
        }
        // Clicks the image_voice child in code, so its click handling starts as soon as the screen
        // opens, without a tap from the user.
        voiceView.findViewById<ImageView>(R.id.image_voice).performClick()
    }
}
