package kotlinx.android.synthetic.main.activity_access_control.view
