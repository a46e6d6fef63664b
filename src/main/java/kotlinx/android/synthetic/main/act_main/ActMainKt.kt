package kotlinx.android.synthetic.main.act_main
