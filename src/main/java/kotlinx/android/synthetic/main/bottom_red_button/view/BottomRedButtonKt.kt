package kotlinx.android.synthetic.main.bottom_red_button.view
