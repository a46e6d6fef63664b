package kotlinx.android.synthetic.main.act_user_role_select.view
