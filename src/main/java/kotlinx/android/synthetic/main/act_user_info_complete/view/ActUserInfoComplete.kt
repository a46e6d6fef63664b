package kotlinx.android.synthetic.main.act_user_info_complete.view
