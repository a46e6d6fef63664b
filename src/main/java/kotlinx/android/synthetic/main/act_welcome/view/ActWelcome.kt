package kotlinx.android.synthetic.main.act_welcome.view
