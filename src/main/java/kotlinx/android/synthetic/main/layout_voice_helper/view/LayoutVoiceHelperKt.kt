/*
 * Typed getters for the voice helper layout's views; each read walks the receiver's tree again
 * through findViewById and gives null when the id is absent, so code that reads one getter several
 * times in a row can keep the view in a local.
 */
package kotlinx.android.synthetic.main.layout_voice_helper.view

// Views of res/layout/layout_voice_helper.xml that the Kotlin code reads through this package (kept by hand).

val android.view.View.group_voice get() = findViewById<androidx.constraintlayout.widget.Group>(com.aldemex.activity.R.id.group_voice)
val android.view.View.image_loading get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.image_loading)
val android.view.View.image_voice get() = findViewById<android.widget.ImageView>(com.aldemex.activity.R.id.image_voice)
val android.view.View.recycler_result get() = findViewById<androidx.recyclerview.widget.RecyclerView>(com.aldemex.activity.R.id.recycler_result)
val android.view.View.text_recognition get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_recognition)
val android.view.View.text_response get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_response)
val android.view.View.text_tips get() = findViewById<android.widget.TextView>(com.aldemex.activity.R.id.text_tips)
/**
 * voice_root is a ConstraintLayout; when the receiver is itself that view, findViewById returns
 * the receiver.
 */
val android.view.View.voice_root get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(com.aldemex.activity.R.id.voice_root)
/**
 * wave and wavePress both give a SonicWave but look up separate ids, so each reaches its own view.
 */
val android.view.View.wave get() = findViewById<com.aldemex.activity.common.widget.view.voiceHelper.SonicWave>(com.aldemex.activity.R.id.wave)
val android.view.View.wavePress get() = findViewById<com.aldemex.activity.common.widget.view.voiceHelper.SonicWave>(com.aldemex.activity.R.id.wavePress)
