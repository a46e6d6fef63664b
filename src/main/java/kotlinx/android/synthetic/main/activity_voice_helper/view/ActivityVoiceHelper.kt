package kotlinx.android.synthetic.main.activity_voice_helper.view
