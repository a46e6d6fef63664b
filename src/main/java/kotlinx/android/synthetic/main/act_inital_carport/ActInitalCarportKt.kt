package kotlinx.android.synthetic.main.act_inital_carport
