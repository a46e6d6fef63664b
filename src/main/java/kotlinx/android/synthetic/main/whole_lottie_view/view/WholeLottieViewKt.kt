package kotlinx.android.synthetic.main.whole_lottie_view.view
