package kotlinx.android.synthetic.main.home_componet_activity.view
