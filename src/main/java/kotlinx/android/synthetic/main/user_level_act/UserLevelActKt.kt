package kotlinx.android.synthetic.main.user_level_act
