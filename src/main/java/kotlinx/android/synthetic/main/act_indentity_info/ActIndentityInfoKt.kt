package kotlinx.android.synthetic.main.act_indentity_info
