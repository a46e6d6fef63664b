package kotlinx.android.synthetic.main.act_main_house_set.view
