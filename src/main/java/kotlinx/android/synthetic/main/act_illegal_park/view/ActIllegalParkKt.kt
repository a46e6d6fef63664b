package kotlinx.android.synthetic.main.act_illegal_park.view
