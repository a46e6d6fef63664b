package kotlinx.android.synthetic.main.act_welcome_demo.view
