package kotlinx.android.synthetic.main.view_loading_lottie.view
