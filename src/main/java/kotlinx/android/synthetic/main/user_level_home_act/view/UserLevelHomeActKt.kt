package kotlinx.android.synthetic.main.user_level_home_act.view
