package kotlinx.android.synthetic.main.bottom_pass_house
