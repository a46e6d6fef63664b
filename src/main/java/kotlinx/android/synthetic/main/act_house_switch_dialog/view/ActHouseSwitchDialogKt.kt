package kotlinx.android.synthetic.main.act_house_switch_dialog.view
