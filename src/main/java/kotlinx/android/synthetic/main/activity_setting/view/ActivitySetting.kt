package kotlinx.android.synthetic.main.activity_setting.view
