package kotlinx.android.synthetic.main.act_identify_select.view
