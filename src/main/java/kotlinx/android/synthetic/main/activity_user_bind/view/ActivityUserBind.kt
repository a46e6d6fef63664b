package kotlinx.android.synthetic.main.activity_user_bind.view
