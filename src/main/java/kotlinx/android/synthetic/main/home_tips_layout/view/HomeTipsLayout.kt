package kotlinx.android.synthetic.main.home_tips_layout.view
